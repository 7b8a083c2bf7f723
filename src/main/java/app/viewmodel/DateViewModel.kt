/*
 * Holds a list of DDay entries in LiveData and stores it as Gson JSON under CalcConfig.datesKey
 * through saveValue. The constructor reads the stored JSON once and blocks the calling thread,
 * falling back to an empty list. Each mutator edits the list in place, saves it, then reassigns
 * the LiveData so observers are notified. While dates.value is null, add, remove and update do
 * nothing.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import com.google.gson.Gson
import com.zensatia.calculator.model.DDay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DateViewModel : StoreViewModel("date") {
	
	companion object {
		val DEFAULT_DATE_LIST: List<DDay> = ArrayList()
	}
	
	val dates = MutableLiveData<MutableList<DDay>>()
	
	init {
		// Read the stored list once; unreadable data falls back to an empty list
		runBlocking {
			val json = observeValue(CalcConfig.datesKey, Gson().toJson(DEFAULT_DATE_LIST)).first()
			val list = try {
				// Elements are typed through DateListType; the cast to MutableList is unchecked.
				Gson().fromJson<Any>(json, DateListType().type) as MutableList<DDay>
			} catch (e: Exception) {
				ArrayList<DDay>()
			}
			saveDates(list)
		}
	}
	
	fun addDate(date: DDay) {
		dates.value?.let {
			// Inserts at index 0, so the newest entry comes first.
			it.add(0, date)
			saveValue(CalcConfig.datesKey, Gson().toJson(it))
			dates.value = it
		}
	}
	
	override fun clearData() {
		saveDates(ArrayList())
	}
	
	fun removeDate(index: Int) {
		dates.value?.let {
			// An index outside the list throws IndexOutOfBoundsException.
			it.removeAt(index)
			saveValue(CalcConfig.datesKey, Gson().toJson(it))
			dates.value = it
		}
	}
	
	fun saveDates(values: MutableList<DDay>) {
		saveValue(CalcConfig.datesKey, Gson().toJson(values))
		dates.value = values
	}
	
	fun updateDate(index: Int, dday: DDay) {
		dates.value?.let {
			// Copies the fields into the existing object instead of replacing it, so references to
			// that DDay see the change.
			it[index].let { dDay ->
				dDay.name = dday.name
				dDay.year = dday.year
				dDay.month = dday.month
				dDay.day = dday.day
			}
			saveValue(CalcConfig.datesKey, Gson().toJson(it))
			dates.value = it
		}
	}
}

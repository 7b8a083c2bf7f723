/*
 * Holds the uuids of selected time zones in LiveData and stores them as Gson JSON under
 * CalcConfig.worldTimeKey through saveValue. The constructor blocks the calling thread to read the
 * stored list once, and falls back to an empty list if the JSON cannot be parsed. Mutators edit
 * the list in place, save it and then reassign the LiveData. getAvailableZones lists the registry
 * zones that are not yet selected.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.timezone.TimeZoneRegistry
import com.google.gson.Gson
import com.zensatia.calculator.model.TimeZoneData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class WorldTimeViewModel : StoreViewModel("world_time") {
	
	companion object {
		val DEFAULT_VALUE = arrayOf<String>()
	}
	
	var selectedUuids = MutableLiveData<MutableList<String>>()
	
	init {
		// Read the stored list once; unreadable data falls back to an empty list
		runBlocking {
			// The default is the JSON of an empty array, used when nothing is stored.
			val json = observeValue(CalcConfig.worldTimeKey, Gson().toJson(DEFAULT_VALUE)).first()
			val list = try {
				Gson().fromJson<Any>(json, TimeZoneListType().type) as MutableList<String>
			} catch (e: Exception) {
				ArrayList<String>()
			}
			saveUuids(list)
		}
	}
	
	fun addUuid(uuid: String) {
		selectedUuids.value?.let {
			// Inserts at index 0, so the newest selection comes first.
			it.add(0, uuid)
			saveValue(CalcConfig.worldTimeKey, Gson().toJson(it))
			selectedUuids.value = it
		}
	}
	
	override fun clearData() {
		saveUuids(ArrayList())
	}
	
	/**
	 * Keeps the registry order and drops selected uuids: with selected [a] and zones [a, b] it
	 * returns [b]. With no LiveData value it returns every zone.
	 */
	fun getAvailableZones(): Array<TimeZoneData> {
		selectedUuids.value?.let { selected ->
			val mutableList = mutableListOf<TimeZoneData>()
			TimeZoneRegistry.getAllTimeZones().forEach {
				if (!selected.contains(it.uuid)) {
					mutableList.add(it)
				}
			}
			
			return mutableList.toTypedArray()
		}
		return TimeZoneRegistry.getAllTimeZones()
	}
	
	fun removeUuid(index: Int) {
		selectedUuids.value?.let {
			// An index outside the list throws IndexOutOfBoundsException.
			it.removeAt(index)
			saveValue(CalcConfig.worldTimeKey, Gson().toJson(it))
			selectedUuids.value = it
		}
	}
	
	fun saveUuids(values: MutableList<String>) {
		saveValue(CalcConfig.worldTimeKey, Gson().toJson(values))
		selectedUuids.value = values
	}
}

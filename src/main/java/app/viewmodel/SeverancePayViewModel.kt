/*
 * Estimates severance pay from a hire date, a retirement date and a three-month salary total, each
 * stored as a raw string through the base class's saveValue and getValue. Each setter saves its
 * raw input, publishes a formatted display string, then calls updateResults. updateResults reads
 * the stored raw values back rather than the displayed ones. The init block restores saved inputs
 * through the same setters, so it also re-saves them and recomputes.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import app.calculator.config.CalcConfig
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

class SeverancePayViewModel : ExpressionCalculator("severance"){
    val backgroundDrawable = MutableLiveData<Drawable>()

    val serviceDays = MutableLiveData<String>()
    val dailyWage = MutableLiveData<String>()
    val severancePay = MutableLiveData<String>()

    val startDate = MutableLiveData<String>()
    val endDate = MutableLiveData<String>()
    val salary = MutableLiveData<String>()

    init {
        backgroundDrawable.setValue(ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null))
        // Restore the saved inputs before the view model is used
        runBlocking {
            setStartDate(observeValue(CalcConfig.hireDate, "").first())
            setEndDate(observeValue(CalcConfig.retireDate, "").first())
            setSalary(observeValue(CalcConfig.salary3m, "").first())
        }
    }

    fun setStartDate(timeInMillis: String){
        saveValue(CalcConfig.hireDate, timeInMillis)

        // Dates are kept as epoch-millisecond strings; an empty or non-numeric value fails toLong
        // and shows as an empty string instead of throwing.
        startDate.setValue(try{ DateFormat.getDateInstance(DateFormat.LONG).format(Date(timeInMillis.toLong())) }catch(e: Exception){""})
        updateResults()
    }
    fun setEndDate(timeInMillis: String){
        saveValue(CalcConfig.retireDate, timeInMillis)

        endDate.setValue(try{ DateFormat.getDateInstance(DateFormat.LONG).format(Date(timeInMillis.toLong())) }catch(e: Exception){""})
        updateResults()
    }
    fun setSalary(salary: String){
        saveValue(CalcConfig.salary3m, salary)

        this.salary.setValue(try{ NumberFormat.getCurrencyInstance().format(salary.toDouble()) }catch (e: Exception){""})
        updateResults()
    }

    override fun updateResults(){
        val start = getValue(CalcConfig.hireDate)
        val end = getValue(CalcConfig.retireDate)

        // Any missing or non-numeric date makes toLong throw, and the outer catch then blanks all
        // three results together.
        try {
            val startCalendar = GregorianCalendar().apply {
                timeInMillis = start.toLong()
            }
            val endCalendar = GregorianCalendar().apply {
                timeInMillis = end.toLong()
            }
            val endBeforeThreeMonthCalendar = GregorianCalendar().apply {
                timeInMillis = end.toLong()
                // Going back calendar months makes the period length vary: an end of 1 June gives
                // 1 March, so periodDaysCount is 31 + 30 + 31 = 92.
                add(Calendar.MONTH, -3)
            }
            // toDays truncates partial days toward zero.
            val workDaysCount = TimeUnit.MILLISECONDS.toDays(endCalendar.timeInMillis - startCalendar.timeInMillis)
            val periodDaysCount = TimeUnit.MILLISECONDS.toDays(endCalendar.timeInMillis - endBeforeThreeMonthCalendar.timeInMillis)

            this.serviceDays.setValue(try{ NumberFormat.getInstance().format(workDaysCount) }catch (e: Exception){""})
            this.dailyWage.setValue(try {
                val wage = evaluateExpression("${getValue(CalcConfig.salary3m)} / $periodDaysCount")
                // A null result from evaluateExpression is turned into an exception so the field
                // falls back to an empty string.
                wage?.let { NumberFormat.getCurrencyInstance().format(it) } ?: throw Exception()
            }catch (e: Exception){""})
            this.severancePay.setValue( try {
                // Daily wage times 30 times service years; e.g. 9,000,000 over 92 days is about
                // 97,826.09, and with 730 service days gives about 5,869,565.
                val severancePay = evaluateExpression("(${getValue(CalcConfig.salary3m)} / $periodDaysCount) * 30 * $workDaysCount / 365")
                severancePay?.let { NumberFormat.getCurrencyInstance().format(it) } ?: throw Exception()
            }catch (e: Exception){""})
        }catch (e: Exception){
            serviceDays.setValue("")
            dailyWage.setValue("")
            this.severancePay.setValue("")
        }

        // The output stays dimmed only while all three results are empty.
        if(   (serviceDays.value.isNullOrEmpty())
                && (dailyWage.value.isNullOrEmpty())
                && (severancePay.value.isNullOrEmpty()) )
            backgroundDrawable.setValue(ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null))
        else
            backgroundDrawable.setValue(ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output, null))
    }

    override fun reset(){
        // Empty inputs are saved, display as blank and leave the output dimmed.
        setStartDate("")
        setEndDate("")
        setSalary("")
    }

    /**
     * Returns the raw stored value, not the formatted display text.
     */
    fun fetchStartDate(): String{
        return getValue(CalcConfig.hireDate)
    }
    fun fetchEndDate(): String{
        return getValue(CalcConfig.retireDate)
    }
    fun fetchSalary(): String{
        return getValue(CalcConfig.salary3m)
    }

    companion object
}

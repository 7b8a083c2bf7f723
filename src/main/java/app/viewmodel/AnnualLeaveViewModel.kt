/*
 * Computes annual leave pay from a stored monthly salary and the number of leave days left, using
 * ExpressionCalculator's stored values and its expression evaluation. Each setter saves its raw
 * input, publishes a formatted copy, then calls updateResults. updateResults derives the daily
 * rate and the allowance, and picks a bright or dim background. Saved inputs are reloaded
 * synchronously during construction.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.calculator.config.CalcConfig
import androidx.lifecycle.MutableLiveData
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.text.NumberFormat

class AnnualLeaveViewModel : ExpressionCalculator(ALA_PREF) {
    /**
     * Drawable for the results area; it starts dim and is switched by updateResults.
     */
    val backgroundLiveData: MutableLiveData<Drawable?> = MutableLiveData()
    val dailyRateLiveData: MutableLiveData<String> = MutableLiveData()
    val allowanceLiveData: MutableLiveData<String> = MutableLiveData()
    val salaryTextLiveData: MutableLiveData<String> = MutableLiveData()
    val leaveLeftTextLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        backgroundLiveData.setValue(
            ResourcesCompat.getDrawable(
                App.appContext.resources,
                R.drawable.bg_output_dim,
                null
            )
        )

        // runBlocking holds construction until the first stored value of each key is read (empty
        // string if none), then replays it through the setters so every LiveData starts filled.
        runBlocking {
            observeValue(CalcConfig.salary, "").first().let {
                setSalary(it)
            }
            observeValue(CalcConfig.annualLeaveLeft, "").first().let {
                setAnnualLeaveLeft(it)
            }
        }
    }

    val salaryValue: String
        get() = getValue3(CalcConfig.salary)

    fun setSalary(salary1M: String) {
        saveValue(CalcConfig.salary, salary1M)
        val formattedSalary = try {
            val fmt = NumberFormat.getCurrencyInstance()
            fmt.format(salary1M.toDouble())
        } catch (e: Exception) {
            ""
        }
        salaryTextLiveData.setValue(formattedSalary)
        updateResults()
    }

    val leaveLeftValue: String
        get() = getValue3(CalcConfig.annualLeaveLeft)

    fun setAnnualLeaveLeft(annualLeaveLeft: String) {
        saveValue(CalcConfig.annualLeaveLeft, annualLeaveLeft)
        val formattedLeft = try {
            val fmt = NumberFormat.getNumberInstance()
            fmt.format(annualLeaveLeft.toDouble())
        } catch (e: Exception) {
            ""
        }
        leaveLeftTextLiveData.setValue(formattedLeft)
        updateResults()
    }

    override fun updateResults() {
        // daily wage: monthly salary over 209 monthly hours, times 8 hours
        val dailyRate =
            evaluateExpression("(" + getValue3(CalcConfig.salary) + " / 209) * 8")
        // e.g. a salary of 2090000 gives (2090000 / 209) * 8 = 80000. A null result is turned into
        // an exception so the catch yields empty text.
        dailyRateLiveData.setValue(try {
            dailyRate?.let {
                val fmt = NumberFormat.getCurrencyInstance()
                fmt.format(dailyRate)
            } ?: throw Exception()
        } catch (e: Exception) {
            ""
        })
        allowanceLiveData.setValue(try {
            // Reuses the unformatted dailyRate, e.g. 80000 times 15 days left gives 1200000.
            val allowance =
                evaluateExpression("$dailyRate * " + getValue3(CalcConfig.annualLeaveLeft))
            allowance?.let {
                val fmt = NumberFormat.getCurrencyInstance()
                fmt.format(allowance)
            } ?: throw Exception()
        } catch (e: Exception) {
            ""
        })

        val dr = dailyRateLiveData.getValue()
        // The background turns bright if either result has text, and dims only when both are
        // empty.
        if (!dr.isNullOrEmpty() || !allowanceLiveData.getValue().isNullOrEmpty()) {
            backgroundLiveData.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources,
                    R.drawable.bg_output,
                    null
                )
            )
        } else {
            backgroundLiveData.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources,
                    R.drawable.bg_output_dim,
                    null
                )
            )
        }
    }

    /**
     * Goes through the setters so the empty values are saved, the texts are cleared and the
     * results are recomputed.
     */
    fun clearInputs() {
        setSalary("")
        setAnnualLeaveLeft("")
    }

    companion object {
        private const val ALA_PREF = "annual_leave_allowance"
    }
}

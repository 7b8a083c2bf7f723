/*
 * Computes a credit-weighted grade point average from a list of GradePoint courses held in
 * LiveData and persisted as JSON under CalcConfig.gradePointsKey(). Each mutation
 * (saveGradePoints, updateCourse, addCourse, removeCourse, reset) writes the whole list to
 * preferences, republishes it and calls updateGpa. updateGpa recomputes the GPA and total-credit
 * texts and switches the output background between dim and normal. The init block reads the stored
 * list synchronously and passes it through saveGradePoints, so the first values are ready once
 * construction ends.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.format.ExpressionEvaluator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.GradePoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.RoundingMode
import java.text.NumberFormat

class GpaViewModel : ExpressionCalculator("gpa") {
    /**
     * Starts dim; updateGpa replaces it after the first load.
     */
    val backgroundDrawable  = MutableLiveData<Drawable>().apply {
        value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
    }

    val gpaText = MutableLiveData<String>()
    val creditsText = MutableLiveData<String>()
    var gradePoints = MutableLiveData<MutableList<GradePoint>>()



    init{
        runBlocking {
            val globalID = CalcConfig.gradePointsKey()
            val str =
                loadPreference(globalID, Gson().toJson(defaultGradePoints)).first()
            val list:MutableList<GradePoint>

            list =  try {
                // Unparseable data becomes an empty list, and saveGradePoints then writes that
                // list back over the stored value.
                Gson().fromJson<Any>(str, object : TypeToken<MutableList<GradePoint>>() {}.type) as MutableList<GradePoint>
            } catch (e: Exception){
                mutableListOf()
            }
            saveGradePoints(list)
        }
    }

    fun saveGradePoints(list: MutableList<GradePoint>) {

        val globalID = CalcConfig.gradePointsKey()
        savePreference(globalID, Gson().toJson(list))
        gradePoints.value = list
        updateGpa()
    }


    /**
     * index must be in range. The existing course object is edited in place, so every reference to
     * it sees the new values.
     */
    fun updateCourse(index: Int, gradePoint: GradePoint) {
        gradePoints.value?.apply {
            val p = get(index)
            p.name = gradePoint.name
            p.grades = gradePoint.grades
            p.credits = gradePoint.credits
            gradePoints.value = this
            val globalID = CalcConfig.gradePointsKey()
            savePreference(globalID, Gson().toJson(this))
            updateGpa()
        }
    }

    fun addCourse(course: GradePoint) {
        gradePoints.value?.apply {
            add(course)
            gradePoints.value = this
            val globalID = CalcConfig.gradePointsKey()
            savePreference(globalID, Gson().toJson(this))
            updateGpa()
        }
    }

    override fun reset() {

        saveGradePoints(ArrayList<GradePoint>())
    }

    fun removeCourse(index: Int) {
        gradePoints.value?.apply{
            removeAt(index)
            gradePoints.value = this
            val globalID = CalcConfig.gradePointsKey()
            savePreference(globalID, Gson().toJson(this))
            updateGpa()
        }
    }

    /**
     * Example: courses of 3 credits at 4.0 and 1 credit at 2.0 give points 14.0 and credits 4.0,
     * so "14.0 / 4.0" is evaluated, giving 3.5. This is formatted with two fraction digits and
     * RoundingMode.DOWN.
     */
    fun updateGpa() {
        var credits = 0.0
        var points = 0.0
        gradePoints.value?.let{for (pair in it) {
            points += pair.credits * pair.grades
            credits += pair.credits
        }}
        val expression = "$points / $credits"
        val gpaValue = evaluateExpression(expression)
        try {
            gpaText.value = ExpressionEvaluator.createNumberFormat(2, RoundingMode.DOWN).format(gpaValue)
            creditsText.value =  NumberFormat.getNumberInstance().format(credits)
        } catch (e: Exception) {
            gpaText.value = ""
            creditsText.value = ""
        }

        // The dim background is used only when both texts are blank.
        backgroundDrawable.value = if (gpaText.value.isNullOrEmpty() && creditsText.value.isNullOrEmpty()) {
            ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        } else {
            ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output, null)
        }
    }

    companion object {
        /**
         * The first launch therefore stores an empty list.
         */
        private val defaultGradePoints = mutableListOf<GradePoint>()
    }
}

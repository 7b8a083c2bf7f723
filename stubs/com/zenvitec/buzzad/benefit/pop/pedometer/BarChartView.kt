// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.BarChartView of the Pop SDK (absent): a bar per day.
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var chartData: List<Long> = emptyList()
        private set

    fun setChartData(data: List<Long>) {
        chartData = data
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val max = (chartData.maxOrNull() ?: 0L).coerceAtLeast(1L)
        val barWidth = width.toFloat() / chartData.size.coerceAtLeast(1)
        chartData.forEachIndexed { i, value ->
            canvas.drawRect(i * barWidth, height * (1f - value.toFloat() / max), (i + 0.8f) * barWidth, height.toFloat(), paint)
        }
    }
}

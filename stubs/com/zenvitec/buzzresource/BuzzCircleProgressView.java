// Stand-in for com.zenvitec.buzzresource.BuzzCircleProgressView of the absent buzzresource library: a ring filled to progress/max.
package com.zenvitec.buzzresource;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BuzzCircleProgressView extends View {
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private int progress = 0;

    public BuzzCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(8f);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8f);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressSettings(int min, int max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    public void setProgressColor(int progressColor, int guideColor) {
        progressPaint.setColor(progressColor);
        guidePaint.setColor(guideColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(8f, 8f, getWidth() - 8f, getHeight() - 8f);
        canvas.drawArc(rect, 0f, 360f, false, guidePaint);
        int range = Math.max(max - min, 1);
        canvas.drawArc(rect, -90f, 360f * Math.min(Math.max(progress - min, 0), range) / range, false, progressPaint);
    }
}

// Stand-in for com.zenvitec.buzzresource.setImageViewSaturation of the absent buzzresource library (as function and as ImageView extension).
package com.zenvitec.buzzresource

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

fun setImageViewSaturation(imageView: ImageView, saturation: Float) {
    imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
}

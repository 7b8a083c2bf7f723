// Stand-in for com.zenvitec.buzzresource.setImageViewSaturation of the absent buzzresource library, as ImageView extension.
package com.zenvitec.buzzresource

import android.widget.ImageView

fun ImageView.setImageViewSaturation(saturation: Float): ImageView {
    setImageViewSaturation(this, saturation)
    return this
}

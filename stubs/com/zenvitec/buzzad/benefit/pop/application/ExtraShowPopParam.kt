// Stand-in for com.zenvitec.buzzad.benefit.pop.application.ExtraShowPopParam of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.application

import android.os.Parcel
import android.os.Parcelable

class ExtraShowPopParam(val purposeUnitId: String?, val purposeScreen: PurposeScreen?) : Parcelable {
    enum class PurposeScreen { LOCKSCREEN }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purposeUnitId)
        parcel.writeString(purposeScreen?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExtraShowPopParam> {
        override fun createFromParcel(parcel: Parcel): ExtraShowPopParam =
            ExtraShowPopParam(parcel.readString(), parcel.readString()?.let { PurposeScreen.valueOf(it) })

        override fun newArray(size: Int): Array<ExtraShowPopParam?> = arrayOfNulls(size)
    }
}

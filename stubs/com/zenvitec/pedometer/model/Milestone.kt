// Stand-in for com.zenvitec.pedometer.model.Milestone of the absent pedometer library: a step goal with its point reward.
package com.zenvitec.pedometer.model

import android.os.Parcel
import android.os.Parcelable

data class Milestone(val step: Long, val point: Int, val reached: Boolean, val rewarded: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(step)
        parcel.writeInt(point)
        parcel.writeInt(if (reached) 1 else 0)
        parcel.writeInt(if (rewarded) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Milestone> {
        override fun createFromParcel(parcel: Parcel): Milestone =
            Milestone(parcel.readLong(), parcel.readInt(), parcel.readInt() == 1, parcel.readInt() == 1)

        override fun newArray(size: Int): Array<Milestone?> = arrayOfNulls(size)
    }
}

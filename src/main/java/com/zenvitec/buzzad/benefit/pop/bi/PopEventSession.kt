/*
 * Parcelable holder for a pop session UUID, which defaults to a random one when none is given.
 */
package com.zenvitec.buzzad.benefit.pop.bi

import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import java.util.UUID

data class PopEventSession(
    val popSessionId: ParcelUuid = ParcelUuid(UUID.randomUUID())
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(popSessionId, flags)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PopEventSession> {
        /**
         * Reads back the single ParcelUuid written above; the !! throws if the parcel holds null
         * there.
         */
        override fun createFromParcel(parcel: Parcel): PopEventSession =
            PopEventSession(parcel.readParcelable(ParcelUuid::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<PopEventSession?> = arrayOfNulls(size)
    }
}

// Stand-in for com.zenvitec.buzzad.benefit.pop.domain.model.PopParams of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.zenvitec.buzzad.benefit.pop.application.ExtraShowPopParam
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

class PopParams(
    val showPreview: Boolean,
    val showCustomPreviewMessage: Boolean,
    val totalReward: Int,
    val openFeed: Boolean,
    val popEventSession: PopEventSession,
    val uri: Uri?,
    val entryPoint: EntryPoint?,
    val extraShowPopParam: ExtraShowPopParam?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showPreview) 1 else 0)
        parcel.writeInt(if (showCustomPreviewMessage) 1 else 0)
        parcel.writeInt(totalReward)
        parcel.writeInt(if (openFeed) 1 else 0)
        parcel.writeParcelable(popEventSession, flags)
        parcel.writeParcelable(uri, flags)
        parcel.writeParcelable(entryPoint, flags)
        parcel.writeParcelable(extraShowPopParam, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PopParams> {
        override fun createFromParcel(parcel: Parcel): PopParams {
            val loader = PopParams::class.java.classLoader
            return PopParams(
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readInt(),
                parcel.readInt() == 1,
                parcel.readParcelable(loader)!!,
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader)
            )
        }

        override fun newArray(size: Int): Array<PopParams?> = arrayOfNulls(size)
    }
}

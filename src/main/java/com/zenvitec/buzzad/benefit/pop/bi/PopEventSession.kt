package com.zenvitec.buzzad.benefit.pop.bi

import android.os.ParcelUuid
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.UUID

/**
 * Each instance made without an argument gets a new random session id.
 */
@Parcelize
data class PopEventSession(
    val popSessionId: ParcelUuid = ParcelUuid(UUID.randomUUID())
): Parcelable

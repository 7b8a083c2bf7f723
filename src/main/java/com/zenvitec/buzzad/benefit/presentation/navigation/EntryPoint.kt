/*
 * Holds an entry point type with an optional unit id and session id, and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR must keep the same field order.
 */
package com.zenvitec.buzzad.benefit.presentation.navigation

import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable

data class EntryPoint(
    val type: Type,
    val unitId: String? = null,
    val sessionId: ParcelUuid? = null
) : Parcelable {
    /**
     * toString gives the lowercase key rather than the constant name; getName returns that key,
     * while parceling stores name so that Type.valueOf can restore it.
     */
    enum class Type(private val key: String) {
        NATIVE("native"),
        NATIVE_TO_FEED_OVERLAY("native_to_feed_overlay"),
        INTERSTITIAL("interstitial"),
        POP("pop"),
        POP_SERVICE_NOTI("pop_service_noti"),
        IN_APP_POP("in_app_pop"),
        PUSH("push"),
        PUSH_SERVICE_NOTI("push_service_noti"),
        CUSTOM_PUSH("custom_push"),
        CUSTOM_TAB_HOME("custom_tab_home");

        override fun toString(): String {
            return key
        }
    }

    constructor(
        type: Type,
        unitId: String?
    ): this(type, unitId, null)

    constructor(
        type: Type
    ): this(type, null, null)

    override fun describeContents(): Int = 0

    fun getName(): String {
        return type.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(unitId)
        val accessorBuddy = sessionId
        // A 1 or 0 flag comes before the session id so that createFromParcel knows whether a
        // ParcelUuid follows.
        if (accessorBuddy != null) {
            parcel.writeInt(1)
            accessorBuddy.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<EntryPoint> {
            // Type.valueOf throws if the stored name matches no constant, and the !! throws on a
            // null string.
            override fun createFromParcel(parcel: Parcel) = EntryPoint(
                Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() != 0) ParcelUuid.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<EntryPoint>(size)
        }
    }
}

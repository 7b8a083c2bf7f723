/*
 * Describes one choice in a selectable list, with its display name, value and checked state plus
 * an optional extra payload and ref, and makes it Parcelable.
 */
package com.zensatia.calculator.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 選択肢に関するデータ
 */
data class SelectionItem(val name: String,
                         val value: String,
                         val checked: Boolean,
                         val extra: Any? = null,
                         val ref: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
        // The Boolean is stored as 1 or 0; createFromParcel treats any nonzero int as checked.
        out.writeInt(if (checked) 1 else 0)
        // writeValue accepts only types Parcel supports; extra is read back with this class's
        // loader.
        out.writeValue(extra)
        out.writeString(ref)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectionItem> {
            override fun createFromParcel(parcel: Parcel) = SelectionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readValue(SelectionItem::class.java.classLoader),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<SelectionItem?> = arrayOfNulls(size)
        }
    }
}

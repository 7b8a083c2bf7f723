/*
 * Holds one course entry with a name, a credit count and a grade value, and lets it pass between
 * Android components as a Parcelable.
 */
package com.zensatia.calculator.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 成績データ
 */
data class GradePoint(
    var name: String,
    var credits: Double,
    var grades: Double) : Parcelable {

    // Parcelableとして書き出す処理
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order name, credits, grades must match the read order in createFromParcel.
        out.writeString(name)
        out.writeDouble(credits)
        out.writeDouble(grades)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GradePoint> = object : Parcelable.Creator<GradePoint> {
            // The non-null assertion requires that name was written non-null.
            override fun createFromParcel(source: Parcel): GradePoint = GradePoint(
                source.readString()!!,
                source.readDouble(),
                source.readDouble()
            )
            override fun newArray(size: Int): Array<GradePoint?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries toolbar state as a Parcelable value: an optional navigation icon, a title, a list of
 * visible icon ints and a tab index. Before the nullable icon, writeToParcel writes a 1/0 presence
 * flag, and before the list it writes the element count. createFromParcel reads that exact
 * sequence back, so the two must stay in step.
 */
package com.example.savefromNew.files.common.entities

import android.os.Parcel
import android.os.Parcelable

data class ToolbarData(
    val navigationIcon: Int?,
    val title: String,
    val visibleIcons: List<Int>,
    val tabIndex: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ToolbarData> {
        override fun createFromParcel(parcel: Parcel): ToolbarData {
            return ToolbarData(
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    parcel.readInt()
                },
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ToolbarData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * with returns its block's last value, so the trailing Unit matches the override's return
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        navigationIcon?.let { icon ->
            writeInt(1)
            writeInt(icon)
        } ?: writeInt(0)
        writeString(title)
        writeInt(visibleIcons.size)
        visibleIcons.forEach { visibleIcon ->
            writeInt(visibleIcon)
        }
        writeInt(tabIndex)
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolbarData) return false

        if (navigationIcon != other.navigationIcon) return false
        if (title != other.title) return false
        if (visibleIcons != other.visibleIcons) return false
        if (tabIndex != other.tabIndex) return false

        return true
    }
}

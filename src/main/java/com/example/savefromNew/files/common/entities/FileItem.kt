/*
 * Carries a file's name, path, extension, date, size and duration as a Parcelable value. The six
 * fields go into a Parcel in a fixed order and are read back in that same order, so writeToParcel
 * and createFromParcel must change together. The four-argument constructor sets size and duration
 * to 0.
 */
package com.example.savefromNew.files.common.entities

import android.os.Parcel
import android.os.Parcelable

data class FileItem(val name: String, val path: String, val extension: String, val date: Long, val size: Long, val duration: Long) : Parcelable {
    /**
     * For example, FileItem("a.mp3", "/d/a.mp3", "mp3", t) gives size 0 and duration 0.
     */
    constructor(name: String, path: String, extension: String, date: Long) : this(name, path, extension, date, 0, 0)

    companion object CREATOR : Parcelable.Creator<FileItem> {
        override fun createFromParcel(parcel: Parcel): FileItem {
            // Reads in write order (name, path, extension, date, size, duration). Each
            // readString()!! throws if the parcel holds a null string there.
            return FileItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<FileItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(extension)
        parcel.writeLong(date)
        parcel.writeLong(size)
        parcel.writeLong(duration)
    }

    override fun describeContents() = 0

    /**
     * Compares the same six fields the data class hashCode uses, so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileItem) return false

        if (name != other.name) return false
        if (path != other.path) return false
        if (extension != other.extension) return false
        if (date != other.date) return false
        if (size != other.size) return false
        if (duration != other.duration) return false

        return true
    }
}

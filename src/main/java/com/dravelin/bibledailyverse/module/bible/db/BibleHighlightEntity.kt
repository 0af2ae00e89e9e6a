/*
 * Holds a verse ID, a HighlightColor and a timestamp, written to and read from a Parcel in the
 * order int, string, long.
 */
package com.dravelin.bibledailyverse.module.bible.db

import android.os.Parcel
import android.os.Parcelable

import app.bible.dao.HighlightColor

data class BibleHighlightEntity(
    var verseId: Int,
    var colorType: HighlightColor,
    var timestamp: Long,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(verseId)
        // Writes the enum by constant name rather than ordinal, so reordering HighlightColor
        // constants does not change what is read back.
        dest.writeString(colorType.name)
        dest.writeLong(timestamp)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibleHighlightEntity> = HighlightCreator()
    }

    class HighlightCreator : Parcelable.Creator<BibleHighlightEntity> {
        override fun createFromParcel(source: Parcel): BibleHighlightEntity {
            val verseId = source.readInt()
            // valueOf throws IllegalArgumentException when the name matches no HighlightColor
            // constant, for example after a constant is renamed. The !! throws when the string
            // read is null.
            val colorType = HighlightColor.valueOf(source.readString()!!)
            val timestamp = source.readLong()
            return BibleHighlightEntity(verseId, colorType, timestamp)
        }

        override fun newArray(size: Int): Array<BibleHighlightEntity?> = arrayOfNulls(size)
    }
}

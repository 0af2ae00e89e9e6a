/*
 * Holds a book number, a chapter number and a timestamp, made Parcelable by hand. The fields are
 * written and read in the order int, int, long, and writeToParcel and ReadProgressCreator must
 * keep that order.
 */
package com.dravelin.bibledailyverse.module.bible.db

import android.os.Parcel
import android.os.Parcelable

data class BibleReadProgressEntity(
    var bookNumber: Int,
    var chapterNumber: Int,
    var timestamp: Long,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bookNumber)
        dest.writeInt(chapterNumber)
        dest.writeLong(timestamp)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibleReadProgressEntity> = ReadProgressCreator()
    }

    class ReadProgressCreator : Parcelable.Creator<BibleReadProgressEntity> {
        /**
         * Reads in the order writeToParcel wrote. Swapping the two ints would silently swap book
         * and chapter.
         */
        override fun createFromParcel(source: Parcel): BibleReadProgressEntity {
            val bookNumber = source.readInt()
            val chapterNumber = source.readInt()
            val timestamp = source.readLong()
            return BibleReadProgressEntity(bookNumber, chapterNumber, timestamp)
        }

        override fun newArray(size: Int): Array<BibleReadProgressEntity?> = arrayOfNulls(size)
    }
}

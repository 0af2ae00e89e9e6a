/*
 * Holds a bookmark's start and end verse IDs and a timestamp, and implements Parcelable by hand.
 * writeToParcel and BookmarkCreator.createFromParcel must agree on field order: int, int, then
 * long. Any mismatch shifts every later read.
 */
package com.dravelin.bibledailyverse.module.bible.db

import android.os.Parcel
import android.os.Parcelable

data class BibleBookmarkEntity(
    var verseId: Int,
    var endVerseId: Int,
    var timestamp: Long,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(verseId)
        dest.writeInt(endVerseId)
        dest.writeLong(timestamp)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibleBookmarkEntity> = BookmarkCreator()
    }

    class BookmarkCreator : Parcelable.Creator<BibleBookmarkEntity> {
        override fun createFromParcel(source: Parcel): BibleBookmarkEntity {
            val verseId = source.readInt()
            val endVerseId = source.readInt()
            val timestamp = source.readLong()
            return BibleBookmarkEntity(verseId, endVerseId, timestamp)
        }

        /**
         * Gives Parcel an array of the right size to fill when it reads typed arrays.
         */
        override fun newArray(size: Int): Array<BibleBookmarkEntity?> = arrayOfNulls(size)
    }
}

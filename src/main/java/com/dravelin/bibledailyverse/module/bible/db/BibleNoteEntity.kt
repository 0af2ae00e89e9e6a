/*
 * Holds a note's start and end verse IDs, its text and a timestamp, made Parcelable by hand.
 * writeToParcel and NoteCreator must keep the same order: int, int, string, long.
 */
package com.dravelin.bibledailyverse.module.bible.db

import android.os.Parcel
import android.os.Parcelable

data class BibleNoteEntity(
    var verseId: Int,
    var endVerseId: Int,
    var content: String,
    var timestamp: Long,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(verseId)
        dest.writeInt(endVerseId)
        dest.writeString(content)
        dest.writeLong(timestamp)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibleNoteEntity> = NoteCreator()
    }

    class NoteCreator : Parcelable.Creator<BibleNoteEntity> {
        override fun createFromParcel(source: Parcel): BibleNoteEntity {
            val verseId = source.readInt()
            val endVerseId = source.readInt()
            // content is non-null when writeToParcel runs, so it is written as a non-null string.
            // The !! throws if the Parcel holds a null at this position.
            val content = source.readString()!!
            val timestamp = source.readLong()
            return BibleNoteEntity(verseId, endVerseId, content, timestamp)
        }

        override fun newArray(size: Int): Array<BibleNoteEntity?> = arrayOfNulls(size)
    }
}

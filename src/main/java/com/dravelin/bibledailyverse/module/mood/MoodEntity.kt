/*
 * Models one recorded mood with its id and creation time, and makes it Parcelable by hand.
 * writeToParcel writes id, creationTime and the mood's enum name in that order, and CREATOR reads
 * them back in the same order. The nested Mood enum pairs each mood with an icon drawable and a
 * label string.
 */
package com.dravelin.bibledailyverse.module.mood

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.core.StringIds
import app.mood.DrawableIds

data class MoodEntity(
    val id: Long = 0,
    val creationTime: Long,
    val mood: Mood,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(creationTime)
        dest.writeString(mood.name)
    }

    companion object CREATOR : Parcelable.Creator<MoodEntity> {

        /**
         * Reads must mirror the order in writeToParcel. The name is turned back into a Mood by
         * valueOf, so a parcel holding a name with no matching constant fails to read.
         */
        override fun createFromParcel(parcel: Parcel): MoodEntity {
            return MoodEntity(
                id = parcel.readLong(),
                creationTime = parcel.readLong(),
                mood = Mood.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<MoodEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Constant names go into parcels, and MoodWeekView also looks icons up by name, so renaming a
     * constant changes what existing data maps to.
     */
    enum class Mood(@DrawableRes val icon: Int, @StringRes val contentId: Int) {
        Angry(icon = DrawableIds.angry, contentId = StringIds.more_mood_select_angry),
        Weak(icon = DrawableIds.weak, contentId = StringIds.more_mood_select_unwell),
        Anxious(icon = DrawableIds.nervous, contentId = StringIds.more_mood_select_nervous),
        Fearful(icon = DrawableIds.afraid, contentId = StringIds.more_mood_select_afraid),
        Faithful(icon = DrawableIds.hopeful, contentId = StringIds.more_mood_select_devoted),
        Sad(icon = DrawableIds.sad, contentId = StringIds.more_mood_select_sad),
        Calm(icon = DrawableIds.calm, contentId = StringIds.more_mood_select_peace),
        Happy(icon = DrawableIds.happy, contentId = StringIds.more_mood_select_happy),
        Lonely(icon = DrawableIds.lonely, contentId = StringIds.more_mood_select_lonely),
    }
}

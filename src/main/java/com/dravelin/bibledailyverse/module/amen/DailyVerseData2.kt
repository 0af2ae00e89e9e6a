/*
 * Carries one dated daily verse entry between components as a Parcelable: its theme, image and
 * verse ids, and optionally the loaded image and the day and night verse entities. writeToParcel
 * and ParcelCreator.createFromParcel must handle the seven fields in the same order, with the
 * theme stored by its enum name. getVerseRes uses the theme to pick which of the two verse
 * entities applies.
 */
package com.dravelin.bibledailyverse.module.amen

import android.os.Parcel
import android.os.Parcelable
import app.amen.ThemeMode
import app.resource.dao.VerseRes
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity

data class DailyVerseData2 @JvmOverloads constructor(
    val date: String,
    val type: ThemeMode,
    var imageId: String?,
    var dailyVerseId: String?,
    var imageRes: ImgCacheEntity? = null,
    var dayVerseRes: VerseDayResEntity? = null,
    var nightVerseRes: VerseNightResEntity? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyVerseData2> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DailyVerseData2> {
        override fun createFromParcel(parcel: Parcel): DailyVerseData2 {
            // Reads the fields back in writeToParcel's order. A null date or theme name fails the
            // !! check, and a theme name that matches no constant makes ThemeMode.valueOf throw.
            return DailyVerseData2(
                parcel.readString()!!,
                ThemeMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<ImgCacheEntity>(DailyVerseData2::class.java.getClassLoader()),
                parcel.readParcelable(DailyVerseData2::class.java.getClassLoader()),
                parcel.readParcelable(DailyVerseData2::class.java.getClassLoader())
            )
        }

        override fun newArray(size: Int): Array<DailyVerseData2?> {
            return arrayOfNulls<DailyVerseData2>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(type.name)
        dest.writeString(imageId)
        dest.writeString(dailyVerseId)
        dest.writeParcelable(imageRes, flags)
        dest.writeParcelable(dayVerseRes, flags)
        dest.writeParcelable(nightVerseRes, flags)
    }

    /**
     * Returns dayVerseRes for Day and nightVerseRes for any other theme, so the result is null
     * when the chosen entity was not set.
     */
    fun getVerseRes(): VerseRes? {
        return if (type == ThemeMode.Day) dayVerseRes else nightVerseRes
    }
}

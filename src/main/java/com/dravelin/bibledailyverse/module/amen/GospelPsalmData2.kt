/*
 * Parcelable carrier for one dated gospel and psalm entry: its theme and its image and gospel
 * resource ids, plus the loaded image and gospel entity when present.
 */
package com.dravelin.bibledailyverse.module.amen

import android.os.Parcel
import android.os.Parcelable
import app.amen.ThemeMode
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity

data class GospelPsalmData2 @JvmOverloads constructor(
    val date: String,
    val type: ThemeMode,
    var imageId: String?,
    var gospelResId: String?,
    var imageRes: ImgCacheEntity? = null,
    var gospelRes: GospelPsalmResEntity? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GospelPsalmData2> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<GospelPsalmData2> {
        override fun createFromParcel(parcel: Parcel): GospelPsalmData2 {
            // Fields are read in the order writeToParcel writes them. A null date or theme name
            // fails the !! check, and an unknown theme name makes ThemeMode.valueOf throw.
            return GospelPsalmData2(
                parcel.readString()!!,
                ThemeMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<ImgCacheEntity>(GospelPsalmData2::class.java.getClassLoader()),
                parcel.readParcelable<GospelPsalmResEntity>(
                    GospelPsalmData2::class.java.getClassLoader()
                )
            )
        }

        override fun newArray(size: Int): Array<GospelPsalmData2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        // Stored by enum name, which createFromParcel turns back into a ThemeMode with valueOf.
        dest.writeString(type.name)
        dest.writeString(imageId)
        dest.writeString(gospelResId)
        // The nullable entities go through writeParcelable, so readParcelable gives back null for
        // any that were absent.
        dest.writeParcelable(imageRes, flags)
        dest.writeParcelable(gospelRes, flags)
    }
}

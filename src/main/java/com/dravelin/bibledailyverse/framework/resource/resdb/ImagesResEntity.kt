/*
 * Describes one image resource by its id, type, url and hash, and can be passed between components
 * as a Parcelable.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ImagesResEntity(
    val id: String,
    val type: String,
    val url: String,
    val hash: String,
) : Parcelable{
    /**
     * This flag is declared outside the constructor, so it is not written to the parcel and is
     * left out of the data class equals, hashCode and copy.
     */
    var used = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(url)
        dest.writeString(hash)
    }

    companion object CREATOR: Parcelable.Creator<ImagesResEntity> {
        override fun createFromParcel(parcel: Parcel): ImagesResEntity {

            return ImagesResEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImagesResEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one devotion entry as a Parcelable data class, so it can be flattened into a Parcel and
 * rebuilt later. writeToParcel writes the eight fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both methods together.
 */
package com.dravelin.bibledailyverse.module.me

import android.os.Parcel
import android.os.Parcelable

data class Devotion(
    val id: String,
    val title: String,
    val contents: List<String>,
    val tag: String,
    val type: String,
    val imageUrl: String,
    val viewCount: String,
    val likeCount: String
) : Parcelable {
    /**
     * Checks only title and contents, so an entry with title "Grace" and an empty contents list is
     * invalid, while blank id, tag or counts still pass.
     */
    val isValid: Boolean
        get() = title.isNotEmpty() && contents.isNotEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeStringList(contents)
        dest.writeString(tag)
        dest.writeString(type)
        dest.writeString(imageUrl)
        dest.writeString(viewCount)
        dest.writeString(likeCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Devotion> {
        override fun createFromParcel(parcel: Parcel): Devotion {
            // Each !! throws a NullPointerException if the parcel holds null at that position.
            return Devotion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Devotion?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one cached image record and works out where to load it from. realImg tries three sources
 * in turn: a bundled image, then an existing local file, then a CDN URL built from url. The record
 * is Parcelable, so its seven fields are written and read back in one fixed order.
 */
package com.dravelin.bibledailyverse.framework.resource.img

import android.os.Parcel
import android.os.Parcelable

import app.imgres.ImgResManager
import app.imgres.ResManager

import com.blankj.utilcode.util.FileUtils

data class ImgCacheEntity(
    val id: String,
    var type: String,
    var url: String,
    var hash: String,
    var timestamp: Long,
    var used: Boolean = false,
    var cached: Boolean = false
) : Parcelable {

    // Bundled images resolve to a resource id, others to a cached local path or the remote URL
    val realImg: Any
        get() {
            return if (ImgResManager.isLocalImage(this)) {
                // An id missing from allImages gives 0 rather than null.
                ResManager.imgManager.allImages[id] ?: 0
            } else if(FileUtils.isFileExists(ResManager.imgManager.getLocalPath(this))) {
                ResManager.imgManager.getLocalPath(this)
            } else {
                "https://cdn.example/$url"
            }
        }

    /**
     * Keep this order the same as in createFromParcel, or id, type, url and hash end up in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(hash)
        parcel.writeLong(timestamp)
        // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (used) 1 else 0)
        parcel.writeInt(if (cached) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImgCacheEntity> {
        override fun createFromParcel(parcel: Parcel): ImgCacheEntity {
            return ImgCacheEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImgCacheEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one gospel reference and one psalm reference as raw strings, with their JSON field names
 * given by Gson annotations, and can be passed between components as a Parcelable. The suspend
 * accessors parse each reference into a BibleCitation the first time it is needed and cache it.
 * From that cached citation they build either a display string or the verse text loaded from the
 * bible database. The gospel path and the psalm path mirror each other step for step.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase

@Keep
data class GospelPsalmResEntity(
    val id: String,
    @SerializedName("gospel_reference")
    val gospelReference: String,
    @SerializedName("psalm_reference")
    val psalmReference: String,
): Parcelable {

    // Parsing is attempted only once; a failed parse stays cached as null
    private var isGospelCitationInit = false
    private var _gospelCitation: BibleCitation? = null
    private suspend fun getGospelCitation(): BibleCitation? {
        if (!isGospelCitationInit) {
            isGospelCitationInit = true
            _gospelCitation = BibleCitation.create(gospelReference)
        }
        return _gospelCitation
    }

    private var isPsalmCitationInit = false
    private var _psalmCitation: BibleCitation? = null
    private suspend fun getPsalmCitation(): BibleCitation? {
        if (!isPsalmCitationInit) {
            isPsalmCitationInit = true
            _psalmCitation = BibleCitation.create(psalmReference)
        }
        return _psalmCitation
    }

    private var _readableGospelReference: String? = null
    /**
     * Caches the formatted reference. When the citation is null, an empty string is cached
     * instead, so the branch always leaves a non-null value for the !! below. For example, an
     * unparsable reference returns "" on every call without parsing again.
     */
    suspend fun getReadableGospelReference(): String {
        if (_readableGospelReference == null) {
            val citation = getGospelCitation()
            _readableGospelReference = citation?.formatReference() ?: ""
        }
        return _readableGospelReference!!
    }

    private var _readablePsalmReference: String? = null
    suspend fun getReadablePsalmReference(): String {
        if (_readablePsalmReference == null) {
            val citation = getPsalmCitation()
            _readablePsalmReference = citation?.formatReference() ?: ""
        }
        return _readablePsalmReference!!
    }

    /**
     * Loads the verses that match the citation and joins their text with single spaces, so verses
     * "A" and "B" become "A B". Returns "" when the citation is null. The result is not cached, so
     * each call queries the database again.
     */
    suspend fun gospelContent(): String {
        val content = getGospelCitation() ?: return ""

        val verses = BibleDatabase.getInstance().bibleDao().getVersesForCitation(content)
        return verses.joinToString(" ") { it.content }
    }

    suspend fun psalmContent(): String {
        val content = getPsalmCitation() ?: return ""

        val verses = BibleDatabase.getInstance().bibleDao().getVersesForCitation(content)
        return verses.joinToString(" ") { it.content }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the three constructor strings, in the order id, gospel, psalm, which is the
     * order createFromParcel reads them back. The cached citations and readable strings start
     * empty on the rebuilt instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(gospelReference)
        dest.writeString(psalmReference)
    }

    companion object CREATOR: Parcelable.Creator<GospelPsalmResEntity> {
        override fun createFromParcel(parcel: Parcel): GospelPsalmResEntity {
            return GospelPsalmResEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GospelPsalmResEntity?> {
            return arrayOfNulls(size)
        }
    }
}

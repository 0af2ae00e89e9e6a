/*
 * Holds one night verse entry with the same five fields and accessors as the day entry, and makes
 * it Parcelable by writing and reading them in one fixed order.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.resource.dao.VerseRes

@Keep
data class VerseNightResEntity(
  val id: String,
  val date: String,
  val reference: String,
  val meditation: String,
  val prayer: String
) : VerseRes(), Parcelable {
  override fun gId(): String = id

  override fun gDate(): String = date

  override fun gReference(): String = reference

  override fun gMeditation(): String = meditation

  override fun gPrayer(): String = prayer

  override fun describeContents(): Int = 0

  /**
   * Fields are written positionally; reordering here without reordering the reads in
   * createFromParcel swaps values.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(date)
    dest.writeString(reference)
    dest.writeString(meditation)
    dest.writeString(prayer)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VerseNightResEntity> = NightEntityCreator()
  }

  class NightEntityCreator : Parcelable.Creator<VerseNightResEntity> {
    /**
     * A null string in the parcel fails the !! check and throws.
     */
    override fun createFromParcel(parcel: Parcel): VerseNightResEntity =
      VerseNightResEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
          parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<VerseNightResEntity?> {
      return arrayOfNulls(size)
    }
  }
}

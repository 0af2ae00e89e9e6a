/*
 * Exposes the three DAOs through which the Amen module reads its daily content.
 */
package app.amen

interface AmenHost {
    val dailyAmenDao: DailyAmenDao
    val gospelPsalmDataDao: GospelPsalmDao
    val dailyVerseDao: DailyVerseDao
}

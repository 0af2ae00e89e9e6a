package app.amen

/**
 * All three properties are read-only, and implementations supply the DAO instances.
 */
interface AmenHost {
    val uiState: DailyAmenDao
    val navigation: GospelPsalmDao
    val preferences: DailyVerseDao
}

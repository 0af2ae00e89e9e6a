/*
 * Lists the resource categories, each with a string value and a mapValue that defaults to empty;
 * only the DEVOTION entries give a mapValue, while the gospel and verse entries keep the empty
 * default.
 */
package app.imgres

 enum class ResourceCategory(val value: String, val mapValue: String = "") {
    GOSPEL("gospel"),
    VERSE_DAY("verse_day"),
    VERSE_NIGHT("verse_night"),
    DEVOTION_LEADERSHIP("devotion_leadership", "Leadership"),
    DEVOTION_CHRISTIAN_LIVING("devotion_christian_living", "Christian Living"),
    DEVOTION_FAITH("devotion_faith", "Faith"),
    DEVOTION_FINANCES("devotion_finances", "Finances"),
    DEVOTION_HOPE("devotion_hope", "Hope"),
    DEVOTION_LOVE("devotion_love", "Love"),
    DEVOTION_TRUST("devotion_trust", "Trust"),
    DEVOTION_WISDOM("devotion_wisdom", "Wisdom"),
    DEVOTION_FORGIVENESS("devotion_forgiveness", "Forgiveness"),
    DEVOTION_SUFFERING("devotion_suffering", "Suffering");
}

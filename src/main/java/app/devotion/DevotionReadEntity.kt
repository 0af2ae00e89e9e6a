package app.devotion

/**
 * A devotion the user has read; id is the key, type the devotion kind.
 */
data class DevotionReadEntity(
    val id: String,
    val type: String,
    val timestamp: Long,
)

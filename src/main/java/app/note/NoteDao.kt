package app.note

import app.devotion.DevotionReadEntity

/**
 * Devotion read state, kept in DevotionReadEntity.
 */
interface NoteDao {
    suspend fun getAll(): List<DevotionReadEntity>

    suspend fun getByType(type: String?): List<DevotionReadEntity>

    /** Marks a devotion as read (replacing an earlier mark). */
    suspend fun insert(entity: DevotionReadEntity)
}

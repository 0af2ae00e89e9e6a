/*
 * Room entity for table dailyamen: one ThemeMode per time key, defaulting to Night.
 */
package app.amen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dailyamen")
data class DailyAmen(
    @PrimaryKey val time: Long,
    @ColumnInfo(defaultValue = "Night") val type: ThemeMode,
)

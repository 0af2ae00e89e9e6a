package app.notify

import app.ids.ConfigProvider
import app.notification.VerseMsg

/**
 * The notification module's host: today's verse for the verse push (getStatus), the amen checks
 * of today (isReady at night, isDaytime by day), isEnabled2 while cards must wait, the verse image
 * (fetch), a random Bible verse (load), the resident notification's ResidentInfo (save), the
 * plan payload (refresh) and a push quiz (query).
 */
interface SuspendDataSource : ConfigProvider {
    suspend fun getStatus(): VerseMsg.Simple
    fun isReady(): Boolean
    fun isDaytime(): Boolean
    fun isEnabled2(): Boolean
    suspend fun fetch(): Any
    suspend fun load(): Any
    suspend fun save(): Any
    suspend fun refresh(): Any
    suspend fun query(): Any
}

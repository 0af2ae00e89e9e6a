/*
 * Runs one locked maintenance pass over a DiskCache, trimming it and then rebuilding its journal
 * when needed, and records each failure in a flag rather than throwing.
 */
package http.cache

import okhttp3.internal.concurrent.Task
import okio.blackholeSink
import okio.buffer
import java.io.IOException

class CleanupTask(
		val cache: DiskCache,
		name: String)

	: Task(name, true){

	override fun runOnce(): Long {

        val cache = cache
		synchronized(cache){

			if (!cache.initialized || cache.closed){

                // Returning -1 tells the task runner not to reschedule.
                return -1
			}
			try {

				cache.trimToSize()
			}
			catch (e: IOException){

				cache.mostRecentTrimFailed = true
			}
			try {

				if (cache.journalRebuildRequired()){
					cache.rebuildJournal()
					cache.redundantOpCount = 0
				}
			}
			catch (e: IOException){
				cache.mostRecentRebuildFailed = true
				cache.journalWriter = blackholeSink().buffer()
			}
		}
		return -1
	}
}

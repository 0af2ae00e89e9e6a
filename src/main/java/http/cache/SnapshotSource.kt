/*
 * Releases a cache entry's read lock when its source closes, removing the entry if it was marked
 * for removal and no readers remain.
 */
package http.cache

import okio.ForwardingSource
import okio.Source

class SnapshotSource(
		val source: Source,
		val cache: DiskCache,
		val entry: DiskCache.Entry)

	:ForwardingSource(source){

	var closed = false

	override fun close() {
		super.close()

		// Repeated close calls release the lock only once.
		if (closed)return

		closed = true

        val cache = cache
        val entry = entry
		synchronized(cache){

			entry.lockCount -= 1

			if (entry.lockCount == 0 && entry.markedForRemoval){

				cache.removeEntry(entry)
			}
		}
	}
}

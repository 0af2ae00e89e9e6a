/*
 * Acts as a one-argument callback whose kind selects its action: kind 0 marks the target DiskCache
 * as having journal errors, and any other kind resumes the target continuation successfully,
 * ignoring the throwable; both return Unit.
 */
package http.cache

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class ErrorCallback(val target: Any, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    override operator fun invoke(`p1`: Any?): Any {
        return when (kind) {
            0 -> run {
                val it = p1 as IOException
                (target as DiskCache).hasJournalErrors = true
                return@run Unit
            }
            else -> run {
                val it = p1 as Throwable
                val continuation = target
                @Suppress("UNCHECKED_CAST")
                (continuation as Continuation<Unit>).resumeWith(Result.success(Unit))
                return@run Unit
            }
        }
    }
}

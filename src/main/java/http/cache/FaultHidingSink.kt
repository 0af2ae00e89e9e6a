/*
 * Wraps a sink so that the first IOException from write, flush or close is passed to the callback
 * once and then swallowed.
 */
package http.cache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

class FaultHidingSink(
		delegate: Sink,
		val onException: (IOException) -> Unit)

	: ForwardingSink(delegate){

	var hasError = false

	override fun write(source:Buffer, byteCount:Long){

		// After a failure the bytes are still consumed from the source, so callers see the write
		// as complete.
		if (hasError){

			return source.skip(byteCount)
		}
		try {

			super.write(source, byteCount)
		}
		catch (e:IOException){

			hasError = true

			onException(e)
		}
	}

	override fun close(){

		if (hasError)return

		try {

			super.close()
		}
		catch (e:IOException){

			hasError = true

			onException(e)
		}
	}

	override fun flush(){

		if (hasError)return

		try {

			super.flush()
		}
		catch (e:IOException) {

			hasError = true

			onException(e)
		}
	}
}

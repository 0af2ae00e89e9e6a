/*
 * Exposes a single read returning AbsPushStyle.readValue() unchanged.
 */
package app.facade

object Facade {
    fun read(): Int {
        return AbsPushStyle.readValue()
    }
}

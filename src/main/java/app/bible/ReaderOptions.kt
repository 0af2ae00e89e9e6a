/*
 * Wraps one flag, enabled, which defaults to false when omitted.
 */
package app.bible

class ReaderOptions(val enabled: Boolean = false)

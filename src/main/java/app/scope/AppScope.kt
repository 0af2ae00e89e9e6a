package app.scope

/**
 * Has no members; it only serves as a receiver for app-wide extension functions such as
 * getDatabase.
 */
object AppScope

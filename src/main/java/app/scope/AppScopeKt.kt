package app.scope

/**
 * Inlined at each call site, so every call goes straight to AppDatabase.getInstance().
 */
inline fun AppScope.getDatabase(): AppDatabase = AppDatabase.getInstance()

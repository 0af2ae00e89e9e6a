package com.dravelin.bibledailyverse.bible.db

import app.push.ServiceFactory

object DatabaseHolder {
    val instanceLazy = lazy(ServiceFactory(4))

    val instance: DefDB
        get() {
            // Throws ClassCastException if the lazily built value is not a DefDB.
            return instanceLazy.value as DefDB
        }
}

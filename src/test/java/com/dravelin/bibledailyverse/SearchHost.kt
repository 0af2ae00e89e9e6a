package com.dravelin.bibledailyverse

import app.home.NavTab
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.search.SearchActivity

/** The search screen as the running app opens it from the Today tab's search card. */
object SearchHost {
    fun fromHome(): SearchActivity {
        val main = AppHost.mainScreen()
        val today: TodayFragment = AppHost.page(main, NavTab.HOME)
        today.headerBinding.cardSearch.tap()
        awaitUntil { BibleDatabase.instance != null }
        return AppHost.next(SearchActivity::class.java)
    }
}

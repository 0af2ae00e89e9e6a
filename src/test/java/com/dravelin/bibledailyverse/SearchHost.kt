package com.dravelin.bibledailyverse

import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.search.SearchActivity

/** The search screen as the running app opens it from the Today tab's search card. */
object SearchHost {
    fun fromHome(): SearchActivity {
        val main = AppHost.mainScreen()
        main.findViewById<ViewPager2>(R.id.vp).setCurrentItem(NavTab.HOME.ordinal, false)
        val today = main.supportFragmentManager.findFragmentByTag("f${NavTab.HOME.ordinal}") as TodayFragment
        today.headerBinding.cardSearch.tap()
        awaitUntil { BibleDatabase.instance != null }
        return PlanTab.next(SearchActivity::class.java)
    }
}

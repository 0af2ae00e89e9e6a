package app.home

import com.dravelin.bibledailyverse.bible.home.MainActivity

import app.base.BaseViewModel

class TabListenerHolder : BaseViewModel() {
    /**
     * Stays null until a listener is assigned; callers must handle null.
     */
    var listener: MainActivity.TabListener? = null
}

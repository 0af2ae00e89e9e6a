/*
 * View model that holds an optional BibleFragment.ValueChangeListener.
 */
package app.home

import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment

import app.base.BaseViewModel

class TabListenerHolder : BaseViewModel() {
    /**
     * Stays null until something assigns it.
     */
    var listener: BibleFragment.ValueChangeListener? = null
}

/*
 * Gives the Bible tab's pager index, taken from NavTab declaration order.
 */
package app.home

object MainTabs {
    val BIBLE_TAB_INDEX = NavTab.BIBLE.ordinal
}

/*
 * Lists the bottom navigation tabs with their unselected icon, selected icon and title text. Code
 * elsewhere in the package treats each ordinal as a pager index, so declaration order decides page
 * positions.
 */
package app.home

import com.dravelin.bibledailyverse.R.drawable as DrawableIds
import app.core.StringIds

enum class NavTab(
    val defIconRes: Int,
    val selIconRes: Int,
    val titleRes: Int,
) {
    /**
     * 首页
     */
    HOME(
        DrawableIds.svg_home1,
        DrawableIds.svg_home2,
        StringIds.verse_homepage_bottom_home
    ),
    /**
     * Its ordinal is MainTabs.BIBLE_TAB_INDEX, so the full-height pager layout depends on this
     * position.
     */
    BIBLE(
        DrawableIds.svg_home_bible1,
        DrawableIds.svg_home_bible2,
        StringIds.bible_homepage_bible
    ),
    /**
     * Reuses the Bible icons. TabPagerAdapter compares against this ordinal to change the quiz
     * button background.
     */
    QUIZ(
        DrawableIds.svg_home_bible1,
        DrawableIds.svg_home_bible2,
        StringIds.homepage_quiz
    ),
    /**
     * 计划
     */
    PLAN(
        DrawableIds.svg_home_plan1,
        DrawableIds.svg_home_plan2,
        StringIds.plan_homepage_bottom_home
    ),
    MORE(
        DrawableIds.svg_home_more1,
        DrawableIds.svg_home_more2,
        StringIds.more_homepage_bottom_more
    ),

}

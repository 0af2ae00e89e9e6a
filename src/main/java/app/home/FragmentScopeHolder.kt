/*
 * Pairs a TodayFragment with a Boolean callback as a PushPermissionGuideDialog.BaseHolder.
 */
package app.home

import com.dravelin.bibledailyverse.bible.home.TodayFragment

import app.dialog2.PushPermissionGuideDialog

class FragmentScopeHolder(
    val fragment: TodayFragment,
    val scope: (Boolean) -> Unit
) : PushPermissionGuideDialog.BaseHolder()

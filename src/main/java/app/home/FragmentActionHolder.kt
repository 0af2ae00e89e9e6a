/*
 * Pairs a TodayFragment with a scope value as a PermissionAction.
 */
package app.home

import com.dravelin.bibledailyverse.bible.home.TodayFragment

import app.dialog2.PermissionAction

class FragmentActionHolder(
    val fragment: TodayFragment,
    val scope: kotlin.text.d_2
) : PermissionAction()

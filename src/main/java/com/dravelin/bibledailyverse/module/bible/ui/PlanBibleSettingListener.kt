/*
 * Turns changes from the Bible format dialog into updates on PlanBibleActivity's view model and
 * list adapter. Every PaddingSize callback goes through applyFontSize, which stores the value as
 * lineSpacing. Every TextSize callback goes through applyLineSpacing, which stores it as fontSize.
 * Both then redraw the whole list. A theme choice stores the color, may repaint the list
 * background, and broadcasts a FlagHolder event saying whether the dark theme was picked.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import app.bible.dialog.BibleFormatDialog
import app.bible.dialog.FontFamily
import app.bible.dialog.PaddingSize
import app.bible.dialog.TextSize
import app.bible.dialog.ThemeColor
import app.core.FlagHolder
import event.EventMode
import app.util2.CommonUtils
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore

class PlanBibleSettingListener(private val activity: PlanBibleActivity) :
    BibleFormatDialog.BibleFormatListener {
    override fun onLineSpacingIncreased(color: PaddingSize) {
        applyFontSize(color)
    }

    override fun onFontSizeDecreased(pSize: TextSize) {
        applyLineSpacing(pSize)
    }

    override fun onFontSizeChanged(pSize: TextSize) {
        applyLineSpacing(pSize)
    }

    override fun onLineSpacingChanged(color: PaddingSize) {
        applyFontSize(color)
    }

    override fun onFontSizeIncreased(pSize: TextSize) {
        applyLineSpacing(pSize)
    }

    override fun onLineSpacingDecreased(color: PaddingSize) {
        applyFontSize(color)
    }

    /**
     * The PaddingSize is written to lineSpacing. notifyDataSetChanged then rebinds every visible
     * row so the rows read the new value.
     */
    fun applyFontSize(color: PaddingSize) {
        activity.viewModel.lineSpacing = color
        activity.adapter.notifyDataSetChanged()
    }

    /**
     * The TextSize is written to fontSize, followed by a full adapter refresh, the same as for
     * line spacing.
     */
    fun applyLineSpacing(pSize: TextSize) {
        activity.viewModel.fontSize = pSize
        activity.adapter.notifyDataSetChanged()
    }

    override fun onThemeSelected(color: ThemeColor) {
        activity.viewModel.themeColor = color
        // The list background is repainted only for a non-dark theme while the system is not in
        // night mode. In every other case the background is left as it is.
        if (color != ThemeColor.DARK) {
            if (!CommonUtils.Helpers.isNightMode(activity)) {
                activity.binding.rv.setBackgroundColor(color.getRealBgColor())
            }
        }
        // The event carries true only for ThemeColor.DARK. Listeners get a single flag, not the
        // color itself.
        val event = FlagHolder(color == ThemeColor.DARK)
        val mode = EventMode.Common
        val eventViewModel = SharedViewModelStore.getEventViewModel()
        // With no shared event view model, the event is dropped without any error.
        if (eventViewModel != null) {
            val name = FlagHolder::class.java.name
            // Which of the two post methods runs depends on EventMode.Common's isLatest. Both
            // calls pass along its isSticky flag and use the FlagHolder class name as the key.
            if (mode.isLatest) {
                eventViewModel.postStickyEvent(mode.isSticky, name, event)
            } else {
                eventViewModel.postEvent(mode.isSticky, name, event)
            }
        }
    }

    override fun onFontSelected(font: FontFamily) {
        activity.viewModel.font = font
        activity.adapter.notifyDataSetChanged()
    }
}

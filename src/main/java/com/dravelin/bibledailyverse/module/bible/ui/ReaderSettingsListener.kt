/*
 * Applies choices from BibleFormatDialog to the reader. Each setting is stored on the
 * BibleFragment's view model, and the text settings redraw every row of the fragment's adapter. A
 * theme choice may also change the background, and it posts whether the dark theme is on through
 * the shared event view model.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import app.util2.CommonUtils
import app.core.FlagHolder
import viewmodel.SharedViewModelStore
import event.EventMode
import app.bible.dialog.BibleFormatDialog
import app.bible.dialog.FontFamily
import app.bible.dialog.PaddingSize
import app.bible.dialog.TextSize
import app.bible.dialog.ThemeColor

class ReaderSettingsListener(private val fragment: BibleFragment) : BibleFormatDialog.BibleFormatListener {
    override fun onThemeSelected(color: ThemeColor) {
        fragment.viewModel.themeColor = color
        // The background is set here only for a non-dark theme while the system is not in dark
        // mode.
        val isDark = color == ThemeColor.DARK
        if (!isDark && !CommonUtils.Helpers.isDarkMode()) {
            fragment.setBackground(color)
        }
        val event = FlagHolder(isDark)
        val channel = EventMode.Common
        val bus = SharedViewModelStore.getEventViewModel()
        // With no event view model, nothing is posted.
        if (bus != null) {
            val name = FlagHolder::class.java.name
            // The channel decides between a sticky post and a normal post. Both pass the channel's
            // isSticky flag, and both use FlagHolder's class name as the key.
            if (channel.isLatest) {
                bus.postStickyEvent(channel.isSticky, name, event)
            } else {
                bus.postEvent(channel.isSticky, name, event)
            }
        }
    }

    override fun onFontSizeDecreased(size: TextSize) {
        fragment.viewModel.fontSize = size
        // The increase, decrease and change callbacks all store the value and redraw every row in
        // the same way.
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onFontSizeChanged(size: TextSize) {
        fragment.viewModel.fontSize = size
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onLineSpacingIncreased(size: PaddingSize) {
        fragment.viewModel.lineSpacing = size
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onFontSizeIncreased(size: TextSize) {
        fragment.viewModel.fontSize = size
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onLineSpacingChanged(size: PaddingSize) {
        fragment.viewModel.lineSpacing = size
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onLineSpacingDecreased(size: PaddingSize) {
        fragment.viewModel.lineSpacing = size
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onFontSelected(font: FontFamily) {
        fragment.viewModel.font = font
        fragment.adapter.notifyDataSetChanged()
    }
}

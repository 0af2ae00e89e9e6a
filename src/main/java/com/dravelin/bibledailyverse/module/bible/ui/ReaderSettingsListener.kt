package com.dravelin.bibledailyverse.module.bible.ui

import app.util2.CommonUtils
import app.core.FlagHolder
import eventbus.EventBusProvider
import eventchannel.EventChannel
import app.bible.dialog.BibleFormatDialog
import app.bible.dialog.FontFamily
import app.bible.dialog.PaddingSize
import app.bible.dialog.TextSize
import app.bible.dialog.ThemeColor

/**
 * Applies format dialog choices to the fragment's view model and redraws the reader.
 */
class ReaderSettingsListener(private val fragment: BibleFragment) : BibleFormatDialog.BibleFormatListener {
    override fun onThemeSelected(color: ThemeColor) {
        fragment.viewModel.bookmarkSort = color
        val isDark = color == ThemeColor.DARK
        // The theme is applied here only for a non-dark choice while the system is not in dark
        // mode; in every case the dark flag is still posted below.
        if (!isDark && !CommonUtils.Helpers.isDarkMode()) {
            fragment.applyThemeColor(color)
        }
        val event = FlagHolder(isDark)
        val channel = EventChannel.Common
        val bus = EventBusProvider.getBus()
        // With no bus the event is dropped without error.
        if (bus != null) {
            val name = FlagHolder::class.java.name
            // The channel's flags pick the posting method and whether the event is sticky.
            if (channel.isLatest) {
                bus.postLatest(channel.isSticky, name, event)
            } else {
                bus.post(channel.isSticky, name, event)
            }
        }
    }

    /**
     * Decrease, change and increase are handled the same way: store the size, then redraw.
     */
    override fun onFontSizeDecreased(size: TextSize) {
        fragment.viewModel.highlightSort = size
        fragment.readerAdapter.refresh()
    }

    override fun onFontSizeChanged(size: TextSize) {
        fragment.viewModel.highlightSort = size
        fragment.readerAdapter.refresh()
    }

    override fun onLineSpacingIncreased(size: PaddingSize) {
        fragment.viewModel.noteSort = size
        fragment.readerAdapter.refresh()
    }

    override fun onFontSizeIncreased(size: TextSize) {
        fragment.viewModel.highlightSort = size
        fragment.readerAdapter.refresh()
    }

    override fun onLineSpacingChanged(size: PaddingSize) {
        fragment.viewModel.noteSort = size
        fragment.readerAdapter.refresh()
    }

    override fun onLineSpacingDecreased(size: PaddingSize) {
        fragment.viewModel.noteSort = size
        fragment.readerAdapter.refresh()
    }

    override fun onFontSelected(font: FontFamily) {
        fragment.viewModel.verseSort = font
        fragment.readerAdapter.refresh()
    }
}

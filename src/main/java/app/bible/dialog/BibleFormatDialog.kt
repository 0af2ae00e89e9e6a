/*
 * Bottom sheet that lets the reader change text size, line spacing, background theme and font,
 * starting from the ReaderSettings values copied into its four mutable fields. setupViews attaches
 * separate listener objects to the minus and plus icons, the two seek bars, four color swatches
 * and four font labels. Each listener writes its choice back into this dialog's fields, saves the
 * enum name to BiblePreferences, notifies listener, and then calls one of the sync or highlight
 * methods here to redraw the selection. Seek bar positions are indexes into fontSizes and
 * lineSpacings, so those lists and the fields must stay in step.
 */
package app.bible.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.dialog.BaseBottomSheet
import app.bible.DrawableRes
import app.bible.ReaderSettings
import com.dravelin.bibledailyverse.module.bible.databinding.DialogBibleFormatBinding
import app.core.DrawableRes as CoreDrawableRes
import app.core.StyleRes
import app.ui2.applyMarginWhen
import app.util2.CommonUtils

class BibleFormatDialog : BaseBottomSheet<DialogBibleFormatBinding>() {
    
    /**
     * Callbacks a host receives through listener. The Changed methods come from dragging a seek
     * bar and the Increased or Decreased methods from the icon buttons, so one user action fires
     * at most one of them.
     */
    interface BibleFormatListener {
        fun onFontSizeChanged(size: TextSize)
        fun onFontSizeIncreased(size: TextSize)
        fun onFontSizeDecreased(size: TextSize)
        fun onLineSpacingChanged(padding: PaddingSize)
        fun onLineSpacingIncreased(padding: PaddingSize)
        fun onLineSpacingDecreased(padding: PaddingSize)
        fun onThemeSelected(color: ThemeColor)
        fun onFontSelected(family: FontFamily)
    }

    var listener: BibleFormatListener? = null
    /**
     * These are read once, when the dialog object is built, so later changes to ReaderSettings are
     * not seen here; the listeners overwrite these fields on every accepted choice.
     */
    var themeColor = ReaderSettings.bgColor
    var fontSize = ReaderSettings.contentSize
    var lineSpacing = ReaderSettings.lineHeight
    var font = ReaderSettings.font

    override fun getThemeResId(): Int {
        return StyleRes.ThemeOverlay_App_BottomSheetDialog_NoPaddingBottom
    }

    override fun setupViews(view: View) {
        // A dim amount of 0 leaves the content behind the sheet undarkened.
        dialog?.window?.setDimAmount(0f)
        binding?.run {
            root.applyMarginWhen(false, null)

            ivReduce.setOnClickListener(FontSizeDecreaseClickListener(ivReduce, this@BibleFormatDialog))
            ivIncrease.setOnClickListener(FontSizeIncreaseClickListener(ivIncrease, this@BibleFormatDialog))
            ivReduceLine.setOnClickListener(LineSpacingDecreaseClickListener(ivReduceLine, this@BibleFormatDialog))
            ivIncreaseLine.setOnClickListener(LineSpacingIncreaseClickListener(ivIncreaseLine, this@BibleFormatDialog))
            sbSizePb.setOnSeekBarChangeListener(FontSizeSeekListener(this@BibleFormatDialog))
            sbSizePbLine.setOnSeekBarChangeListener(LineSpacingSeekListener(this@BibleFormatDialog))

            // Initialize seek bars
            sbSizePb.max = fontSizes.size - 1
            sbSizePbLine.max = lineSpacings.size - 1
            // Progress is set only after both max values, so each index from 0 to size - 1 is in
            // range: with 5 sizes, max is 4 and the third size gives progress 2. These
            // programmatic updates reach the seek listeners with fromUser false, so nothing is
            // saved or reported.
            syncFontSizeProgress()
            syncLineSpacingProgress()

            // Theme selection
            binding?.let {
                // The same swatch map goes to every ThemeClickListener, so one click can repaint
                // the selection marks on all four swatches.
                val themeMap = mapOf(
                    it.vColor1 to ThemeColor.T1,
                    it.vColor2 to ThemeColor.T2,
                    it.vColor3 to ThemeColor.T3,
                    it.vColor4 to ThemeColor.DARK
                )
                // Each swatch is tinted with its theme's color; the selection itself is shown
                // separately through the foreground.
                themeMap.forEach { (view, theme) ->
                    view.backgroundTintList = ColorStateList.valueOf(theme.color)
                    view.setOnClickListener(ThemeClickListener(view, this@BibleFormatDialog, theme, themeMap))
                }
                highlightThemeSelection(themeMap)
            }

            // Font selection
            binding?.let {
                // Each label shows its family's title drawn in that family's own typeface.
                val fontMap = mapOf(
                    it.vFont1 to FontFamily.MERRIWEATHER,
                    it.vFont2 to FontFamily.LORA,
                    it.vFont3 to FontFamily.ROBOTO,
                    it.vFont4 to FontFamily.ANTONIO
                )
                fontMap.forEach { (view, family) ->
                    view.text = family.title
                    view.typeface = ResourcesCompat.getFont(requireContext(), family.fontFamily)
                    view.setOnClickListener(FontClickListener(view, this@BibleFormatDialog, family, fontMap))
                }
                highlightFontSelection(fontMap)
            }
        }
    }

    /**
     * Dark status bar icons are requested only outside night mode.
     */
    override fun getLightStatusBars(): Boolean {
        return !CommonUtils.Helpers.isNightMode(requireContext())
    }

    /**
     * Redraws every swatch from themeColor: the match gets the selection foreground and the rest a
     * transparent one, so calling this after any change also clears the old mark.
     */
    fun highlightThemeSelection(map: Map<View, ThemeColor>) {
        map.forEach { (view, color) ->
            view.foreground = if (themeColor == color) {
                ContextCompat.getDrawable(requireContext(), DrawableRes.fg_bible_bg_btn_sel)
            } else ColorDrawable(Color.TRANSPARENT)
        }
    }

    /**
     * Redraws every label from font: the match gets the selected background and all others the
     * plain one.
     */
    fun highlightFontSelection(map: Map<TextView, FontFamily>) {
        map.forEach { (view, fontFamily) ->
            val bg = if (font == fontFamily)
                CoreDrawableRes.bg_bible_format_font_bg
            else
                CoreDrawableRes.bg_bible_format_bg
            view.background = ContextCompat.getDrawable(requireContext(), bg)
        }
    }

    /**
     * Moves the line-spacing bar to the index of lineSpacing; indexOf gives -1 if the value is not
     * in the list.
     */
    fun syncLineSpacingProgress() {
        binding?.sbSizePbLine?.progress = lineSpacings.indexOf(lineSpacing)
    }

    fun syncFontSizeProgress() {
        binding?.sbSizePb?.progress = fontSizes.indexOf(fontSize)
    }

    /**
     * Enum entries in declaration order, where seek bar index i stands for entry i, so reordering
     * the enum constants reorders both the sliders and the plus and minus steps.
     */
    val fontSizes = TextSize.entries
    val lineSpacings = PaddingSize.entries
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}

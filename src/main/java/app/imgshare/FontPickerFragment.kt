/*
 * Lets the user pick one of four fonts for the share card, with each tile showing its font name in
 * that font. A tap stores the choice in selectedFont, pushes it to the share dialog, re-renders
 * the card and repaints every tile's background. selectedFont alone decides which tile looks
 * selected, so highlightSelected has to run after it changes.
 */
package app.imgshare

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.core.DrawableRes
import app.core.FontRes
import app.dialog.BaseViewBindingFragment
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils
import com.dravelin.bibledailyverse.framework.databinding.FragmentImgEditFontBinding

class FontPickerFragment : BaseViewBindingFragment<FragmentImgEditFontBinding>() {

    /**
     * May be null. Then a tap still updates selectedFont and the highlight, but no card is
     * redrawn.
     */
    var shareDialog: ShareDialog.DialogRef? = null
    /**
     * Defaults to ROBOTO, so vFont3 is the highlighted tile when the view is first built.
     */
    var selectedFont: FontOption = FontOption.ROBOTO

    /**
     * Each tile gets its own listener, which holds the tile, its font and the whole tile map, so
     * one tap can repaint all tiles.
     */
    class FontOptionClickListener(
        val view: TextView,
        val fragment: FontPickerFragment,
        val value: FontOption,
        val map: Map<out View, FontOption>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore repeated clicks within 600 ms
            if (SystemClock.elapsedRealtime() - (this.view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return

            fragment.selectedFont = value
            // The font is assigned before renderCard so that the redraw uses the new value.
            fragment.shareDialog?.dialog?.apply {
                font = value
                renderCard()
            }
            fragment.highlightSelected(map)
            ClickTagUtils.setClickTime(this.view, ClickTimeResIds.lastClickTime)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            val fontMap = mapOf(
                vFont1 to FontOption.MERRIWEATHER,
                vFont2 to FontOption.LORA,
                vFont3 to FontOption.ROBOTO,
                vFont4 to FontOption.ANTONIO
            )

            // Each tile's label and typeface come from its enum entry, so a new FontOption needs a
            // matching tile in this map.
            fontMap.forEach { (view, font) ->
                view.text = font.title
                view.typeface = ResourcesCompat.getFont(requireContext(), font.fontFamily)
                view.setOnClickListener(
                    FontOptionClickListener(
                        view,
                        this@FontPickerFragment,
                        font,
                        fontMap
                    )
                )
            }

            highlightSelected(fontMap)
        }
    }

    /**
     * Only the tile whose font equals selectedFont gets bg_bible_format_font_bg. For example,
     * after a tap on vFont1, the other three show bg_bible_format_bg.
     */
    fun highlightSelected(fontMap: Map<out View, FontOption>) {
        fontMap.forEach { (view, font) ->
            view.background = ContextCompat.getDrawable(
                requireContext(),
                if (selectedFont == font)
                    DrawableRes.bg_bible_format_font_bg
                else
                    DrawableRes.bg_bible_format_bg
            )
        }
    }

    enum class FontOption(
        val fontFamily: Int,
        val title: String
    ) {
        MERRIWEATHER(
            FontRes.merriweather_regular,
            "Merriweather"
        ),
        LORA(
            FontRes.lora_regular,
            "Lora"
        ),
        ROBOTO(
            FontRes.roboto_regular,
            "Roboto"
        ),
        ANTONIO(
            FontRes.antonio_regular,
            "Antonio"
        )
    }
}

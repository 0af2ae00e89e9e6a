/*
 * Offers four backgrounds for the share card and applies the chosen one to the share dialog. Each
 * tile is filled either with a solid color from its enum entry or, for the non-color entry, with
 * the drawable returned by RequestCancelController.moduleBinder.load(). A tap stores the choice in
 * selectedBackground, sets it as the dialog's theme, re-renders the card and repaints the tile
 * highlights. Each entry also carries the text and border colors that go with that background.
 */
package app.imgshare

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import app.core.DrawableRes
import app.core.RequestCancelController
import app.dialog.BaseViewBindingFragment
import app.ids.ClickTimeResIds
import app.util2.ImgUtils
import com.google.android.material.imageview.ShapeableImageView
import com.dravelin.bibledailyverse.framework.databinding.FragmentImgEditImgBinding

class ImgEditFragment : BaseViewBindingFragment<FragmentImgEditImgBinding>() {

    /**
     * May be null. Then a tap only updates the local selection and highlight.
     */
    var shareDialog: ShareDialog.DialogRef? = null
    /**
     * T1 starts selected, so vImg1 is highlighted when the view opens.
     */
    var selectedBackground: ImgBackground = ImgBackground.T1

    /**
     * One listener per tile, holding the full map so a tap can repaint every tile's highlight.
     */
    class ImgBackgroundClickListener(
        val view: ShapeableImageView,
        val fragment: ImgEditFragment,
        val value: ImgBackground,
        val map: Map<out View, ImgBackground>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore repeated clicks within 600 ms
            if (SystemClock.elapsedRealtime() - (this.view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return

            fragment.selectedBackground = value
            // theme is set before renderCard so the redraw picks up the new background and its
            // colors.
            fragment.shareDialog?.dialog?.apply {
                theme = value
                renderCard()
            }
            fragment.highlightSelected(map)
            // Written directly as elapsedRealtime, a Long, so the cast in the guard succeeds on
            // the next tap.
            this.view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            // Pairs each image tile with a background; the order fixes which tile shows which
            // entry.
            val fontMap = mapOf(
                vImg1 to ImgBackground.T1,
                vImg2 to ImgBackground.T2,
                vImg3 to ImgBackground.T3,
                vImg4 to ImgBackground.T4
            )

            fontMap.forEach { (view, font) ->
                if (font.isColor) {
                    ImgUtils.loadInto(view, ColorDrawable(font.res))
                } else {
                    // Only T1 has isColor false (with res 0), so only its tile loads this
                    // drawable.
                    ImgUtils.loadInto(view, RequestCancelController.moduleBinder.load())
                }
                view.setOnClickListener(
                    ImgBackgroundClickListener(
                        view,
                        this@ImgEditFragment,
                        font,
                        fontMap
                    )
                )
            }

            highlightSelected(fontMap)
        }
    }

    /**
     * Gives bg_bible_format_font_bg to the tile matching selectedBackground and bg_bible_format_bg
     * to the rest.
     */
    fun highlightSelected(fontMap: Map<out View, ImgBackground>) {
        fontMap.forEach { (view, font) ->
            view.background = ContextCompat.getDrawable(
                requireContext(),
                if (selectedBackground == font) DrawableRes.bg_bible_format_font_bg
                else DrawableRes.bg_bible_format_bg
            )
        }
    }

    /**
     * Color.parseColor reads eight-digit values as #AARRGGBB. So #80FCF5CF is FCF5CF at alpha 0x80
     * (128 of 255), and #CC46352E is 46352E at alpha 204.
     */
    enum class ImgBackground(
        val res: Int,
        val isColor: Boolean,
        val mainTextColor: Int,
        val subTextColor1: Int,
        val subTextColor2: Int,
        val borderColor: Int
    ) {
        T1(
            0,
            false,
            Color.parseColor("#26313C"),
            Color.parseColor("#26313C"),
            Color.parseColor("#26313C"),
            Color.parseColor("#CC46352E")
        ),
        T2(
            Color.parseColor("#6E5555"),
            true,
            Color.parseColor("#FCF5CF"),
            Color.parseColor("#80FCF5CF"),
            Color.parseColor("#80FCF5CF"),
            Color.parseColor("#CCFCF5CF")
        ),
        T3(
            Color.parseColor("#C59876"),
            true,
            Color.parseColor("#E7ECFB"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#80FFFFFF"),
            Color.parseColor("#CCFFFFFF")
        ),
        T4(
            Color.parseColor("#F8F3EE"),
            true,
            Color.parseColor("#282523"),
            Color.parseColor("#8046352E"),
            Color.parseColor("#8046352E"),
            Color.parseColor("#CC46352E")
        );

    }
}

/*
 * Shows a shareable verse card in one of five styles. A caller first picks style and data with
 * setContent, setImageContent or setTextContent. Then setupViews wires the backdrop, card and
 * bottom-bar buttons and calls renderCard, which inflates a fresh layout for the current style
 * into the card. For the T1 style, an edit bar with three tab pages can be opened under the card.
 * onResume can hand off to the result activity once launchResultOnResume is set.
 */
package app.imgshare

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.util.Calendar
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import app.scope.AppScope
import app.ui2.applyTopPadding
import app.ui2.bindMagicIndicator
import app.ui2.dpToPx
import app.ui2.fitBottomInset
import app.core.ColorRes
import app.core.DrawableRes
import app.core.IdRes
import app.core.RequestCancelController
import app.core.StringIds
import app.core.StyleRes
import app.dialog.BaseDialog
import app.ids.ClickTimeResIds
import app.imgshare.FontPickerFragment.FontOption
import app.imgshare.ImgEditFragment.ImgBackground
import app.imgshare.ShareArrangeFragment.ArrangeLayout
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.framework.databinding.DialogImgShareBinding
import com.dravelin.bibledailyverse.framework.databinding.LayoutImgEditBarBinding
import com.dravelin.bibledailyverse.framework.databinding.LayoutImgShareType2Binding
import com.dravelin.bibledailyverse.framework.databinding.LayoutImgShareType3Binding
import com.dravelin.bibledailyverse.framework.databinding.LayoutImgShareType4Binding
import com.dravelin.bibledailyverse.framework.databinding.LayoutImgShareType5Binding
import com.dravelin.bibledailyverse.framework.databinding.LayoutShareBottomBinding
import com.dravelin.bibledailyverse.framework.share.ImgShareResultActivity
import java.util.Date
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import app.ui2.LoopingFragmentAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ShareDialog : BaseDialog<DialogImgShareBinding>() {

    /**
     * Wrapper handed to the edit-bar fragments as their shareDialog or arrangeListener.
     */
    class DialogRef(val dialog: ShareDialog)
    private class DialogHandler(val dialog: ShareDialog)
    private class DialogTabListener(val dialog: ShareDialog)

    /**
     * cardRadiusDp becomes the card's corner radius in setupViews. setContent picks T1,
     * setImageContent T2 and setTextContent T3; T4 and T5 need cardStyle to be assigned directly.
     */
    enum class CardStyle(val cardRadiusDp: Int) {
        T1(14),
        T2(23),
        T3(14),
        T4(16),
        T5(14),
    }

    /**
     * Read in onResume. When true, resuming the dialog opens ImgShareResultActivity and closes the
     * dialog.
     */
    var launchResultOnResume = false

    /**
     * Only the T2 and T4 layouts show this bitmap; a null value leaves their cover without an
     * image.
     */
    private var bitmap: Bitmap? = null
    private var title: String? = null
    /**
     * Shown only by the T2 layout's source line.
     */
    private var source: String? = null
    /**
     * Single text body used by T2, T4 and T5.
     */
    private var content: String? = null
    /**
     * Verse list used by T1 and T3, joined with blank lines. The setters clear it before copying
     * in, so earlier verses never linger.
     */
    private val verses: ArrayList<String> = arrayListOf()

    // region Edit Param
    var font: FontOption = FontOption.ROBOTO
    /**
     * Read only by the T1 branch of renderCard. isColor chooses between a solid cover colour with
     * theme text colours, and a loaded image with default text colours.
     */
    var theme: ImgBackground = ImgBackground.T1
    //endregion

    var arrange: ArrangeLayout = ArrangeLayout.T1
    /**
     * T1 inflates defaultArrange.layoutRes, and the arrange page starts on it. setContent sets
     * both this and arrange to the same value.
     */
    var defaultArrange: ArrangeLayout = arrange

    var cardStyle: CardStyle = CardStyle.T1

    private val lazyBinding = lazy {
        DialogImgShareBinding.inflate(layoutInflater)
    }

    // 使用 lazy 以实现延迟加载
    private val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * If setupViews finds no binding, nothing is wired, and renderCard then builds a view it
     * cannot attach.
     */
    override fun setupViews(view: View) {
        binding?.run {
            flContainer.applyTopPadding()

            // Tapping the backdrop around the card closes the dialog.
            flBg.setOnClickListener(CloseClickListener(flBg, this@ShareDialog))

            card.setOnClickListener(CardClickListener(card, this@ShareDialog))
            // E.g. T2 gives a 23 dp corner radius, converted to pixels for this device.
            card.radius = cardStyle.cardRadiusDp.dpToPx().toFloat()

            llShareBar.apply {
                this.root.fitBottomInset()

                // 编辑
                this.llEdit.apply {
                    // The edit entry shows only for T1, because theme, font and defaultArrange are
                    // read only by the T1 branch of renderCard.
                    root.isVisible = (cardStyle == CardStyle.T1)
                    ivIcon.setImageResource(DrawableRes.svg_edit_entrance)
                    ivIcon.imageTintList =
                        ColorStateList.valueOf(requireContext().getColor(ColorRes.c5))
                    ivIcon.setOnClickListener {
                        // Same 600 ms debounce as the listener classes. The stamp is written
                        // before switch runs, so a quick second tap is dropped.
                        if (SystemClock.elapsedRealtime() - (it.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return@setOnClickListener
                        it.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                        switch(autoStart = true)
                    }
                    tvTitle.setText(StringIds.bible_read_image_result_edit_image)
                }

                // 保存
                this.llSave.apply {
                    ivIcon.setImageResource(DrawableRes.svg_image_download)
                    // The root view supplies the context for permission calls, and this@run lets
                    // the listener pass binding.card to saveImage.
                    ivIcon.setOnClickListener(SaveClickListener(ivIcon, view, this@ShareDialog, this@run))
                    tvTitle.setText(StringIds.verse_top_verse_photo_save)
                }

                // 更多
                this.llMore.apply {
                    ivIcon.setImageResource(DrawableRes.svg_more)
                    ivIcon.setOnClickListener(ImgShareClickListener(ivIcon, this@ShareDialog, this@run))
                    tvTitle.setText(StringIds.plan_share_more)
                }
            }
        }

        // Runs after wiring, so the style and content must already be set by one of the setters.
        renderCard()
    }

    /**
     * Starts the save in a coroutine on AppScope, passing the card view as it is.
     */
    fun saveImage(card: CardView) {
        AppScope.launch {
            ImgSaveCoroutine(card).run()
        }
    }

    /**
     * Cached once the ViewStub is inflated. A ViewStub can be inflated only once, so later switch
     * calls must reuse this binding.
     */
    private var editBar: LayoutImgEditBarBinding? = null

    /**
     * Opens the edit bar under the card: background, layout and font tabs, each re-rendering the
     * card; the bar's button closes it again.
     */
    fun switch(autoStart: Boolean) {
        // Before the view exists there is no binding, so switch does nothing.
        val root = binding ?: return
        // The first call builds the bar, its pages and its tabs. Later calls only change the bar's
        // visibility.
        val bar = editBar ?: LayoutImgEditBarBinding.bind(root.vsEdit.inflate()).also { bar ->
            editBar = bar
            val ref = DialogRef(this)
            // Page order must match EditTab order (IMG, ARRANGE, FONT), because a tab click sets
            // vp.currentItem to the tab's index.
            val pages = arrayListOf<Fragment>(
                ImgEditFragment().apply { shareDialog = ref; selectedBackground = theme },
                ShareArrangeFragment().apply { arrangeListener = ref; shareArrange = defaultArrange },
                FontPickerFragment().apply { shareDialog = ref; selectedFont = font },
            )
            bar.vp.adapter = LoopingFragmentAdapter(this, pages, false)
            bar.mgi.navigator = CommonNavigator(requireContext()).apply {
                adapter = ArrangeTabAdapter(EditTab.entries, this@ShareDialog, bar)
            }
            bar.mgi.bindMagicIndicator(bar.vp, null)
            bar.btnShare.setOnClickListener(EditBarClickListener(bar.btnShare, bar))
        }
        // With autoStart false the bar is still built on the first call, but stays hidden.
        bar.root.isVisible = autoStart
    }

    /**
     * Each call inflates a new layout for cardStyle and replaces whatever the card held. Setters
     * do not re-render, so call this after changing content on a visible dialog.
     */
    fun renderCard() {
        val shareBoardView: View = when (cardStyle) {
            CardStyle.T1 -> {
                // The shared calendar is cleared and set to now on each render. MONTH is
                // zero-based, so March reads 2 and becomes 3 below.
                calendar.clear()
                calendar.time = Date()
                val year: Int = calendar.get(Calendar.YEAR)
                val month: Int = calendar.get(Calendar.MONTH) + 1
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

                val defaultTextColor = {
                    requireContext().getColor(ColorRes.t1)
                }
                // Colour themes give their mainTextColor; image themes fall back to the
                // ColorRes.t1 colour.
                val getTextColor = {
                    theme.mainTextColor.takeIf { theme.isColor } ?: defaultTextColor()
                }

                (layoutInflater.inflate(defaultArrange.layoutRes, null) as ViewGroup).apply {
                    // Each lookup uses ?.run, so an arrange layout that lacks a view simply skips
                    // that step.
                    findViewById<AppCompatImageView>(IdRes.iv_cover)?.run {
                        if (theme.isColor) {
                            setImageDrawable(ColorDrawable(theme.res))
                        } else {
                            ImgUtils.loadInto(
                                this,
                                RequestCancelController.moduleBinder.load()
                            )
                        }
                    }

                    findViewById<AppCompatImageView>(IdRes.iv_board)?.run {
                        // Image themes pick the board tint by local hour. Hours 5 through 17 get
                        // one colour and the rest get the other, so 17:59 uses the first and 18:00
                        // the second.
                        val boardColor = if (theme.isColor) {
                            theme.borderColor
                        } else {
                            java.util.Calendar.getInstance().apply {
                                clear()
                                timeInMillis = System.currentTimeMillis()
                            }.get(java.util.Calendar.HOUR_OF_DAY).let { hour ->
                                if (hour in 5..17) {
                                    Color.parseColor("#CC46352E")
                                } else {
                                    Color.parseColor("#CCFFFFFF")
                                }
                            }
                        }
                        imageTintList = ColorStateList.valueOf(boardColor)
                    }

                    findViewById<TextView>(IdRes.tv_day)?.run {
                        text = day.toString()
                        setTextColor(getTextColor())
                    }
                    findViewById<TextView>(IdRes.tv_month)?.run {
                        // month runs 1 to 12, and 12 falls to the else branch.
                        text = getString(
                            when (month) {
                                1 -> StringIds.verse_top_verse_share_jan
                                2 -> StringIds.verse_top_verse_share_feb
                                3 -> StringIds.verse_top_verse_share_mar
                                4 -> StringIds.verse_top_verse_share_apr
                                5 -> StringIds.verse_top_verse_share_may
                                6 -> StringIds.verse_top_verse_share_jun
                                7 -> StringIds.verse_top_verse_share_jul
                                8 -> StringIds.verse_top_verse_share_aug
                                9 -> StringIds.verse_top_verse_share_sep
                                10 -> StringIds.verse_top_verse_share_oct
                                11 -> StringIds.verse_top_verse_share_nov
                                else -> StringIds.verse_top_verse_share_dec
                            }
                        )
                        setTextColor(getTextColor())
                    }
                    findViewById<TextView>(IdRes.tv_year)?.run {
                        text = year.toString()
                        setTextColor(getTextColor())
                    }
                    findViewById<TextView>(IdRes.tv_title)?.run {
                        text = this@ShareDialog.title
                        setTextColor(getTextColor())
                        // The chosen font family is applied only to the title and the verse text.
                        typeface = ResourcesCompat.getFont(requireContext(), font.fontFamily)
                    }
                    findViewById<TextView>(IdRes.tv_content)?.run {
                        // E.g. ["a", "b"] shows as "a", a blank line, then "b".
                        text = verses.joinToString("\n\n")
                        setTextColor(getTextColor())
                        typeface = ResourcesCompat.getFont(requireContext(), font.fontFamily)
                    }
                    // Footer text uses the theme's secondary colours only for colour themes,
                    // otherwise the default text colour.
                    findViewById<TextView>(IdRes.tv_app)?.run {
                        setTextColor(
                            theme.subTextColor1.takeIf { theme.isColor }
                                ?: defaultTextColor()
                        )
                    }
                    findViewById<TextView>(IdRes.tv_bot_text)?.run {
                        setTextColor(
                            theme.subTextColor2.takeIf { theme.isColor }
                                ?: defaultTextColor()
                        )

                        // Fills the footer with the app name, the same text bindAppFooter sets for
                        // the other styles.
                        text = requireContext().getString(
                            StringIds.verse_top_verse_photo_app,
                            requireContext().getString(StringIds.app_holy_bible),
                        )
                    }
                }
            }

            CardStyle.T2 -> {
                LayoutImgShareType2Binding.inflate(layoutInflater).apply {
                    cover.setImageBitmap(bitmap)
                    // title is qualified because the binding has its own title view.
                    this.title.text = this@ShareDialog.title
                    content.text = this@ShareDialog.content
                    from.text = source

                    bindAppFooter(shareBottom)
                }.root
            }

            CardStyle.T3 -> {
                LayoutImgShareType3Binding.inflate(layoutInflater).apply {
                    this.title.text = this@ShareDialog.title
                    // T3 shows the verse list, not the single content string.
                    content.text = verses.joinToString("\n\n")

                    bindAppFooter(shareBottom)

                    // These colours override the footer's after bindAppFooter has filled its text.
                    val color = Color.parseColor("#8049342A")
                    shareBottom.leftDivider.setBackgroundColor(color)
                    shareBottom.rightDivider.setBackgroundColor(color)
                    shareBottom.appText.setTextColor(color)
                    shareBottom.bottomText.setTextColor(color)
                }.root
            }

            CardStyle.T4 -> {
                LayoutImgShareType4Binding.inflate(layoutInflater).apply {
                    title.text = this@ShareDialog.title
                    content.text = this@ShareDialog.content
                    cover.setImageBitmap(bitmap)

                    bindAppFooter(shareBottom)
                }.root
            }

            CardStyle.T5 -> {
                LayoutImgShareType5Binding.inflate(layoutInflater).apply {
                    title.text = this@ShareDialog.title
                    content.text = this@ShareDialog.content

                    bindAppFooter(shareBottom)
                }.root
            }
        }

        // If the binding is gone, the new view is dropped. removeAllViews keeps exactly one board
        // inside the card.
        binding?.card?.run {
            removeAllViews()
            addView(shareBoardView)
        }
    }

    /**
     * The parameter shadows the dialog's own binding, so only the footer binding is touched here.
     */
    private fun bindAppFooter(binding: LayoutShareBottomBinding) {
        binding.bottomText.text = requireContext().getString(
            StringIds.verse_top_verse_photo_app,
            requireContext().getString(StringIds.app_holy_bible),
        )
    }

    /**
     * Sets up the T1 dated verse card. The list is copied, so later changes to the caller's list
     * do not show. Only defArrange is stored for layout.
     */
    fun setContent(
        title: String,
        content: List<String>,
        defArrange: ArrangeLayout = ArrangeLayout.T1,
    ) {
        this.cardStyle = CardStyle.T1
        this.title = title
        this.arrange = defArrange
        this.defaultArrange = defArrange
        verses.clear()
        verses.addAll(content)
    }

    /**
     * Sets up T2 (cover image, title, text and source). The verse list and arrange settings stay
     * as they were.
     */
    fun setImageContent(
        title: String,
        source: String,
        content: String,
        bitmap: Bitmap,
    ) {
        this.cardStyle = CardStyle.T2
        this.source = source
        this.title = title
        this.content = content
        this.bitmap = bitmap
    }

    /**
     * Sets up T3, which shows the title and the verses.
     */
    fun setTextContent(
        title: String,
        content: ArrayList<String>,
    ) {
        this.cardStyle = CardStyle.T3
        this.title = title
        verses.clear()
        verses.addAll(content)
    }

    override fun onResume() {
        super.onResume()
        if (launchResultOnResume) {
            requireContext().run {
                startActivity(Intent(this, ImgShareResultActivity::class.java))
                dismiss()
            }
        }
    }

    // region Edit
    private enum class EditTab(@StringRes val strRes: Int) {
        IMG(StringIds.bible_read_image_result_edit_image_color),
        ARRANGE(StringIds.bible_read_image_result_edit_image_arrange),
        FONT(StringIds.bible_read_image_result_edit_image_font),
    }

    /**
     * Hides the edit bar after a 600 ms debounce. The bar stays inflated, so switch can show it
     * again.
     */
    private class EditBarClickListener(
        private val view: TextView,
        private val barBinding: LayoutImgEditBarBinding,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val lastClickTime =
                view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                return
            }
            barBinding.root.isVisible = false
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }

    /**
     * Builds the navigator for all three edit tabs, with one title per EditTab and a line
     * indicator.
     */
    private class ArrangeTabAdapter(
        private val tabs: List<EditTab>,
        private val dialog: ShareDialog,
        private val barBinding: LayoutImgEditBarBinding,
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int = tabs.size

        /**
         * A 2 dp line under the selected tab, in the ColorRes.c5 colour.
         */
        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply {
                setLineHeight(2.dpToPx().toFloat())
                setColors(context.getColor(ColorRes.c5))
            }

        /**
         * The title is drawn in one colour normally and in ColorRes.c5 when selected. A click
         * moves the pager to the same index as the tab.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                val t = tabs[index]
                text = dialog.getString(t.strRes)
                textSize = 18f
                setTextAppearance(StyleRes.Roboto_600)
                setNormalColor("#CCFFFFFF".toColorInt())
                setSelectedColor(context.getColor(ColorRes.c5))
                setOnClickListener { barBinding.vp.currentItem = index }
            }
        }
    }
    //endregion
}

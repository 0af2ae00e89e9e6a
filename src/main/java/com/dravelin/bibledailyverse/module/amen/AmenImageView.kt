/*
 * Renders a daily verse card: a background image with an optional top-edge mask, the verse text, a
 * tappable reference, and share and copy icons tinted to match the text. bindVerseData pulls the
 * content and references from the verse data and hands them to renderVerse. renderVerse loads the
 * image, picks the text color from the theme mode and, when asked, shrinks the text to fit a
 * requested box. If the content ends up empty, renderVerse replaces the text with the stored verse
 * for that day of the year. A job kept in pendingJob is cancelled when the view leaves the window.
 */
package com.dravelin.bibledailyverse.module.amen

import app.amen.ClickHandler
import app.amen.CopyClickListener
import app.amen.ShareClickListener
import app.amen.ThemeMode
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.module.amen.databinding.AmenImageViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import transform.MaskTransformation
import app.ui2.ViewBindingDelegate
import app.ui2.dpToPx
import bible.dao.getVerseOfDay
import app.util2.ImgUtils

class AmenImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    val binding: AmenImageViewBinding by ViewBindingDelegate(AmenImageViewBinding::class.java, this)

    var onClickShare: (() -> Unit)? = null
    var onClickCopy: ((String) -> Unit)? = null
    /**
     * Cancelled in onDetachedFromWindow, so work stored here stops once the view is detached.
     */
    var pendingJob: Job? = null

    init {
        binding.ivShare.setOnClickListener(ShareClickListener(binding.ivShare, this))
        binding.ivCopy.setOnClickListener(CopyClickListener(binding.ivCopy, this, binding))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingJob?.cancel(null)
    }

    suspend fun bindVerseData(
        dailyVerse: DailyVerseData2,
        maskArgb: Int,
        fitViewSize: Boolean,
        requestWidth: Int? = null,
        requestHeight: Int? = null
    ) {
        // A missing verse resource turns every string into an empty one, which later triggers the
        // stored-verse fallback in renderVerse.
        val verseRes = dailyVerse.getVerseRes()
        val content = verseRes?.content() ?: ""
        val reference = verseRes?.getReadableReference() ?: ""
        val gRef = verseRes?.gReference() ?: ""

        renderVerse(content, reference, gRef, dailyVerse, maskArgb, fitViewSize, requestWidth, requestHeight) // display

    }

    /**
     * Suspends only through its callers' context: the fit loop and the database lookup run inline,
     * so the order is image, text and size, reference, fallback, then icon tint.
     */
    suspend fun renderVerse(
        verse: String,
        reference: String,
        gRef: String,
        dailyVerse: DailyVerseData2,
        maskArgb: Int,
        fitViewSize: Boolean,
        requestWidth: Int? = null,
        requestHeight: Int? = null
    ) {
        ImgUtils.loadInto(
            binding.background,
            dailyVerse.imageRes?.realImg,
            if (maskArgb == 0) emptyArray() else arrayOf(MaskTransformation(maskArgb.dpToPx(), MaskTransformation.Edge.TOP)),
        )

        // The when covers both ThemeMode values, so the same color is reused for the content, the
        // reference and both icons.
        val textColor = when (dailyVerse.type) {
            ThemeMode.Day -> Color.parseColor("#E626313C")
            ThemeMode.Night -> Color.parseColor("#E6E7ECFB")
        }
        binding.content.text = verse

        if (fitViewSize) {
            // Fitting happens only when both dimensions are given; otherwise the text keeps its
            // size from the layout.
            if (requestWidth != null && requestHeight != null) {
                val textStr = binding.content.text.toString()
                val targetWidth = requestWidth
                val targetHeight = requestHeight
                // Shrink the text from 20sp down to 16sp until it fits the requested height
                var bestSize = 20f
                // Tries 20, 19, 18, 17 and 16 sp, so it builds at most five layouts. For example,
                // if 20 and 19 sp are too tall but 18 sp fits, the loop stops at 18. At 16 sp it
                // stops even if the text still overflows.
                while (true) {
                    val paint =
                        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                            textSize = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                bestSize,
                                resources.displayMetrics
                            )
                        }
                    // The four-line cap in this layout matches maxLines set on the view below, so
                    // the measured height reflects what is shown.
                    val layout = StaticLayout.Builder.obtain(
                        textStr,
                        0,
                        textStr.length,
                        paint,
                        targetWidth
                    ).setMaxLines(4).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0f, 1f).setIncludePad(false).build()
                    if (layout.height <= targetHeight || !(bestSize > 16f)) {
                        break
                    }
                    bestSize -= 1f
                }
                binding.content.textSize = bestSize
                binding.content.maxHeight = targetHeight
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    bestSize,
                    binding.content.resources.displayMetrics
                )
                binding.content.maxLines = 4
            }
        }
        binding.content.setTextColor(textColor)
        // The suffix keeps this text non-empty even when the reference is empty, so only empty
        // content leads into the fallback below.
        binding.reference.text = "$reference >> "
        binding.reference.setTextColor(textColor)
        binding.reference.setOnClickListener(ClickHandler(0, this, gRef))

        // Check if content and reference are displayed with data
        val hasContent = binding.content.text.isNotEmpty()
        val hasReference = binding.reference.text.isNotEmpty()

        if (!hasContent || !hasReference) {
            // Fall back to the stored verse for the day of the year of the verse date
            val calendar = Calendar.getInstance()
            // The date is read as yyyyMMdd. For example, 20240301 gives day of year 61, and that
            // number selects the stored verse.
            val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(dailyVerse.date)
            if (date != null) {
                calendar.timeInMillis = date.time
            }
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            val bibleVerse: BibleVerse? =
                BibleDatabase.getInstance().bibleDao().getVerseOfDay(dayOfYear)
            // When no stored verse exists for that day, the empty content stays as it is.
            if (bibleVerse != null) {
                val citation = BibleCitation(
                    bibleVerse.bookNumber,
                    bibleVerse.chapterNumber,
                    listOf(bibleVerse.verseNumber)
                )
                binding.content.text = bibleVerse.content
                binding.reference.text = citation.formatReference()
            }
        }

        // Tint the action icons with the text color
        binding.ivShare.imageTintList = ColorStateList.valueOf(textColor)
        binding.ivCopy.imageTintList = ColorStateList.valueOf(textColor)
    }


}

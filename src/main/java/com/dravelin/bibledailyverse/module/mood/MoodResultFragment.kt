/*
 * Shows a result dialog for the chosen mood, which back press and outside taps cannot dismiss. It
 * displays a title and icon for the mood, today's day, month and year in separate views, and
 * either Bible verses or a plain sentence. setupViews fills the fixed parts, colors the text from
 * the theme state, hides the views and chains their fade-ins. onViewCreated fills the content
 * asynchronously and loads the background image. Both read mood, so it must be set before the view
 * is created.
 */
package com.dravelin.bibledailyverse.module.mood

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.mood.databinding.MoodResultFragmentBinding
import java.text.SimpleDateFormat
import java.util.Date
import app.core.StringIds
import app.dialog.BaseDialog
import app.mood.MoodStoreHolder
import app.mood.ThrottledDismissPopupListener
import app.ui2.applyTopPadding
import app.util2.ImgUtils
import kotlinx.coroutines.launch
import dateformat.DateFormatCache

class MoodResultFragment : BaseDialog<MoodResultFragmentBinding>() {

    enum class ScreenType {
        Home, Calendar
    }

    /**
     * Read only while the view is being built, so changing it afterwards does not refresh the
     * title, icon or content.
     */
    var mood = MoodEntity.Mood.Happy
    var currentScreen = ScreenType.Home

    override fun setupViews(view: View) {
        // Back press and outside taps cannot dismiss the dialog, so closeText is the only way out.
        isCancelable = false

        val binding = binding ?: return
        val currentTheme = MoodStoreHolder.instance.moduleBinder
        val feelText = getString(
            StringIds.more_mood_select_feel, getString(mood.contentId)
        )

        binding.titleText.text = feelText
        binding.icon.setImageResource(mood.icon)

        // Dark text when the theme binder reports isReady, light text otherwise; the separator
        // takes the same color as the date.
        val textColor = if (currentTheme.isReady) Color.parseColor("#26313C") else Color.parseColor("#E7ECFB")
        binding.dayText.setTextColor(textColor)
        binding.separator.setBackgroundColor(textColor)
        binding.monthText.setTextColor(textColor)
        binding.yearText.setTextColor(textColor)
        binding.contentText.setTextColor(textColor)
        binding.referenceText.setTextColor(textColor)

        with(binding) {
            // Date formatters are cached per thread
            val formats = DateFormatCache.threadLocal.get()
            // Reuses a formatter from the per-thread map and stores a new one on a miss, so each
            // thread builds this pattern once.
            var format = formats["dd/MMM/yyyy"]
            if (format == null) {
                format = SimpleDateFormat("dd/MMM/yyyy")
                formats["dd/MMM/yyyy"] = format
            }
            val date = format.format(Date())
            // The pattern holds exactly two slashes, so the split gives day, abbreviated month
            // name and four-digit year at indexes 0, 1 and 2; the month name follows the default
            // locale.
            val dateParts = date.split("/")
            dayText.text = dateParts[0]
            monthText.text = dateParts[1].uppercase()
            yearText.text = dateParts[2]

            closeText.applyTopPadding()
            closeText.setOnClickListener(ThrottledDismissPopupListener(closeText, this@MoodResultFragment))

            // The card starts invisible and 20 pixels low; cardAnimTranslate moves it from that
            // current offset to -10, while the alpha animator jumps it to 0.5 and then raises it
            // to 1.
            contentLayout.alpha = 0f
            contentLayout.translationY = 20f

            val animatorSet = AnimatorSet()
            val smallAnim = AnimatorSet()
            val cardAnimTranslate = ObjectAnimator.ofFloat(binding.contentLayout, "translationY", -10f).apply {
                duration = 500
            }
            val cardAnimAlpha = ObjectAnimator.ofFloat(binding.contentLayout, "alpha", 0.5f, 1f).apply {
                duration = 500
            }
            smallAnim.playTogether(cardAnimTranslate, cardAnimAlpha)

            val smallAnim2 = AnimatorSet()
            smallAnim2.playTogether(
                fadeIn(titleText, 800),
                fadeIn(icon, 800)
            )

            val smallAnim3 = AnimatorSet()
            smallAnim3.playTogether(
                fadeIn(dayText, 800),
                fadeIn(separator, 800),
                fadeIn(monthText, 800),
                fadeIn(yearText, 800)
            )

            val smallAnim4 = AnimatorSet()
            smallAnim4.playTogether(
                fadeIn(contentText, 500),
                fadeIn(referenceText, 500),
                fadeIn(closeText, 500)
            )

            // Each step waits for the previous one, so the full reveal takes 500 + 800 + 800 + 800
            // + 500 = 3400 ms.
            animatorSet.playSequentially(
                smallAnim,
                smallAnim2,
                fadeIn(subtitleText, 800),
                smallAnim3,
                smallAnim4
            )
            animatorSet.start()
        }
    }

    fun fadeIn(view: View, duration: Long): ObjectAnimator {
        // Hides the view at once, not when the animator starts, so views queued later in the
        // sequence stay invisible until their turn.
        view.alpha = 0f
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animator.duration = duration
        return animator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // Runs in the fragment's lifecycleScope, not the view's, and writes the content and
        // reference texts once the mood data and verses are loaded.
        lifecycleScope.launch {
            val moodData = MoodManager.randomMoodData(mood)
            val citation = moodData.citation

            if (citation != null) {
                val dao = BibleDatabase.getInstance().bibleDao()
                val verses = dao.getVersesByNumbers(
                    citation.bookNumber,
                    citation.chapterNumber,
                    citation.verseNumbers
                )
                // Verses are joined with no separator, so any spacing between them must come from
                // each verse's own content.
                val verseContent = verses.joinToString(separator = "") { it.content }
                binding.contentText.text = verseContent
                // A citation shows its formatted reference followed by " >>"; the else branch sets
                // the reference to empty so only the sentence is shown.
                binding.referenceText.text = "%s >>".format(citation.formatReference())
            } else {
                binding.contentText.text = moodData.sentence
                binding.referenceText.text = ""
            }
        }

        ImgUtils.loadInto(binding.backgroundImage, MoodStoreHolder.instance.moduleBinder.value, emptyArray())
    }
}

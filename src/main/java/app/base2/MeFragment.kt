/*
 * Shows the user's latest reading progress on a profile-style screen and follows the app-wide
 * dark-mode choice. initViews wires the clicks, and onViewCreated subscribes to the dark-mode
 * event and to the progress flow. MeViewModel sits behind both: it supplies the progress flow,
 * holds latestProgress for the click handler, and keeps the scroll offset across view recreation.
 * onSaveInstanceState writes the offset and initViews restores it.
 */
package app.base2

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.core.AppPrefs
import app.core.EventLogger
import app.core.FlagHolder
import app.util2.CommonUtils
import kotlinx.coroutines.Dispatchers
import viewmodel.SharedViewModelStore
import app.core.ThemePalette.ThemeLookup as ThemePalette
import app.dialog.BaseViewBindingFragment
import app.ids.ClickTimeResIds
import app.ui2.applyMargin
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.me.ReadProgressActivity
import com.dravelin.bibledailyverse.module.me.databinding.FragmentMeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

public class MeFragment : BaseViewBindingFragment<FragmentMeBinding>() {
    private val viewModel: MeViewModel by viewModels()

    public override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val root = binding.rootView
        root.applyMargin()
        val studySection = binding.studySection
        studySection.setOnClickHeader { requireActivity().let { it.startActivity(Intent(it, ReadProgressActivity::class.java)) } }
        val studyProgress = binding.studyProgress
        studyProgress.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                val viewTag = ClickTimeResIds.lastClickTime
                // Ignore repeated taps within 600 ms.
                val lastClick = studyProgress.getTag(viewTag) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return
                // latestProgress is filled by the view model's own collector, started in
                // queryLatestProgress. It stays null until the first emission or when nothing has
                // been read, so the tap then opens ReadProgressActivity instead.
                if (viewModel.latestProgress != null) {
                    EventLogger.logEventWithCode(4, "bible_show_from", "me")
                    viewModel.continueReading()
                } else {
                    val context = requireActivity()
                    context.startActivity(Intent(context, ReadProgressActivity::class.java))
                }
                // The timestamp is stored only after a handled tap. For example, a tap at 1000 ms
                // stores 1000; a tap at 1400 ms is dropped since 400 < 600; a tap at 1700 ms is
                // handled.
                studyProgress.setTag(viewTag, SystemClock.elapsedRealtime())
            }
        })
        // Posting defers the scroll until after layout, so the restored offset can take effect on
        // measured content.
        root.post { binding.rootView.scrollTo(0, viewModel.scrollPosition) }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to 0 when the view binding is already gone.
        viewModel.scrollPosition = binding?.rootView?.scrollY ?: 0
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dark-mode switch of SettingView posts a FlagHolder: store the choice, then switch the night mode.
        SharedViewModelStore.getEventViewModel()?.observeStickyEvent(viewLifecycleOwner, FlagHolder::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) {
            AppPrefs.isDark = (it as FlagHolder).enabled
            CommonUtils.Helpers.setNightMode(it.enabled)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This also restarts the view model's collector, so each new view gets a fresh
            // subscription.
            val progressFlow = viewModel.queryLatestProgress()
            // flowWithLifecycle pauses collection while the view is below STARTED. collectLatest
            // cancels rendering that is still running for a stale value.
            progressFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { value ->
                if (value == null) {
                    binding?.studyProgress?.showEmpty()
                    return@collectLatest
                }
                val bookNumber = value.first
                // The chapter total is the count of chapter numbers the database returns for this
                // book.
                val chapterCount = BibleDatabase.getInstance()
                    .bibleDao()
                    .getChapterNumbers(bookNumber).size
                // value.first must match some entry of BibleBook.books(), because first throws
                // when nothing matches.
                val bookName = BibleBook.books().first { it.bookNumber == bookNumber }.bookName
                val readChapters = ProgressTracker.moduleBinder.getSerializableAt(value.first)
                val readCount = readChapters.size
                // The binding is read again after the database work, since the view may have been
                // destroyed in the meantime.
                val studyProgress = binding?.studyProgress ?: return@collectLatest
                val iconRes = ThemePalette.getChapterIcon(bookNumber)
                studyProgress.showProgress(
                    bookName,
                    iconRes,
                    ThemePalette.getBadgeIcon(bookNumber),
                    readCount,
                    chapterCount,
                    ThemePalette.getThemeColor(bookNumber)
                )
            }
        }
    }
}

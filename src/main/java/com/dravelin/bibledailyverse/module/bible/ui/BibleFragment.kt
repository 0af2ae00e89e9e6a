/*
 * Shows one Bible chapter as a list of verses and links it to audio playback, reader settings,
 * bookmarks, notes and jumps from other screens. BibleViewModel.contentFlow is collected in
 * onCreate, and each non-null emission while a view exists refills the VerseSearchHolder adapter,
 * rebinds the top-bar actions, scrolls to a pending target verse and resets per-chapter state when
 * the chapter key changes. Event subscriptions made in onCreate turn chapter jumps, player-driven
 * chapter changes, "next" requests and settings changes into view-model updates, and the view
 * model then emits new content. The player listener is registered in onCreate and removed in
 * onDestroy. It marks the verse being read through pendingIndex and scrolls to it with
 * ReaderLayoutManager's centering scroller, while setControlsVisible slides both bars in or out as
 * the list scrolls.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.playback.PlayerManager as AudioPlayer
import androidx.media3.common.text.CueGroup
import app.dialog.Gate
import app.dialog.BaseViewBindingFragment
import app.bible.BiblePlayerBinder
import app.bible.BiblePreferences
import app.bible.ReadResultEvent as ContentRefreshEvent
import app.bible.ChooseBibleResultEvent as JumpToVerseEvent
import com.dravelin.bibledailyverse.R
import app.bible.ReaderOptions
import app.bible.ReaderSettings
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.BibleConfigData
import com.dravelin.bibledailyverse.module.bible.databinding.FooterBibleBinding
import com.dravelin.bibledailyverse.module.bible.databinding.FragmentBibleBinding
import com.dravelin.bibledailyverse.module.bible.ui.widget.BibleContentTag
import app.bible.dialog.BibleContentSelDialog
import app.bible.dialog.NoteDialog
import app.bible.lists.BibleVerseLookup
import app.bible.lists.NoteDialogListener
import app.bible.dialog.BibleFormatDialog as ReadingFormatDialog
import app.bible.dialog.ThemeColor
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore
import event.EventMode
import app.ui2.doOnInsets
import app.ui2.fitBottomInset
import app.ui2.fitTopInset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bible.mark.BibleContentData
import app.bible.mark.BibleViewModel
import app.bible.lists.BottomBarAnimationUpdater
import app.bible.lists.refreshMarkBtn
import app.bible.mark.addHistoryContinuation
import app.bible.lists.TextColorAnimationListener as HighlightFlashListener
import app.bible.lists.ScrollToVerseRunnable
import app.bible.lists.TouchFlagListener
import app.bible.lists.WindowInsetsListener
import app.toast.ToastHelper
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import com.dravelin.bibledailyverse.R as ClickR
import com.dravelin.bibledailyverse.R as ResR

/**
 * Implements Gate through onBackPressed, so a back press first brings hidden bars back before
 * anything else handles it.
 */
class BibleFragment : BaseViewBindingFragment<FragmentBibleBinding>(), Gate {

    companion object {
        /**
         * Kept in the companion so it outlives a single fragment instance; each content emission
         * compares it with lastReadBible.getUniqueId() to tell a new chapter from another emission
         * of the same one, and then stores the current id.
         */
        var lastChapterKey = ""
        /**
         * Set once the list has been scrolled to its end and cleared on a chapter change; each
         * content emission uses it to decide whether btnAction is shown, so the button stays up
         * across emissions of the same chapter.
         */
        var isReturnVisible = false
    }

    /**
     * Data index (not adapter position) of the verse currently being read aloud; convert draws
     * that row in a larger, colored font, and null means no row is marked.
     */
    var pendingIndex: Int? = null
    var scrollOffset = 0
    var readOffset = 0
    /**
     * While true, highlightPlayingVerse still moves the highlight but does not scroll the list.
     */
    var userTouching = false
    /**
     * The bar animation in progress, if any; setControlsVisible cancels it before starting the
     * next one.
     */
    var animator: ValueAnimator? = null
    /**
     * setControlsVisible returns at once while this is true.
     */
    var animatingFlag = false
    /**
     * The verse action sheet, reused while it is showing; dismissFormat closes it.
     */
    var contentSelDialog: BibleContentSelDialog? = null
    var formatDialog: ReadingFormatDialog? = null
    /**
     * Which marks list the last jump came from; it picks btnReturn's label and target tab, and it
     * is cleared when the return button is used or closed.
     */
    var marksType: JumpToVerseEvent.Source? = null

    val viewModel: BibleViewModel by viewModels()

    /**
     * Inflated on first use; initViews applies the bottom inset to it.
     */
    val footerBinding by lazy { FooterBibleBinding.inflate(layoutInflater) }

    private val adapterLazy = lazy { VerseSearchHolder() }
    val adapter by adapterLazy

    /**
     * Created once and kept in AudioPlayer.listeners from onCreate to onDestroy, so callbacks can
     * arrive while no view exists; that is why every view access here goes through binding?.
     */
    val listener by lazy {
        object : AudioPlayer.PlayerListener() {
            override fun onCues(cueGroup: CueGroup) {
                super.onCues(cueGroup)
                highlightPlayingVerse(cueGroup)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The pause/play icon and the cover spin follow the playing state: the cover spins
                // only while playing.
                val res = if (isPlaying) R.drawable.svg_suspend else R.drawable.svg_play
                binding?.bottomControllerBinding?.ivPause?.setImageResource(res)
                if (isPlaying) {
                    startRotate()
                } else {
                    binding?.bottomControllerBinding?.ivCover?.clearAnimation()
                }
            }

            override fun onMediaItemTransition() {
                binding?.bottomControllerBinding?.ivCover?.setImageResource(AudioPlayer.timbre.img)
            }

            /**
             * While the player prepares, the controller is hidden and the playing highlight is
             * dropped; otherwise it is shown unless the player's playbackState is 4.
             */
            override fun onPlaybackStateChanged() {
                if (AudioPlayer.isPreparing) {
                    binding?.bottomControllerBinding?.let { controller ->
                        controller.llAudioController.visibility = View.GONE
                        // Clearing pendingIndex before the full redraw makes every row bind
                        // without the playing style.
                        pendingIndex = null
                        adapter.notifyDataSetChanged()
                    }
                } else if (!AudioPlayer.isPreparing && AudioPlayer.player.playbackState != 4) {
                    binding?.bottomControllerBinding?.llAudioController?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The lazy calls requireContext, so the first use must come after the fragment is attached.
     */
    private val layoutManagerLazy = lazy { ReaderLayoutManager(requireContext()) }
    val layoutManager by layoutManagerLazy

    /**
     * The state the bars were last told to reach; it changes when an animation starts, not when it
     * ends.
     */
    var controlsShown = true

    /** The navigation bar's height and the bottom bar's own margin, for the bar animation. */
    var navigationBarInset = 0
    var bottomContainerMargin = 0

    // Cue text has the form "<current>/<total>"
    fun highlightPlayingVerse(cueGroup: CueGroup) {
        // Any parse failure is swallowed: a cue with no slash, non-numeric parts or an empty
        // adapter (last() throws) leaves the list unchanged.
        runCatching {
            val text = cueGroup.cues.firstOrNull()?.text ?: return@runCatching
            val parts = text.split("/")
            val current = parts[0].toInt()
            // offset is how far the cue counter runs ahead of verse numbers. Example: cue "5/33"
            // with a last verse of 31 gives offset 2, so verse 3 is marked; cue "2/33" gives
            // current 2 ≤ offset 2, so the rows are redrawn and the function returns without
            // marking a verse.
            val offset = max(parts[1].toInt() - adapter.data.last().verse.verseNumber, 0)
            if (current <= offset) {
                adapter.notifyDataSetChanged()
                return
            }
            // If no verse has that number, indexOfFirst gives -1 and max turns it into 0, so the
            // first verse is marked.
            val index = max(adapter.data.indexOfFirst { it.verse.verseNumber == current - offset }, 0)
            // The previously marked row is redrawn so it loses its style; pendingIndex is a data
            // index, so the header offset is added to get the adapter position.
            pendingIndex?.let {
                adapter.notifyItemChanged(it + (if (adapter.hasHeaderLayout()) 1 else 0))
            }
            adapter.notifyItemChanged((if (adapter.hasHeaderLayout()) 1 else 0) + index)
            val position = (if (adapter.hasHeaderLayout()) 1 else 0) + index
            if (!userTouching) {
                binding?.let { layoutManager.smoothScrollToPosition(it.recyclerView, position) }
            }
            // Assigned after the notify calls; the rebinds they request run on a later layout
            // pass, so both the old and the new row bind against this new value.
            pendingIndex = index
        }
    }

    /**
     * Returns true only when the bars were hidden, and shows them in that case; with the bars
     * already visible it returns false and does nothing.
     */
    override fun onBackPressed(): Boolean {
        val x = !controlsShown
        if (!controlsShown)
            setControlsVisible(true)
        return x
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.topBarBinding.root.fitTopInset()
        // The layout's own bottom margin is read before the insets listener is attached, so
        // bottomContainerMargin holds the value from the layout file.
        bottomContainerMargin = (binding.bottomControllerFrame.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        binding.bottomControllerFrame.doOnInsets(true, WindowInsetsListener(this))
        footerBinding.root.fitBottomInset()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFirstResume() {
        // The theme is copied from ReaderSettings into the view model before setBackground reads
        // it further down.
        viewModel.themeColor = ReaderSettings.bgColor
        (parentFragmentManager.findFragmentByTag("Zf27tdEZqVhqebXEzN") as? ReadingFormatDialog)?.listener =
            ReaderSettingsListener(this)

        // Every listener below is attached once per first resume; the bookmark button gets its
        // real listener later, in the content collector.
        val binding = binding
        if (binding != null) {
            val topBar = binding.topBarBinding

            // Clicks within 600 ms of the previous one on the same view are ignored
            topBar.llChapter.apply {
                setOnClickListener {
                    // The last click time lives in the view's own tag, so each view is debounced
                    // on its own; a missing tag reads as 0, and the time is stored only after the
                    // action has run.
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    ChooseBibleActivity.start(
                        requireContext(),
                        viewModel.lastReadBible.lastReadBookID,
                        viewModel.lastReadBible.lastReadChapterIndex
                    )
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            topBar.ivFormat.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    // A new format dialog is made only when none is showing; a freshly built
                    // DialogFragment has no dialog yet, so the inner check lets it show.
                    if (formatDialog?.dialog?.isShowing != true) {
                        val dialog = ReadingFormatDialog()
                        dialog.listener = ReaderSettingsListener(this@BibleFragment)
                        formatDialog = dialog
                        if (dialog.dialog?.isShowing != true) {
                            // dismissFormat closes the verse action sheet, not a format dialog, so
                            // the two sheets are not open together.
                            dismissFormat()
                            dialog.show(parentFragmentManager, "Zf27tdEZqVhqebXEzN")
                        }
                    }
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }

            // Cleared here; the content collector sets the working listener on each emission, so
            // taps before the first content arrives do nothing.
            topBar.ivMark.setOnClickListener(null)

            val controller = binding.bottomControllerBinding
            controller.ivPre.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    // refreshChangeChapterBtn runs only after previousChapter returns, inside the
                    // same coroutine.
                    lifecycleScope.launch {
                        viewModel.previousChapter()
                        refreshChangeChapterBtn()
                    }
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.ivCover.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    BibleAudioActivity.start(requireContext(), false)
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.ivAudio.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    // The audio controller is made visible before the audio screen opens.
                    controller.llAudioController.visibility = View.VISIBLE
                    BibleAudioActivity.start(requireContext(), true)
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.ivNext.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    lifecycleScope.launch {
                        viewModel.nextChapter()
                        refreshChangeChapterBtn()
                    }
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.ivMenu.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    // Reuses the chapter picker's click, which applies that view's own debounce as
                    // well.
                    binding.topBarBinding.llChapter.performClick()
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.btnAction.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    lifecycleScope.launch {
                        handleMark()
                    }
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.ivPause.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    AudioPlayer.playOrPause()
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.ivClose.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    AudioPlayer.stop(true)
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.btnReturn.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    // Each jump source maps to one marks tab; with no source the button is just
                    // hidden and nothing opens.
                    val tab = when (marksType) {
                        JumpToVerseEvent.Source.HIGHLIGHTS -> BibleMarksActivity.MarksType.HIGHLIGHT
                        JumpToVerseEvent.Source.BOOKMARKS -> BibleMarksActivity.MarksType.BOOKMARK
                        JumpToVerseEvent.Source.HISTORY -> BibleMarksActivity.MarksType.HISTORY
                        else -> null
                    }
                    if (tab != null) {
                        BibleMarksActivity.BibleMarksLauncher.start(requireContext(), tab)
                    }
                    controller.btnReturn.visibility = View.GONE
                    marksType = null
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }
            controller.ivCloseReturn.apply {
                setOnClickListener {
                    val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    controller.btnReturn.visibility = View.GONE
                    marksType = null
                    setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                }
            }

            val rv = binding.recyclerView
            rv.layoutManager = layoutManager
            rv.fitBottomInset()
            rv.fitTopInset()
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            // position is used as a data index into adapter.data, and the header offset is added
            // back wherever an adapter position is needed.
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.data[position]
                when (view.id) {
                    R.id.tag_note -> {
                        // The note tag opens the note for editing, titled with its verse range.
                        val note = item.noteEntity!!
                        NoteDialog().let {
                            it.note = note
                            it.content = BibleVerseLookup(adapter, this, note.verseId, note.endVerseId).invoke() as String
                            it.listener = NoteDialogListener(this, it, item, note.endVerseId)
                            it.showSafely(parentFragmentManager, null)
                        }
                    }
                    R.id.tv_content -> {
                        // A tap selects or unselects the verse; the action sheet shows while any
                        // verse is selected.
                        item.isSelected = !item.isSelected
                        // selectedIndexes follows each row's isSelected flag by data index, so the
                        // two must be changed together.
                        if (item.isSelected) viewModel.selectedIndexes.add(position) else viewModel.selectedIndexes.remove(position)
                        adapter.notifyItemChanged(position + (if (adapter.hasHeaderLayout()) 1 else 0))
                        // selectedEntries scans all rows; with at least one selected, the sheet is
                        // opened if none is showing and is then always given the full data, and
                        // with none selected it is closed.
                        if (adapter.selectedEntries().isNotEmpty()) {
                            val current = contentSelDialog
                            if (current == null || current.dialog?.isShowing != true) {
                                val selDialog = BibleContentSelDialog()
                                selDialog.listener = MenuCallbacks(this, selDialog)
                                contentSelDialog = selDialog
                                selDialog.showSafely(parentFragmentManager, null)
                            }
                            contentSelDialog?.setSelectedItems(adapter.data)
                        } else {
                            dismissFormat()
                        }
                    }
                }
            }
            // Without an item animator, notifyItemChanged rebinds rows in place with no change
            // animation.
            rv.itemAnimator = null
            // The layout animation plays when the list lays out its rows.
            rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.bible_item_layout_anim)
            setBackground(viewModel.themeColor)
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling toward the top (dy < 0) shows the bars and scrolling down hides
                    // them; dy of 0 leaves them as they are.
                    if (dy < 0) {
                        setControlsVisible(true)
                    } else if (dy > 0) {
                        setControlsVisible(false)
                    }
                    val current = binding ?: return
                    val list = current.recyclerView
                    val extent = list.computeVerticalScrollExtent()
                    // Offset plus visible extent reaching the total range means the last row is on
                    // screen. btnAction is then shown once, and isReturnVisible keeps it shown for
                    // later emissions of the same chapter.
                    if (list.computeVerticalScrollOffset() + extent >= list.computeVerticalScrollRange()) {
                        val bottom = current.bottomControllerBinding
                        if (bottom.btnAction.visibility == View.GONE && adapter.data.isNotEmpty()) {
                            isReturnVisible = true
                            bottom.btnAction.visibility = View.VISIBLE
                        }
                    }
                }
            })
            rv.setOnTouchListener(TouchFlagListener(this))
        }

        // The result comes back through contentFlow, which onCreate collects.
        viewModel.fetchBibleContent()

        // If a player session already exists, the controller and its cover are restored; 4 is the
        // one playbackState that keeps them hidden.
        if (!AudioPlayer.isPreparing && AudioPlayer.player.playbackState != 4) {
            this.binding?.bottomControllerBinding?.let {
                it.llAudioController.visibility = View.VISIBLE
                it.ivCover.setImageResource(AudioPlayer.timbre.img)
            }
        }

        // Starts the icon in the right state, because onIsPlayingChanged fires only on changes.
        val res = if (AudioPlayer.isPlaying) R.drawable.svg_suspend else R.drawable.svg_play

        this.binding?.bottomControllerBinding?.ivPause?.setImageResource(res)
        refreshChangeChapterBtn()
    }

    /**
     * Bars only move while resumed and while animatingFlag is off. A request for the state an
     * animation is already heading to, or for the state the toolbar alpha already shows (1 for
     * shown, 0 for hidden), is ignored. A request for the opposite state cancels the running
     * animation and starts a new one.
     */
    fun setControlsVisible(visible: Boolean) {
        if (!isResumed || animatingFlag) return
        val binding = binding ?: return
        val toolbar = binding.topBarBinding.rootView
        val bottomBar = binding.bottomControllerFrame
        if (animator?.isRunning == true && visible == controlsShown) return
        if (visible && toolbar.alpha == 1f) return
        if (!visible && toolbar.alpha == 0f) return

        animator?.cancel()

        // A 300 ms run from 0 to 1; BottomBarAnimationUpdater gets the direction, the toolbar,
        // this fragment and the bottom bar for every frame.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener(BottomBarAnimationUpdater(visible, toolbar, this@BibleFragment, bottomBar))
            start()
        }

        // Set when the animation starts, so a second request during the 300 ms is judged against
        // the new state.
        controlsShown = visible
    }

    /**
     * Closes the verse action sheet if it is showing; with no sheet, or one that is not showing,
     * nothing happens.
     */
    fun dismissFormat() {
        contentSelDialog?.let {
            val dialog = it.dialog
            if (dialog?.isShowing == true)
                it.dismiss()
        }
    }

    fun setBackground(color: ThemeColor) {
        // Only the list gets the theme color, taken from getRealBgColor.
        binding?.let { b ->
            b.recyclerView.setBackgroundColor(color.getRealBgColor())
        }
    }

    fun refreshChangeChapterBtn() {
        // refreshMarkBtn runs in a coroutine with the current chapter index and is skipped when no
        // view exists.
        lifecycleScope.launch {
            binding?.let { refreshMarkBtn(viewModel.lastReadBible.lastReadChapterIndex) }
        }
    }

    /**
     * One full turn every 3 seconds at constant speed around the cover's center, repeated without
     * end; clearAnimation stops it when playback stops or the fragment pauses.
     */
    fun startRotate() {
        binding?.bottomControllerBinding?.let { controller ->
            val animation: Animation =
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 3000
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = Animation.INFINITE
            controller.ivCover.startAnimation(animation)
        }
    }

    /**
     * The collector and all event subscriptions use the fragment's lifecycle, not the view's, so
     * they can outlive the view; each handler checks binding before touching views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModel.contentFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest { content ->
                    val fragmentBinding = binding
                    if (fragmentBinding != null && content != null) {
                        // content.content must be non-empty, because first() throws otherwise.
                        val historyId = content.content.first().verse.id
                        // History is recorded in viewModelScope, so the fragment's lifecycle does
                        // not cancel it.
                        viewModel.viewModelScope.launch {
                            addHistoryContinuation(historyId, viewModel)
                        }
                        // setList replaces all rows; selection, highlight and note state come with
                        // each BibleContentData.
                        adapter.setList(content.content)
                        // The bookmark state is read once per emission and captured by the click
                        // listener; after a toggle the icon and the listener change only when new
                        // content is emitted.
                        val isMarked = content.bookmark != null
                        val icon = if (!isMarked) R.drawable.svg_label1 else R.drawable.svg_label2
                        val topBar = fragmentBinding.topBarBinding
                        topBar.ivMark.setImageResource(icon)
                        topBar.ivMark.apply {
                            setOnClickListener {
                                val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                                if (isMarked) {
                                    viewModel.removeBookmark(content.bookmark!!)
                                } else {
                                    // A chapter bookmark starts and ends at the chapter's first
                                    // verse.
                                    val verseId = content.content.first().verse.id
                                    viewModel.addBookmark(verseId, verseId)
                                    ToastHelper.show(ResR.string.more_mynotes_bookmark_added)
                                }
                                setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                            }
                        }
                        topBar.ivSearch.apply {
                            setOnClickListener {
                                val lastClick = getTag(ClickR.id.lastClickTime) as? Long ?: 0L
                                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                                BiblePlayerBinder.moduleBinder.onAttach(requireActivity())
                                setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
                            }
                        }
                        topBar.tvChapter.text = content.buildTitle()

                        // targetVerse is a 1-based verse number set by a jump, or -1 for the top.
                        // Example: target 5 with a header gives adapter position 5 and data index
                        // 4. The direct scroll lays the row out, then ScrollToVerseRunnable runs
                        // after that layout pass.
                        val target = viewModel.targetVerse
                        if (target != null) {
                            val current = binding
                            if (current != null) {
                                val rv = current.recyclerView
                                if (target == -1) {
                                    rv.scrollToPosition(0)
                                } else {
                                    val position = (if (adapter.hasHeaderLayout()) 1 else 0) + target - 1
                                    val index = target - 1
                                    rv.layoutManager?.scrollToPosition(position)
                                    rv.post(ScrollToVerseRunnable(this@BibleFragment, rv, position, index))
                                }
                            }
                            // Cleared so later emissions of the same chapter do not scroll again.
                            viewModel.targetVerse = null
                        }

                        // An open action sheet is handed the new rows, so its view of the
                        // selection matches the list.
                        contentSelDialog?.setSelectedItems(adapter.data)

                        val chapterNumber = content.content.first().verse.chapterNumber
                        // On a new chapter the return button flag, the playing highlight and both
                        // explanation caches are reset, and the bars are shown again.
                        if (lastChapterKey != viewModel.lastReadBible.getUniqueId()) {
                            isReturnVisible = false
                            pendingIndex = null
                            BibleViewModel.cache.clear()
                            BibleViewModel.secondaryCache.clear()
                            setControlsVisible(true)
                        }
                        binding?.bottomControllerBinding?.btnAction?.visibility =
                            if (!isReturnVisible) View.GONE else View.VISIBLE
                        // After the explanations load, a full redraw lets convert read them from
                        // BibleViewModel.secondaryCache by verse number.
                        lifecycleScope.launch {
                            viewModel.loadExplanations(chapterNumber)
                            adapter.notifyDataSetChanged()
                        }
                        // Stored only after the comparison above, so this emission's chapter
                        // becomes the reference for the next one.
                        lastChapterKey = viewModel.lastReadBible.getUniqueId()

                        binding?.bottomControllerBinding?.let { controller ->
                            controller.btnReturn.visibility = if (marksType == null) View.GONE else View.VISIBLE
                            val textRes = when (marksType) {
                                JumpToVerseEvent.Source.HIGHLIGHTS -> ResR.string.more_mynotes_highlight_return
                                JumpToVerseEvent.Source.BOOKMARKS -> ResR.string.more_mynotes_bookmark_return
                                JumpToVerseEvent.Source.HISTORY -> ResR.string.more_mynotes_history_return
                                else -> null
                            }
                            if (textRes != null) {
                                controller.tvReturn.setText(textRes)
                            }
                        }

                        // The rows were just replaced, so the current cues are applied again to
                        // restore the playing highlight.
                        if (AudioPlayer.isPlaying) {
                            highlightPlayingVerse(AudioPlayer.player.currentCues)
                        }
                    }
                }
        }

        // Jump events are delivered from CREATED, so they arrive while this fragment is not
        // resumed. Options, refresh and config events are delivered only while RESUMED. If
        // SharedViewModelStore.getEventViewModel() is null, nothing is subscribed.
        val jumpHandler: (Any?) -> Unit = {
            // Shows the chosen chapter, then scrolls to the chosen verse and offers the way back
            // to the list it came from.
            val event = it as JumpToVerseEvent
            marksType = event.from
            viewModel.targetVerse = event.paragraph
            viewModel.setLastRead(event.bookNumber, event.chapterNumber)
            viewModel.fetchBibleContent()
        }
        // Handlers are dispatched on the main thread; the immediate dispatcher runs them directly
        // when the event is already posted from the main thread.
        val main = Dispatchers.Main
        val jumpDispatcher = main.immediate
        val createdState = Lifecycle.State.CREATED
        val commonMode = EventMode.Common
        val jumpCore = SharedViewModelStore.getEventViewModel()
        if (jumpCore != null) {
            // Each mode's isLatest flag picks observeEvent or observeStickyEvent, and its isSticky
            // value is passed through in both cases.
            if (commonMode.isLatest) {
                jumpCore.observeEvent(this, JumpToVerseEvent::class.java.name, createdState, jumpDispatcher, commonMode.isSticky, jumpHandler)
            } else {
                jumpCore.observeStickyEvent(this, JumpToVerseEvent::class.java.name, createdState, jumpDispatcher, commonMode.isSticky, jumpHandler)
            }
        }

        val resumedState = Lifecycle.State.RESUMED
        val latestMode = EventMode.Latest
        // The player moved to another chapter and set it as the stored position: the reader takes
        // it over, keeps it and follows.
        val optionsHandler: (Any?) -> Unit = {
            viewModel.lastReadBible.lastReadBookID = BiblePreferences.lastReadBible.lastReadBookID
            viewModel.lastReadBible.lastReadChapterIndex = BiblePreferences.lastReadBible.lastReadChapterIndex
            viewModel.saveLastRead(viewModel.lastReadBible)
            viewModel.fetchBibleContent()
        }
        val optionsDispatcher = main.immediate
        val optionsCore = SharedViewModelStore.getEventViewModel()
        if (optionsCore != null) {
            if (latestMode.isLatest) {
                optionsCore.observeEvent(this, ReaderOptions::class.java.name, resumedState, optionsDispatcher, latestMode.isSticky, optionsHandler)
            } else {
                optionsCore.observeStickyEvent(this, ReaderOptions::class.java.name, resumedState, optionsDispatcher, latestMode.isSticky, optionsHandler)
            }
        }

        // "Next" on the read result screen goes on as if the next-chapter button was tapped.
        val refreshHandler: (Any?) -> Unit = { binding?.bottomControllerBinding?.ivNext?.performClick() }
        val refreshDispatcher = main.immediate
        val refreshCore = SharedViewModelStore.getEventViewModel()
        if (refreshCore != null) {
            if (commonMode.isLatest) {
                refreshCore.observeEvent(this, ContentRefreshEvent::class.java.name, resumedState, refreshDispatcher, commonMode.isSticky, refreshHandler)
            } else {
                refreshCore.observeStickyEvent(this, ContentRefreshEvent::class.java.name, resumedState, refreshDispatcher, commonMode.isSticky, refreshHandler)
            }
        }

        val stickyMode = EventMode.Sticky
        // Reader settings changed elsewhere are read back once and applied.
        val configHandler: (Any?) -> Unit = {
            val config = it as BibleConfigData
            if (!config.isConsumed) {
                config.isConsumed = true
                viewModel.themeColor = ReaderSettings.bgColor
                viewModel.fontSize = ReaderSettings.contentSize
                viewModel.lineSpacing = ReaderSettings.lineHeight
                viewModel.font = ReaderSettings.font
                setBackground(viewModel.themeColor)
                // All rows are rebound so convert picks up the new font, size, line spacing and
                // colors.
                adapter.notifyDataSetChanged()
            }
        }
        val configDispatcher = main.immediate
        val configCore = SharedViewModelStore.getEventViewModel()
        if (configCore != null) {
            if (stickyMode.isLatest) {
                configCore.observeEvent(this, BibleConfigData::class.java.name, resumedState, configDispatcher, stickyMode.isSticky, configHandler)
            } else {
                configCore.observeStickyEvent(this, BibleConfigData::class.java.name, resumedState, configDispatcher, stickyMode.isSticky, configHandler)
            }
        }

        // Paired with the removal in onDestroy, so the listener spans the whole fragment lifetime,
        // including times with no view.
        AudioPlayer.listeners.add(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        AudioPlayer.listeners.remove(listener)
        super.onDestroy()
    }

    /**
     * Leaving the screen closes the verse action sheet and stops the cover spin; onResume starts
     * the spin again only if audio is playing.
     */
    override fun onPause() {
        super.onPause()
        dismissFormat()
        binding?.bottomControllerBinding?.ivCover?.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (AudioPlayer.isPlaying) {
            startRotate()
        }
    }

    /**
     * Binds one row per verse; as an inner class it reads the fragment's view model for font
     * settings and pendingIndex for the playing row.
     */
    inner class VerseSearchHolder :
        BaseQuickAdapter<BibleContentData, BaseViewHolder>(R.layout.item_bible_content, null) {

        init {
            addChildClickViewIds(R.id.tag_note)
            addChildClickViewIds(R.id.tag_bookmark)
            addChildClickViewIds(R.id.tv_content)
        }

        /**
         * When a row at this data index is bound, its text gets one 2-second fading flash, and the
         * value goes back to -1 so later rebinds do not repeat it.
         */
        var lastAnimatedPosition = -1

        fun selectedEntries(): ArrayList<BibleContentData> = data.filterTo(ArrayList()) { it.isSelected }

        override fun convert(holder: BaseViewHolder, item: BibleContentData) {
            // getItemPosition gives the item's data index, the same unit as pendingIndex and
            // lastAnimatedPosition.
            val itemPosition = getItemPosition(item)
            holder.getView<TextView>(R.id.tv_content).let { tv ->
                tv.textSize = viewModel.fontSize.size.toFloat()
                val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
                // Spacing in sp is turned into whole pixels with the system scaled density.
                // Example: size 8 at scaled density 2.0 gives 8 × 2 + 0.5 = 16.5, which becomes 16
                // px of extra line spacing.
                tv.setLineSpacing((viewModel.lineSpacing.size * scaledDensity + 0.5f).toInt().toFloat(), 1f)

                val span = SpanUtils.with(tv)
                // SpanUtils applies each setter to the piece appended just before it: the number
                // gets 16 sp, color c6 and the bold style, and the verse text gets the typeface,
                // background and color set after its append.
                span.append("${item.verse.verseNumber} ")
                span.setFontSize(16, true)
                span.setForegroundColor(context.getColor(ResR.color.c6))
                span.setSpans(TextAppearanceSpan(context, ResR.style.Merriweather_700))
                span.append(item.verse.content)
                ResourcesCompat.getFont(context, viewModel.font.fontFamily)?.let {
                    span.setTypeface(it)
                }
                val highlight = item.highlightEntity
                if (highlight == null) {
                    // A background of 0 is transparent, so a recycled row does not keep an earlier
                    // verse's highlight.
                    span.setBackgroundColor(0)
                } else {
                    span.setBackgroundColor(highlight.colorType.textColor)
                }
                // The playing verse is drawn in c5 at 4 sp above the chosen size; every other
                // verse uses t1.
                val playing = pendingIndex
                if (playing == null || playing != itemPosition) {
                    span.setForegroundColor(context.getColor(ResR.color.t1))
                } else {
                    span.setForegroundColor(context.getColor(ResR.color.c5))
                    span.setFontSize(viewModel.fontSize.size + 4, true)
                }
                span.create()

                // The selection tint covers the whole text view, while the highlight color above
                // covers only the verse text.
                tv.setBackgroundColor(if (item.isSelected) context.getColor(ResR.color.c5_5) else 0)
                tv.tag = itemPosition

                val animating = lastAnimatedPosition
                if (animating == itemPosition) {
                    ValueAnimator.ofFloat(1F, 0F).apply {
                        duration = 2000
                        addUpdateListener(HighlightFlashListener(tv, animating, this@VerseSearchHolder))
                        start()
                    }
                    lastAnimatedPosition = -1
                }
            }

            holder.getView<BibleContentTag>(R.id.tag_note).let { noteView ->
                val note = item.noteEntity
                noteView.visibility = if (note == null) View.GONE else View.VISIBLE

                noteView.setIcon(R.drawable.svg_note_line)
                // The label is a single verse number or a range. Example: a note from the verse
                // with number 3 to the one with number 5 shows "(3-5)". Both ids must be in this
                // chapter's rows, because first throws otherwise.
                val text = if (note == null) {
                    null
                } else {
                    val allVerses = data.map { it.verse }
                    val startNum = allVerses.first { it.id == note.verseId }.verseNumber
                    if (note.verseId < note.endVerseId) {
                        val endNum = allVerses.first { it.id == note.endVerseId }.verseNumber
                        "($startNum-$endNum)"
                    } else {
                        "$startNum"
                    }
                }
                text?.let { noteView.content = it }
            }

            // Explanations come from the shared cache keyed by verse number, and the section is
            // hidden for verses without one.
            val explanation = BibleViewModel.secondaryCache[item.verse.verseNumber]

            holder.setGone(R.id.ll_explanation, explanation == null)

            if (explanation != null) {
                holder.setText(R.id.tv_explanation, explanation.toString())
            }
        }
    }

    inner class ReaderLayoutManager(context: Context) :
        LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

        /**
         * densityDpi converts the per-inch scroll speed into time per pixel in
         * calculateTimeForScrolling.
         */
        val displayMetrics = context.resources.displayMetrics

        fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
            val linearSmoothScroller = SmoothScroller(this@BibleFragment.context)
            linearSmoothScroller.targetPosition = position
            // Failures while starting the smooth scroll are swallowed, so a bad position does
            // nothing.
            runCatching {
                startSmoothScroll(linearSmoothScroller)
            }
        }

        // Centers the target view; the scroll speed depends on the remaining distance
        inner class SmoothScroller(context: Context?) : LinearSmoothScroller(context) {

            var distance = 0

            /**
             * Returns the gap between the box center and the view center, and keeps it for the
             * timing. Example: a box of 0 to 1000 (center 500) and a view at 1200 to 1300 (center
             * 1250) give -750.
             */
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                distance =
                    (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
                return distance
            }

            /**
             * d is milliseconds per inch: 250000 divided by the remaining distance, kept between
             * 25 and 500, or 25 below 1 px. Example: distance 750 gives 333.3 ms per inch, and dx
             * 750 at 440 dpi takes ceil(750 × 333.3 / 440) = 569 ms. Between 500 and 10000 px a
             * whole scroll therefore takes about the same time whatever its length.
             */
            override fun calculateTimeForScrolling(dx: Int): Int {
                val d = if (abs(distance) < 1) 25F else min(
                    max(5000f / abs(distance) * 50F, 25F),
                    500F
                )
                return ceil(abs(dx.toDouble()) * (d / displayMetrics.densityDpi)).toInt()
            }
        }
    }

    interface ValueChangeListener {
        fun onValueChanged(value: Float)
    }
}

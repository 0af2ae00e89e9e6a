/*
 * Lists the user's highlighted verses from the activity-shared BibleMarkVM, opens a tapped verse
 * in the reader, and asks before deleting one. onCreate collects the highlight DAO flow wrapped by
 * LoadDataWrapFlow, and each emitted list replaces the adapter's data. initViews connects the
 * RecyclerView to the lazily built adapter and empty view. A confirmed delete is launched in the
 * view model's scope. The empty view's text also opens the reader, behind a debounce.
 */
package app.bible.lists

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.BiblePlayerBinder
import app.bible.ChooseBibleResultEvent
import app.bible.mark.BibleMarkVM
import app.bible.mark.BibleMarkVM.MarkEntry
import app.bible.mark.deleteHighlightContinuation
import app.bible.mark.LoadDataWrapFlow
import app.core.CommonDialog
import app.core.StringIds
import app.dialog.BaseViewBindingFragment
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils
import app.ui2.applyInsetsAction
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutEmptyRvBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HighlightListFragment : BaseViewBindingFragment<LayoutEmptyRvBinding>() {
    /**
     * Built on first use, so requireContext() runs only once the fragment is attached. It is
     * inflated with the recycler view as parent but not attached to it, so it takes that parent's
     * layout params while the adapter decides where it is placed.
     */
    private val emptyView: LinearLayout by lazy {
        (LayoutInflater.from(requireContext())
            .inflate(com.dravelin.bibledailyverse.R.layout.item_bible_favorite_list_empty, binding?.recyclerView, false) as LinearLayout)
            .also { view ->
                val emptyText = view.findViewById<TextView>(com.dravelin.bibledailyverse.R.id.tv_empty)
                emptyText.setOnClickListener(DebouncedClickListener(emptyText))
            }
    }

    /**
     * Uses the activity's ViewModelStore and factory, so fragments that ask for BibleMarkVM this
     * way in the same activity share one instance.
     */
    private val viewModel by createViewModelLazy(
        BibleMarkVM::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Public because BibleActionHandler reaches it to set the inset spacer as a footer.
     */
    val adapter: HighlightAdapter by lazy {
        HighlightAdapter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle stops upstream collection below RESUMED and starts it again on resume.
        // collectLatest drops a list still being handled when a newer one arrives. Both key
        // lambdas read the entity's verseId.
        lifecycleScope.launch {
            LoadDataWrapFlow(
                viewModel.highlightDao.getAll(),
                { (it as BibleHighlightEntity).verseId },
                { (it as BibleHighlightEntity).verseId },
                viewModel
            ).flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { list ->
                    @Suppress("UNCHECKED_CAST")
                    adapter.setList(list as List<MarkEntry<BibleHighlightEntity>>)
                    // An empty list shows the empty view, which the adapter hosts inside the list. Both views are
                    // null-safe in case the binding is gone.
                    if (list.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                        binding?.recyclerView?.visibility = View.VISIBLE
                    } else {
                        emptyView.visibility = View.GONE
                        binding?.recyclerView?.visibility = View.VISIBLE
                    }
                }
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // With no binding the method returns early and leaves the list unwired.
        val binding = this.binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The adapter shows this view whenever its data is empty, so the collector only toggles
        // its visibility.
        adapter.setEmptyView(emptyView)
        // Type 0 makes the handler add a spacer footer sized from the inset.
        binding.recyclerView.applyInsetsAction(BibleActionHandler(this, type = 0))
    }

    inner class HighlightAdapter :
        BaseQuickAdapter<MarkEntry<BibleHighlightEntity>, BaseViewHolder>(LayoutRes.item_mark_list, null) {
        init {
            // Child views must be registered here, or the listener below receives no clicks from
            // them.
            addChildClickViewIds(IdRes.cl_item)
            addChildClickViewIds(IdRes.iv_delete)
            // The row goes back to its verse in the reader; the icon asks before removing it.
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                when (view.id) {
                    // first() needs at least one verse in the entry.
                    IdRes.cl_item -> item.verses.first().let {
                        BiblePlayerBinder.moduleBinder.onChooseBible(it.bookNumber, it.chapterNumber, it.verseNumber, ChooseBibleResultEvent.Source.HIGHLIGHTS)
                    }
                    // The entry is captured now, so confirming acts on this row's entity even if
                    // the list changes while the dialog is open.
                    IdRes.iv_delete -> DeleteDialogCoroutine(this@HighlightListFragment, item).showDeleteDialog()
                }
            }
        }

        /**
         * Shows the first verse's text with a background taken from colorType.textColor, and below
         * it the book name with chapter:verse, for example "Genesis 1:3".
         */
        override fun convert(helper: BaseViewHolder, item: MarkEntry<BibleHighlightEntity>) {
            val verse = item.verses.first()

            SpanUtils.with(helper.getView<TextView>(IdRes.tv_content)).append(verse.content)
                .setBackgroundColor(item.value.colorType.textColor)
                .create()

            helper.setText(
                IdRes.tv_from,
                "${item.book.bookName} ${item.verses.first().chapterNumber}:${item.verses.first().verseNumber}"
            )
        }
    }

    /**
     * It can read the fragment's private viewModel because this class is nested inside the
     * fragment.
     */
    private class DeleteDialogCoroutine(
        private val fragment: HighlightListFragment,
        private val item: MarkEntry<BibleHighlightEntity>
    ) {

        fun showDeleteDialog() {
            val dialog = CommonDialog.DialogFactory.newFromResources(
                StringIds.bible_select_menu_highlight_delete_not_done,
                object : CommonDialog.ConfirmCallback() {
                    override fun onConfirm() {
                        val viewModel = fragment.viewModel
                        val entity = item.value
                        // Running in viewModelScope, not the fragment's lifecycleScope, lets the
                        // delete continue if the fragment is destroyed after confirming.
                        viewModel.viewModelScope.launch { deleteHighlightContinuation(viewModel, entity) }
                    }
                },
                confirmRes = StringIds.bible_select_menu_highlight_delete_yes,
            )
            dialog.showSafely(fragment.childFragmentManager, null)
        }
    }

    private class DebouncedClickListener(private val target: TextView) : View.OnClickListener {
        override fun onClick(v: View) {
            // The last accepted click time is kept as a tag on the view. A missing or non-Long tag
            // counts as 0, so the first click always passes.
            val lastClick = target.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L

            // Ignore clicks that follow the previous one within 600 ms.
            if (SystemClock.elapsedRealtime() - lastClick < 600L) return

            // Passes no book, chapter, verse or source, unlike the row click.
            BiblePlayerBinder.moduleBinder.onChooseBible(null, null, null, null)
            // The time is recorded only after a click is accepted, so ignored clicks do not extend
            // the 600 ms window.
            ClickTagUtils.setClickTime(target, ClickTimeResIds.lastClickTime)
        }
    }
}

/*
 * Shows the saved bookmarks and lets the user open or delete them. In onCreate, the bookmark DAO's
 * rows pass through LoadDataWrapFlow with their start and end verse ids and the shared
 * BibleMarkVM. While the fragment is resumed, each emitted list replaces MarkAdapter's data and
 * switches the screen between the list and an empty view. A row tap opens its chapter in the
 * reader, while the delete icon first asks for confirmation through CommonDialog and then deletes
 * in the view model's scope. The recycler view also gets a MarkItemActionHandler, which adds
 * footers to this same adapter.
 */
package app.bible.lists

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.DrawableRes
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.BiblePlayerBinder
import app.bible.ChooseBibleResultEvent
import app.bible.mark.BibleMarkVM
import app.bible.mark.deleteMarkContinuation
import app.bible.mark.LoadDataWrapFlow
import app.click.ClickTagUtils
import app.core.CommonDialog
import app.core.StringIds
import app.dialog.BaseViewBindingFragment
import app.ids.ClickTimeResIds
import app.ui2.applyInsetsAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutEmptyMarkBinding
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutEmptyRvBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BibleMarkListFragment : BaseViewBindingFragment<LayoutEmptyRvBinding>() {

    /**
     * The lazy delegate makes sure the stub is inflated only once, on first access, because a
     * ViewStub cannot be inflated twice. Its button is guarded by SafeClickListener.
     */
    private val emptyView by lazy {
        LayoutEmptyMarkBinding.bind(binding!!.emptyStub.inflate()).apply {
            ivIcon.setImageResource(DrawableRes.svg_label2)
            tvContent.setText(StringIds.more_mynotes_no_add_bookmarks)
            btn.setText(StringIds.more_mynotes_add_bookmark)
            btn.setOnClickListener(SafeClickListener(btn))
        }.root
    }
    /**
     * MarkItemActionHandler reads this adapter from outside the class, so it cannot be private.
     */
    val adapter by lazy { MarkAdapter() }

    private val viewModel: BibleMarkVM by activityViewModels()

    override fun initViews(state: Bundle?) {
        binding?.also { b ->
            b.recyclerView.layoutManager = LinearLayoutManager(context)
            b.recyclerView.adapter = adapter as MarkAdapter
            b.recyclerView.applyInsetsAction(MarkItemActionHandler(this))
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        lifecycleScope.launch {
            LoadDataWrapFlow(
                viewModel.bookmarkDao.getAll(),
                { (it as BibleBookmarkEntity).verseId },
                { (it as BibleBookmarkEntity).endVerseId },
                viewModel
            ).flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as MarkAdapter).setList(it as List<BibleMarkVM.MarkEntry<BibleBookmarkEntity>>)
                    // Both branches touch emptyView, so the first emission inflates it whatever
                    // the list size. Its root must be a LinearLayout, or the cast throws.
                    if (it.isEmpty()) {
                        (emptyView as LinearLayout).visibility = View.VISIBLE
                        binding?.recyclerView?.visibility = View.GONE
                    } else {
                        (emptyView as LinearLayout).visibility = View.GONE
                        binding?.recyclerView?.visibility = View.VISIBLE
                    }
                }
        }
    }

    inner class MarkAdapter : BaseQuickAdapter<BibleMarkVM.MarkEntry<BibleBookmarkEntity>, BaseViewHolder>(LayoutRes.item_mark_list) {
        init {
            addChildClickViewIds(IdRes.cl_item)
            addChildClickViewIds(IdRes.iv_delete)
            // The row goes back to its chapter in the reader; the icon removes the bookmark.
            setOnItemChildClickListener { _, view, position ->
                val entry = data[position]
                when (view.id) {
                    // Opens the reader at the first verse of the bookmark's range and tags the
                    // request with the BOOKMARKS source.
                    IdRes.cl_item -> entry.verses.first().let {
                        BiblePlayerBinder.moduleBinder.onChooseBible(it.bookNumber, it.chapterNumber, it.verseNumber, ChooseBibleResultEvent.Source.BOOKMARKS)
                    }
                    // Nothing is deleted until the user confirms the dialog.
                    IdRes.iv_delete -> DeleteBookmarkDialogCoroutine(entry).run()
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: BibleMarkVM.MarkEntry<BibleBookmarkEntity>) {
            holder.setText(IdRes.tv_content, item.verses.first().content)
            holder.setText(
                IdRes.tv_from,
                "${item.book.bookName} ${item.verses.first().chapterNumber}"
            )
            holder.setImageResource(IdRes.iv_delete, DrawableRes.svg_label2)
        }
    }

    /**
     * Handles the delete confirmation for one bookmark: run shows the dialog, and the confirm
     * callback performs the delete.
     */
    inner class DeleteBookmarkDialogCoroutine(private val entry: BibleMarkVM.MarkEntry<BibleBookmarkEntity>) {

        fun run() {
            CommonDialog.newFromResources(
                StringIds.bible_select_menu_bookmark_delete_not_undone,
                callback = object : CommonDialog.ConfirmCallback() {
                    override fun onConfirm() {
                        val entity = entry.value
                        // This runs in the activity-scoped view model's scope, so the delete is
                        // not cancelled if this fragment or its dialog goes away first. The row
                        // leaves the list only when the DAO flow emits again, because nothing here
                        // removes it from the adapter.
                        viewModel.viewModelScope.launch { deleteMarkContinuation(viewModel, entity) }
                    }
                },
                confirmRes = StringIds.bible_select_menu_bookmark_delete_yes
            ).showSafely(childFragmentManager, null)
        }
    }

    // Ignores clicks that come within 600 ms of the last recorded one.
    class SafeClickListener(private val view: TextView) : View.OnClickListener {
        override fun onClick(v: View) {
            // A missing or non-Long tag reads as 0, so the first click passes. For example, if the
            // last click was at 10,000 ms, a click at 10,400 ms is dropped (400 < 600) and one at
            // 10,700 ms goes through.
            val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                return
            }
            BiblePlayerBinder.moduleBinder.onChooseBible(null, null, null, null)
            // The click is stamped after the action, under the same tag key the check above reads.
            ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
        }
    }
}

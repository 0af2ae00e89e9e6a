/*
 * Shows the user's Bible notes as a list, or an empty-state panel when there are none. onCreate
 * collects notes from the activity-scoped BibleMarkVM through LoadDataWrapFlow, sorts them and
 * hands them to NoteListAdapter. The adapter's child clicks open, edit or delete a note, and a
 * delete goes through NoteDeleteCallback to the view model's noteDao. The empty panel's button
 * calls the module binder through DebouncedClickListener.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.Intent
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
import app.dialog.BaseViewBindingFragment
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.BiblePlayerBinder
import app.click.ClickTagUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutEmptyMarkBinding
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutEmptyRvBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import app.core.CommonDialog
import app.core.DrawableRes
import app.core.StringIds
import app.ids.ClickTimeResIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui2.fitBottomInset
import app.bible.mark.BibleMarkVM
import app.bible.mark.LoadDataWrapFlow

class BibleNoteListFragment : BaseViewBindingFragment<LayoutEmptyRvBinding>() {

    /**
     * Scoped to the activity, so this list shares its marks, sort state and note DAO with other
     * screens of the same activity.
     */
    private val viewModel by activityViewModels<BibleMarkVM>()

    /**
     * Inflated only on first use, because a stub can be inflated once. It needs the binding to
     * exist, which holds while the resumed collector touches it.
     */
    private val emptyView by lazy {
        LayoutEmptyMarkBinding.bind(binding!!.emptyStub.inflate()).apply {
            ivIcon.setImageResource(DrawableRes.svg_edit_entrance)
            tvContent.setText(StringIds.more_mynotes_no_add_notes)
            btn.setText(StringIds.more_mynotes_mark_button)
            btn.setOnClickListener(DebouncedClickListener(btn))
        }.rootView
    }

    internal val adapter by lazy { NoteListAdapter() }

    inner class NoteListAdapter() : BaseQuickAdapter<BibleMarkVM.MarkEntry<BibleNoteEntity>, BaseViewHolder>(LayoutRes.item_note_list,null) {
        init {
            addChildClickViewIds(IdRes.cl_item)
            addChildClickViewIds(IdRes.iv_edit)
            addChildClickViewIds(IdRes.iv_delete)
            // The row opens the note, the pen its editor; the bin asks before deleting it.
            setOnItemChildClickListener { _, view, position ->
                val entry = data[position]
                val title = BibleMarkVM.buildNoteTitle(entry)
                // Copied into an ArrayList because putStringArrayListExtra takes the verse texts
                // as that type.
                val lines = ArrayList(entry.verses.map { it.content })
                when (view.id) {
                    IdRes.cl_item -> startActivity(
                        Intent(requireContext(), BibleNoteDetailActivity::class.java).putExtra("TITLE", title)
                            .putStringArrayListExtra("TEXT", lines).putExtra("NOTE", entry.value)
                    )
                    IdRes.iv_edit -> BibleNoteEditActivity.BibleNoteEditLauncher.start(requireContext(), title, lines, entry.value)
                    IdRes.iv_delete -> CommonDialog.newFromResources(StringIds.bible_select_menu_notes_delete_not_undone, NoteDeleteCallback(this@BibleNoteListFragment, entry))
                        .showSafely(childFragmentManager, null)
                }
            }
        }

        override fun convert(
            holder: BaseViewHolder,
            item: BibleMarkVM.MarkEntry<BibleNoteEntity>
        ) {
            holder.run {
                // Set visible on every bind because rows are recycled.
                setVisible(IdRes.iv_edit, true)
                // Puts one verse on each line, so a note over three verses shows three lines.
                setText(IdRes.tv_content, item.verses.joinToString("\n", transform = { it.content }))
                setText(IdRes.tv_note, item.value.content)
                setText(IdRes.tv_from, BibleMarkVM.buildNoteTitle(item))
            }
        }
    }

    class NoteDeleteCallback(
        private val fragment: BibleNoteListFragment,
        private val entry: BibleMarkVM.MarkEntry<BibleNoteEntity>
    ) : CommonDialog.ConfirmCallback() {
        /**
         * Runs in the view model's scope, so the delete is not cancelled when the dialog or this
         * fragment goes away. The rows change only when the collector in onCreate receives new
         * data.
         */
        override fun onConfirm() {
            val viewModel = fragment.viewModel
            val entity = entry.value
            viewModel.viewModelScope.launch {
                viewModel.noteDao.delete(entity)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            recyclerView.fitBottomInset()
        }
    }

    /**
     * Drops a click that comes within 600 ms of the last accepted one, using a time kept in the
     * view's tag. For example, if a click is accepted at 10000, a click at 10400 is ignored
     * because 400 < 600, and a click at 10700 passes.
     */
    class DebouncedClickListener(private val view:TextView) : View.OnClickListener{
        override fun onClick(v: View) {
            val lastClickTime =
                (view.getTag(ClickTimeResIds.lastClickTime) as? Long) ?: 0L
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 600L) {
                return  // ignore click
            }

            BiblePlayerBinder.moduleBinder.onChooseBible(null, null, null, null)

            // Stamped only after an accepted click, so ignored taps do not extend the wait.
            ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in the fragment's own scope. flowWithLifecycle stops collecting below RESUMED
        // and restarts on return, and collectLatest drops unfinished work when a newer list
        // arrives.
        lifecycleScope.launch {
            val viewModel = viewModel
            // The two lambdas read each note's start and end verse ids for LoadDataWrapFlow.
            val flow = LoadDataWrapFlow(
                viewModel.noteDao.getAll(),
                { (it as BibleNoteEntity).verseId },
                { (it as BibleNoteEntity).endVerseId },
                viewModel
            )
            flow.flowWithLifecycle(lifecycle,Lifecycle.State.RESUMED).collectLatest {
                @Suppress("UNCHECKED_CAST")
                adapter.setList(viewModel.sortMarks(it as List<BibleMarkVM.MarkEntry<BibleNoteEntity>>))
                if (it.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                } else {
                    emptyView.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                }
            }
        }
        // Only redraws the current rows; their order changes the next time the collector runs
        // sortMarks.
        viewModel.sortByBookState.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Shows the Bible book list for choosing a book, backed by the activity-scoped ChooseBibleVM. The
 * books load once into whichever adapter is current. After that, the OT and NT labels or the
 * search box replace the list, and a tap selects a book and moves the host pager to the chapter
 * tab. The dark-mode state picks a one-column list or a three-column grid, and switching carries
 * the current rows over to the other adapter. Both adapters draw rows through bindBookItem, so
 * highlighting and last-read colouring match in either layout.
 */
package app.bible.lists

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.BiblePreferences
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.mark.ChooseBibleVM
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import app.core.ColorRes
import app.dialog.BaseViewBindingFragment
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils
import app.ui2.applyInsetsAction
import app.ui2.applyMarginWhen
import app.ui2.setTextColorRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.FragmentBookChooseBinding
import kotlinx.coroutines.launch

class BookChooseFragment : BaseViewBindingFragment<FragmentBookChooseBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity gets this same instance and
     * its selectedBookState.
     */
    private val viewModel: ChooseBibleVM by activityViewModels()

    fun getBookViewModel(): ChooseBibleVM = viewModel

    /**
     * The adapter currently attached to the recycler view: null until setListLayout runs, then
     * either linearAdapter or gridAdapter.
     */
    private var adapter: BaseQuickAdapter<ChooseBibleVM.BibleBookWrap, com.chad.library.adapter.base.viewholder.BaseViewHolder>? = null

    /**
     * Read once when the fragment is created and afterwards changed only by selectBook; it decides
     * which row is drawn in c6 and, in the launch block, the starting tab.
     */
    private var lastReadBookId = BiblePreferences.lastReadBible.lastReadBookID

    private val highlightColor by lazy {
        ContextCompat.getColor(requireContext(), ColorRes.c5)
    }

    /**
     * Called from both adapters' convert for each row, so each colour is set on both branches to
     * overwrite what a recycled holder showed before.
     */
    fun bindBookItem(holder: BaseViewHolder, item: ChooseBibleVM.BibleBookWrap) {
        val progressView = holder.getView<TextView>(IdRes.tv_progress)
        progressView.text = "${item.progress}%"
        // Reads the live search text, so the highlight matches the filter applied in
        // afterTextChanged.
        val query = binding?.searchEdit?.text?.toString() ?: ""
        val itemView = holder.getView<TextView>(IdRes.tv_item)
        val book = item.book
        // Highlights every case-insensitive match of the search text in the book name
        val bookName: CharSequence = if (query.isBlank()) {
            book.bookName
        } else {
            val name = book.bookName
            val spannable = SpannableString(name)
            var start = name.indexOf(query, 0, ignoreCase = true)
            while (start >= 0) {
                val end = query.length + start
                spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching again from end keeps matches non-overlapping: query "jo" in "John"
                // spans 0..2, then the search from 2 finds nothing and the loop stops.
                start = name.indexOf(query, end, ignoreCase = true)
            }
            spannable
        }
        itemView.text = bookName
        if (book.bookNumber == lastReadBookId) {
            itemView.setTextColorRes(ColorRes.c6)
            progressView.setTextColorRes(ColorRes.c6)
        } else {
            itemView.setTextColorRes(ColorRes.i1)
            progressView.setTextColorRes(ColorRes.i1)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let { b ->
            b.otNtLayout.applyMarginWhen(true)

            setListLayout(getBookViewModel().darkMode)

            b.otTextView.setOnClickListener {
                // Skips taps within 600 ms of the last recorded one; the time is stored only after
                // the list has been replaced.
                if (SystemClock.elapsedRealtime() - (it.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return@setOnClickListener
                b.otTextView.setTextColorRes(ColorRes.c5)
                b.ntTextView.setTextColorRes(ColorRes.i1_2)
                adapter?.setList(getBookViewModel().filterBooks(true))
                ClickTagUtils.setClickTime(it, ClickTimeResIds.lastClickTime)
            }

            b.ntTextView.setOnClickListener {
                if (SystemClock.elapsedRealtime() - (it.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return@setOnClickListener
                b.ntTextView.setTextColorRes(ColorRes.c5)
                b.otTextView.setTextColorRes(ColorRes.i1_2)
                adapter?.setList(getBookViewModel().filterBooks(false))
                ClickTagUtils.setClickTime(it, ClickTimeResIds.lastClickTime)
            }

            b.searchEdit.setOnEditorActionListener(EditorActionListener())

            b.searchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val query = binding?.searchEdit?.text?.toString()
                    adapter?.let { currentAdapter ->
                        var books: List<ChooseBibleVM.BibleBookWrap> = getBookViewModel().bookProgressList
                        if (!query.isNullOrBlank()) {
                            books = books.filter {
                                it.book.bookName.contains(query, ignoreCase = true)
                            }
                        }
                        currentAdapter.setList(books)
                    }

                    binding?.let {
                        // The OT and NT labels stay hidden while any search text is present.
                        it.otNtLayout.visibility = if (binding?.searchEdit?.text.isNullOrBlank()) View.VISIBLE else View.GONE
                    }
                }
            })
        }

        lifecycleScope.launch {
            // Copies the books into a new ArrayList for setNewInstance, and the tab choice below
            // runs only after getBooks returns; with no adapter set, the list is left untouched.
            adapter?.setNewInstance(ArrayList(getBookViewModel().getBooks()))
            // Switch to the New Testament tab for books numbered 40 and above
            if (lastReadBookId >= 40) {
                // performClick passes through the same 600 ms tag check as a real tap.
                binding?.ntTextView?.performClick()
            }
        }
        getBookViewModel().darkModeState.observe(viewLifecycleOwner, Observer {
            setListLayout(it)
        })
    }

    private val linearAdapter by lazy {
        ListBookAdapter()
    }

    private val gridAdapter by lazy {
        GridBookAdapter()
    }

    fun setListLayout(dark: Boolean) {
        val b = binding ?: return

        // Dark mode gives a single-column list; otherwise the layout is a three-column grid.
        val layoutManager = if (dark) LinearLayoutManager(context) else GridLayoutManager(context, 3)
        b.recyclerView.layoutManager = layoutManager

        val newAdapter = if (dark) linearAdapter else gridAdapter
        b.recyclerView.applyInsetsAction(
            BookChooseLayoutListener(b, this, newAdapter)
        )
        b.recyclerView.adapter = newAdapter
        // The old adapter's data must be read before the field is reassigned on the next line;
        // when the mode is unchanged, this sets the same adapter's own data back.
        newAdapter.setList(adapter?.data)
        adapter = newAdapter
    }

    /**
     * The index is a position in the current adapter's data, and an index outside it throws. The
     * method writes the book number to selectedBookState and lastReadBookId, then redraws all rows
     * so the c6 colour moves to the new book.
     */
    fun selectBook(index: Int) {
        adapter?.let {
            val item = it.data[index]
            getBookViewModel().selectedBookState.value = item.book.bookNumber
            lastReadBookId = item.book.bookNumber
            it.notifyDataSetChanged()
        }
    }

    /** A tapped book is selected and the chapters page opens. */
    fun openChapters(index: Int) {
        // selectBook runs first so the selection is stored before the pager switches; the next
        // line requires the host to be ChooseBibleActivity.
        selectBook(index)
        (requireActivity() as ChooseBibleActivity).binding.vp.currentItem = ChooseBibleActivity.Tab.CHAPTER.ordinal
    }

    /**
     * Grid rows use item_book_list_2; a tap on any row opens the chapters for that position.
     */
    inner class GridBookAdapter :
        BaseQuickAdapter<ChooseBibleVM.BibleBookWrap, com.chad.library.adapter.base.viewholder.BaseViewHolder>(
            LayoutRes.item_book_list_2
        ) {
        init {
            setOnItemClickListener { _, _, position -> openChapters(position) }
        }

        override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: ChooseBibleVM.BibleBookWrap) {
            bindBookItem(holder, item)
        }
    }

    inner class ListBookAdapter :
        BaseQuickAdapter<ChooseBibleVM.BibleBookWrap, com.chad.library.adapter.base.viewholder.BaseViewHolder>(
            LayoutRes.item_book_list
        ) {
        init {
            setOnItemClickListener { _, _, position -> openChapters(position) }
        }

        override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: ChooseBibleVM.BibleBookWrap) {
            // Hides the divider on the first row only.
            holder.setVisible(IdRes.v_divider, getItemPosition(item) != 0)

            bindBookItem(holder, item)
        }
    }

}

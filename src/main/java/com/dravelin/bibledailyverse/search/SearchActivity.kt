/*
 * Runs a keyword search over Bible verses and books and shows exactly one of three panels: the
 * search history, an empty message or the result list. setupContent wires the search bar
 * listeners, the result adapter with its count header, the history list fed from the view model's
 * DAO flow, and a topics coroutine. search hides the keyboard, picks the keyword and loads results
 * in lifecycleScope. Result rows highlight the view model's keyword. Tapping a row passes its
 * book, chapter and verse to SearchLauncher.moduleBinder and closes the screen.
 */
package com.dravelin.bibledailyverse.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.EventLogger
import app.core.StringIds
import app.search.dao.SearchHistoryEntity
import app.search.topic.BackClickListener
import app.search.topic.ClearSearchClickListener
import app.search.topic.InitTopicsCoroutine
import app.search.topic.InsetsPaddingListener
import com.dravelin.bibledailyverse.R.layout as LayoutIds
import app.search.topic.RemoveHistoryClickListener
import app.search.topic.ResetSearchClickListener
import app.search.topic.SearchEditorActionListener
import app.search.topic.SearchTextWatcher
import com.dravelin.bibledailyverse.R.id as ViewIds
import app.search.topic.SearchLauncher
import app.ui2.ColorMapper
import app.util2.CommonUtils
import app.ui.BaseBindingActivity
import app.ui2.applyInsetsAction
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.search.databinding.ActivitySearchBinding
import com.dravelin.bibledailyverse.search.databinding.HeaderSearchResultBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchActivity : BaseBindingActivity<ActivitySearchBinding>() {
    /**
     * A null keywordOverride means the edit text's text is searched. A non-null value, such as a
     * tapped history entry, is first written into the edit text. A blank keyword returns after the
     * keyboard is hidden and focus cleared, so the visible panel stays as it was.
     */
    fun search(keywordOverride: String? = null) {
        EventLogger.logEventWithCode("search_done")

        // hide soft input
        window?.apply {
            // hideSoftInputFromWindow needs a window token, so a view is needed even when nothing
            // has focus.
            var focusView = currentFocus
            if (focusView == null) {
                val container = decorView
                // The zero-size EditText tagged "keyboardTagView" is added to the decor view only
                // once and is found again by its tag on later calls.
                focusView = container.findViewWithTag<View>("keyboardTagView")
                if (focusView == null) {
                    focusView = EditText(context)
                    focusView.tag = "keyboardTagView"
                    (container as ViewGroup).addView(focusView, 0, 0)
                }
                focusView.requestFocus()
            }
            (Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(focusView.windowToken, 0)
        }

        binding.searchBar.apply {
            if (keywordOverride != null) {
                etSearch.setText(keywordOverride)
            }
            etSearch.clearFocus()
        }
        // For example, an override "love" gives "love", while a null override with the edit text "
        // " gives a blank keyword and returns.
        val keyword = keywordOverride ?: binding.searchBar.etSearch.text.toString()
        if (keyword.isBlank()) {
            return
        }
        // The query runs in a coroutine tied to the activity's lifecycle, so it is cancelled if
        // the activity is destroyed.
        lifecycleScope.launch {
            val result = viewModel.searchVerses(keyword)
            if (result.isEmpty()) {
                showOnly(binding.tvEmpty)
            } else {
                val resultList = binding.resultRv
                showOnly(resultList)
                resultAdapter.setList(result)
                // For 3 results, topic_results is formatted with "3". tvEmpty uses the same string
                // with "0".
                headerBinding.countText.text = getString(StringIds.topic_results, result.size.toString())
            }
        }
    }

    /**
     * Views are compared by reference, so passing any other view hides all three panels.
     */
    fun showOnly(view: View) {
        binding.also {
            it.searchHistory.root.visibility = if (view == it.searchHistory.root) View.VISIBLE else View.GONE
            it.tvEmpty.visibility = if (view == it.tvEmpty) View.VISIBLE else View.GONE
            it.resultRv.visibility = if (view == it.resultRv) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEventIfNoBundle("search_show", null, savedInstanceState)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.searchBar.apply {
            // Before attach the root window insets are not available, so InsetsPaddingListener
            // applies the top padding later. Once attached, the padding is set right away.
            if (!clSearchBar.isAttachedToWindow) {
                clSearchBar.addOnAttachStateChangeListener(
                    InsetsPaddingListener(
                        view = clSearchBar,
                        binding = this,
                        activity = this@SearchActivity
                    )
                )
            } else {
                // rootWindowInsets can be null, and the !! would throw. runCatching swallows that,
                // so the padding stays unchanged.
                runCatching {
                    clSearchBar.setPadding(
                        clSearchBar.paddingLeft,
                        WindowInsetsCompat.toWindowInsetsCompat(window.decorView.rootWindowInsets!!, null).systemWindowInsetTop,
                        clSearchBar.paddingRight,
                        clSearchBar.paddingBottom
                    )
                }
            }

            ivDelete.setOnClickListener(ClearSearchClickListener(ivDelete, this))
            ivSearch.setOnClickListener(ResetSearchClickListener(ivSearch, this@SearchActivity))
            ivBack.setOnClickListener(BackClickListener(ivBack, this@SearchActivity))

            etSearch.hint = getString(StringIds.topic_try_type)
            etSearch.addTextChangedListener(
                SearchTextWatcher(
                    binding,
                    this@SearchActivity,
                    this
                )
            )
            etSearch.setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
        }

        // The footer spacer is replaced each time the insets action runs.
        binding.resultRv.applyInsetsAction { _, _, _, index ->
            resultAdapter.setFooterView(CommonUtils.helpers.createSpacerView(this@SearchActivity, ColorMapper.map(index), true))
        }
        binding.resultRv.adapter = resultAdapter
        binding.tvEmpty.text = getString(StringIds.topic_results, "0")


        // Topic loading runs in its own coroutine, so it does not hold up the rest of this setup.
        lifecycleScope.launch {
            InitTopicsCoroutine(this@SearchActivity).run()
        }

        binding.searchHistory.apply {
            ivDelete.setOnClickListener(RemoveHistoryClickListener(ivDelete, this@SearchActivity))

            val layoutManager = FlexboxLayoutManager(this@SearchActivity)
            rvHistory.layoutManager = layoutManager
            rvHistory.adapter = historyAdapter

            lifecycleScope.launch {
                // collectLatest redraws the list on each emission of the history table, and the
                // title row is hidden while the list is empty.
                viewModel.historyDao.value.observeAll().collectLatest {
                    llHistoryTitle.isVisible = it.isNotEmpty()
                    historyAdapter.setList(it)
                }
            }
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the instance survives configuration changes.
     */
    val viewModel: SearchViewModel by viewModels()

    private inner class HistoryAdapter(layoutResId: Int, data: MutableList<SearchHistoryEntity>?) :
        BaseQuickAdapter<SearchHistoryEntity, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: SearchHistoryEntity) {
            holder.setText(ViewIds.tv_item, item.content)
        }
    }

    /**
     * Built on first access in setupContent.
     */
    private val historyAdapter: HistoryAdapter by lazy {
        HistoryAdapter(LayoutIds.item_search_history, null).apply {
            // A history entry is searched again.
            setOnItemClickListener { _, _, position -> search(data[position].content) }
        }
    }

    /**
     * Inflated once and added as the result adapter's header, so search only needs to update its
     * count text.
     */
    private val headerBinding: HeaderSearchResultBinding by lazy {
        HeaderSearchResultBinding.inflate(layoutInflater)
    }

    /**
     * An item with a verse shows the highlighted verse text and its reference. An item without a
     * verse is a book match: the content view is hidden and the highlighted book name is shown
     * instead.
     */
    private inner class SearchResultAdapter :
        BaseQuickAdapter<SearchViewModel.SearchResultItem, BaseViewHolder>(
            LayoutIds.item_search_result
        ) {
        override fun convert(holder: BaseViewHolder, item: SearchViewModel.SearchResultItem) {
            holder.setGone(ViewIds.tv_content, item.verse == null)
            with(this@SearchActivity) {
                val book: BibleBook = item.book
                val verse: BibleVerse? = item.verse
                verse?.also {
                    holder.setText(
                        ViewIds.tv_content,
                        highlightKeyword(it.content, viewModel.keyword)
                    )
                    // For example, book "John" with chapter 3 and verse 16 gives "John 3:16".
                    holder.setText(
                        ViewIds.tv_from,
                        "${book.bookName} ${it.chapterNumber}:${it.verseNumber}"
                    )
                } ?: run {
                    holder.setText(
                        ViewIds.tv_from,
                        highlightKeyword(book.bookName, viewModel.keyword)
                    )
                }
            }
        }

        private val highlightColor by lazy {
            Color.parseColor("#FE760B")
        }

        /**
         * Colors every case-insensitive match and resumes searching at the end of each match, so
         * matches never overlap. For "Love one another; love" and "love", the spans are [0,4) and
         * [18,22).
         */
        fun highlightKeyword(text: String, keyword: String): SpannableString {
            val result = SpannableString(text)
            var fromIndex = 0
            var index = text.indexOf(keyword, fromIndex, ignoreCase = true)
            while (index >= 0) {
                val end = index + keyword.length
                result.setSpan(
                    ForegroundColorSpan(highlightColor),
                    index,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fromIndex = end
                index = text.indexOf(keyword, fromIndex, ignoreCase = true)
            }
            return result
        }
    }

    private val resultAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter().apply {
            addHeaderView(headerBinding.root)
            // A result opens the Bible tab at its verse (the first verse of the book for a book).
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                SearchLauncher.moduleBinder.applySelection(item.book.bookNumber, item.verse?.chapterNumber ?: 1, item.verse?.verseNumber ?: 1)
                finish()
            }
        }
    }
}

/*
 * Responds to each finished edit of the search field. A blank query brings back the history panel
 * if it is gone, and the delete icon shows only while the query holds non-blank text.
 */
package app.search.topic

import android.text.Editable
import android.text.TextWatcher
import com.dravelin.bibledailyverse.search.SearchActivity
import com.dravelin.bibledailyverse.search.databinding.ActivitySearchBinding
import com.dravelin.bibledailyverse.search.databinding.LayoutSearchBarBinding

class SearchTextWatcher(
    private val binding: ActivitySearchBinding,
    private val activity: SearchActivity,
    private val searchBarBinding: LayoutSearchBarBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // An empty query brings the search history back if it is hidden.
        if (s == null || s.isBlank()) {
            val historyRoot = binding.searchHistory.root
            // 8 is View.GONE. A panel that is INVISIBLE (4) is left as it is.
            if (historyRoot.visibility == 8) {
                activity.showOnly(historyRoot)
            }
        }
        searchBarBinding.ivDelete.visibility =
            if (s != null && !s.isBlank()) 0 else 8
    }
}

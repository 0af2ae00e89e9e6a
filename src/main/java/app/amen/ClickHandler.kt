package app.amen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.EventLogger
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.amen.AmenImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Kind 0 needs an AmenImageView and a String. Any other kind needs a BaseViewHolder and a BaseQuickAdapter.
 * Wrong types throw ClassCastException.
 */
class ClickHandler(val kind: Int, val first: Any, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val result = first as AmenImageView
                val word = second as String
                EventLogger.logEventWithCode(4, "bible_show_from", "verse")
                // Cancel the previous reload so only the latest click's job runs.
                result.pendingJob?.cancel(null)
                result.pendingJob = MainScope().launch {
                    reloadAmenImage(word)
                }
            }

            else -> {
                val baseViewHolder = first as BaseViewHolder
                val adapter = second as BaseQuickAdapter<*, *>
                val position = baseViewHolder.bindingAdapterPosition
                // A holder without an adapter position has no row to report, so the click is
                // dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // When adapter.hasHeaderLayout() is true, one row precedes the data, so position 3 maps to index
                // 2.
                val headerLayoutCount = (if (adapter.hasHeaderLayout()) 1 else 0)
                val v = position - headerLayoutCount
                adapter.getOnItemClickListener()?.onItemClick(adapter, view, v)
            }
        }
    }
}

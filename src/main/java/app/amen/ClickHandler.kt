package app.amen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.EventLogger
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.amen.AmenImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import p7.o_2

/**
 * Kind 0 needs an AmenImageView and a String. Any other kind needs a BaseViewHolder and an o_2.
 * Wrong types throw ClassCastException.
 */
class ClickHandler(val kind: Int, val first: Any, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val result = first as AmenImageView
                val word = second as String
                EventLogger.logEvent(4, "bible_show_from", "verse")
                // Cancel the previous reload so only the latest click's job runs.
                result.mPendingJob?.cancel(null)
                result.mPendingJob = MainScope().launch {
                    ReloadAmenImage(word)
                }
            }

            else -> {
                val baseViewHolder = first as BaseViewHolder
                val adapter = second as o_2<*, *>
                val position = baseViewHolder.bindingAdapterPosition
                // A holder without an adapter position has no row to report, so the click is
                // dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // When adapter.C() is true, one row precedes the data, so position 3 maps to index
                // 2.
                val headerLayoutCount = (if (adapter.C()) 1 else 0)
                val v = position - headerLayoutCount
                adapter.h?.d(adapter, view, v)
            }
        }
    }
}

/*
 * Forwards a copy-button click to the image view's optional copy callback, passing the current
 * text of the binding's content field. Clicks within 600 ms of the previous handled click are
 * dropped; the timestamp is kept in the button's view tag.
 */
package app.amen

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.module.amen.AmenImageView
import com.dravelin.bibledailyverse.module.amen.databinding.AmenImageViewBinding
import app.click.ClickTagUtils

class CopyClickListener(
    val copyView: AppCompatImageView,
    val amenImage: AmenImageView,
    val binding: AmenImageViewBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within 600 ms of the last handled one
        if (SystemClock.elapsedRealtime() - (copyView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return
        amenImage.onClickCopy?.invoke(binding.content.text.toString())
        // The time is stored only after a handled click. A missing tag reads as 0, so the first
        // click always passes.
        ClickTagUtils.setClickTime(copyView, ClickTimeResIds.lastClickTime)
    }
}

/*
 * Forwards a share-button click to the image view's optional share callback. Clicks within 600 ms
 * of the last handled one are ignored, using a timestamp in the button's view tag that is
 * refreshed only after a handled click.
 */
package app.amen

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.module.amen.AmenImageView
import app.click.ClickTagUtils

class ShareClickListener(
    val shareView: AppCompatImageView,
    val amenImage: AmenImageView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within 600 ms of the last handled one
        if (SystemClock.elapsedRealtime() - (shareView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return
        amenImage.onClickShare?.invoke()
        ClickTagUtils.setClickTime(shareView, ClickTimeResIds.lastClickTime)
    }
}

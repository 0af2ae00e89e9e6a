/*
 * A list row view showing one Devotion: bind fills the bound image, title, view count and like
 * count, and makes the whole row report that devotion to the given callback when tapped.
 */
package devotion

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui2.ViewBindingDelegate
import app.ui2.dpToPx
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.module.me.Devotion
import com.dravelin.bibledailyverse.module.me.databinding.DevotionItemViewBinding

class DevotionItemView(context: Context) : ConstraintLayout(context, null, 0, 0) {

    private val binding by ViewBindingDelegate(DevotionItemViewBinding::class.java, this)

    fun bind(devotion: Devotion, onClick: (Devotion) -> Unit) {
        binding.run {
            // The image is drawn with corners rounded by 6 dp, converted to pixels for this
            // device.
            ImgUtils.loadInto(iv, devotion.imageUrl, arrayOf(RoundedCorners(6.dpToPx())))
            tvTitle.text = devotion.title
            tvView.text = devotion.viewCount
            tvLike.text = devotion.likeCount
        }
        // Each bind replaces the previous click listener, so a reused view reports only its latest
        // devotion.
        setOnClickListener { onClick(devotion) }
    }
}

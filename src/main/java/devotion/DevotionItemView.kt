package devotion

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.bitmap.RoundedCornersTransform
import app.transform.ImageTransform
import app.ui2.ViewBindingDelegate
import app.ui2.ColorMapper
import app.util2.ImgUtils
import app.resource.dao.ResourceActionFunction
import com.dravelin.bibledailyverse.module.me.Devotion
import com.dravelin.bibledailyverse.module.me.databinding.DevotionItemViewBinding

class DevotionItemView(context: Context) : ConstraintLayout(context, null, 0, 0) {

    private val binding by ViewBindingDelegate(DevotionItemViewBinding::class.java, this)

    fun bind(devotion: Devotion, onClick: ResourceActionFunction) {
        binding.run {
            // The corner radius comes from ColorMapper.map(6). It is applied on load through
            // ImgUtils.
            ImgUtils.loadInto(iv, devotion.imageUrl, arrayOf<ImageTransform>(RoundedCornersTransform(ColorMapper.map(6))))
            titleText.text = devotion.title
            viewText.text = devotion.viewCount
            likeText.text = devotion.likeCount
        }
        // Each bind replaces the previous listener, so a reused view reports the devotion it was
        // last bound to.
        setOnClickListener { onClick(devotion) }
    }
}

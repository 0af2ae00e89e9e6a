package com.dravelin.bibledailyverse.module.mood

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseDialog
import app.mood.ThrottledDismissListener
import app.mood.ThrottledImageClickListener
import app.mood.ThrottledSubmitListener
import com.dravelin.bibledailyverse.module.mood.databinding.MoodDialogBinding
import kotlinx.coroutines.launch

class MoodDialogFragment : BaseDialog<MoodDialogBinding>() {
    interface MoodPickListener {
        fun onMoodPicked(mood: String)
    }

    var refreshIcon: MoodPickListener? = null
    override fun setupViews(view: View) {
        binding?.apply {
            // Each button uses a throttled listener so rapid repeated taps do not trigger the
            // action twice.
            ivRefresh.setOnClickListener(
                ThrottledImageClickListener(
                    ivRefresh, this@MoodDialogFragment
                )
            )

            // Runs in the fragment's lifecycle scope; the text stays as laid out until the fetch
            // returns.
            lifecycleScope.launch {
                tvContent.text = MoodManager.fetchDidYouKnow()
            }

            // Close button
            tvClose.setOnClickListener(
                ThrottledDismissListener(
                    tvClose, this@MoodDialogFragment
                )
            )

            // Share button
            tvShare.setOnClickListener(
                ThrottledSubmitListener(
                    tvShare, this@MoodDialogFragment, this
                )
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}

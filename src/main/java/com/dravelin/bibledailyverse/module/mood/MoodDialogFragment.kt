/*
 * Shows a dialog with refresh, close and share buttons and a text filled asynchronously from
 * MoodManager.fetchDidYouKnow. Each button gets a throttled listener that receives the button and
 * this fragment; the share listener also receives the binding.
 */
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
            refreshButton.setOnClickListener(
                ThrottledImageClickListener(
                    refreshButton, this@MoodDialogFragment
                )
            )

            // Launched in the fragment's lifecycleScope, so the text is set whenever the fetch
            // returns, and the fetch is cancelled if that lifecycle is destroyed first.
            lifecycleScope.launch {
                contentText.text = MoodManager.fetchDidYouKnow()
            }

            // Close button
            closeText.setOnClickListener(
                ThrottledDismissListener(
                    closeText, this@MoodDialogFragment
                )
            )

            // Share button
            shareButton.setOnClickListener(
                ThrottledSubmitListener(
                    shareButton, this@MoodDialogFragment, this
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

/*
 * Shows a study-progress card in one of two states, and both states drive the same bound views.
 * showProgress fills the icon, background and title, hides the subtitle, and shows a tinted
 * progress bar with a two-colour "progress/max" label. showEmpty clears the icon image, uses a
 * fixed background and title, shows a prompt subtitle, and hides both progress views. Each call
 * sets the visibility of the subtitle, bar and label, so either may follow the other.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.DrawableRes
import app.core.ColorRes
import app.core.StringIds
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.module.me.databinding.StudyProgressViewBinding

class StudyProgressView : ConstraintLayout {
    private val binding by ViewBindingDelegate(StudyProgressViewBinding::class.java, this)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    fun showProgress(
        title: String,
        icon: Int,
        iconBackground: Int,
        progress: Int,
        max: Int,
        progressColor: Int
    ) {
        with(binding) {
            this.icon.setImageResource(icon)
            this.icon.setBackgroundResource(iconBackground)
            this.title.setText(title)
            this.subtitle.visibility = View.GONE
            this.progressBar.apply {
                visibility = View.VISIBLE
                // max is set before progress because ProgressBar clamps progress to the current
                // max. With an old max of 100, setting 150 first would leave 100 even after max
                // became 200.
                this.max = max
                this.progress = progress
                // progressColor is used as a colour int, not as a resource id.
                progressTintList = ColorStateList.valueOf(progressColor)
            }
            this.progressDescription.apply {
                visibility = View.VISIBLE
                // The label is built as two spans: progress 3 and max 10 give "3" in c5 and "/10"
                // in i1_5. EXCLUSIVE_EXCLUSIVE stops each colour from spreading onto text added at
                // its edges.
                val text = SpannableStringBuilder()
                text.append(
                    progress.toString(), ForegroundColorSpan(context.getColor(ColorRes.c5)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.append(
                    "/$max", ForegroundColorSpan(context.getColor(ColorRes.i1_5)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = text
            }
        }
    }

    fun showEmpty() {
        with(binding) {
            // Clearing the bitmap leaves only the background drawable showing, which replaces any
            // icon set by showProgress.
            this.icon.setImageBitmap(null)
            this.icon.setBackgroundResource(DrawableRes.svg_study_progress_icon)
            this.title.setText(StringIds.more_study_progress_no)
            this.subtitle.visibility = View.VISIBLE
            this.subtitle.setText(StringIds.more_study_progress_start)
            this.progressBar.visibility = View.GONE
            this.progressDescription.visibility = View.GONE
        }
    }
}

/*
 * Shows a text sharing sheet that reuses the image share bar. The edit entry is hidden, the save
 * slot becomes a copy action and the more slot opens a text share. The text comes from the dialog
 * arguments and is handed to both listeners, and a tap on the background layout dismisses the
 * dialog.
 */
package app.imgshare

import android.view.View
import app.core.DrawableRes
import app.core.StringIds
import app.dialog.BaseDialog
import app.ui2.applyMarginWhen
import com.dravelin.bibledailyverse.framework.databinding.DialogTextShareBinding

class TextShareDialog : BaseDialog<DialogTextShareBinding>() {

    override fun canRestoreState(): Boolean = true

    override fun setupViews(view: View) {
        // requireArguments throws if the dialog has no arguments. A missing key gives a null text,
        // which both listeners accept.
        val text = requireArguments().getString("5a7c9e1b3d5f7h9j")

        binding?.apply {
            layout.apply {
                setOnClickListener(
                    DismissClickListener(
                        this,
                        this@TextShareDialog
                    )
                )
            }

            shareBar.apply {
                root.applyMarginWhen(false, null)
                llEdit.root.apply {
                    visibility = View.GONE
                }
                // The save slot is repurposed: its icon copies the text and closes the dialog, and
                // its label is set to plan_share_more_more.
                llSave.apply {
                    ivIcon.apply {
                        setImageResource(DrawableRes.svg_file_copy_line)
                        setOnClickListener(
                            CopyTextClickListener(
                                this,
                                this@TextShareDialog,
                                text
                            )
                        )
                    }
                    tvTitle.setText(StringIds.plan_share_more_more)
                }

                // This slot shares the text but, unlike the copy action, leaves the dialog open.
                llMore.apply {
                    ivIcon.apply {
                        setImageResource(DrawableRes.svg_more)
                        setOnClickListener(
                            ShareTextClickListener(
                                this,
                                this@TextShareDialog,
                                text
                            )
                        )
                    }
                    tvTitle.setText(StringIds.plan_share_more)
                }
            }
        }
    }

    companion object
}

/*
 * Bottom-sheet menu whose buttons each get a debounced click listener holding a reference to this
 * dialog. Those listeners act through the BibleBindingHolder in listener. Most of them click the
 * matching control on the holder's binding, while the abbreviation listener switches dark mode and
 * closes the holder's dialog. abbreviation picks which of two labels that button shows.
 */
package app.bible.dialog

import android.content.DialogInterface
import android.view.View
import app.core.StringIds
import app.dialog.BaseBottomSheet
import app.util2.CommonUtils
import com.dravelin.bibledailyverse.module.bible.databinding.DialogBibleChooseMoreBinding
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity.BibleBindingHolder

class ChooseBibleMoreDialog : BaseBottomSheet<DialogBibleChooseMoreBinding>() {

    /**
     * Set by the caller; while it is null, the menu buttons only record the click time.
     */
    var listener: BibleBindingHolder? = null

    /**
     * Read only in setupViews, so it must be set before the views are created.
     */
    var abbreviation: Boolean = false

    /**
     * Light navigation-bar icons unless the app is in dark mode.
     */
    override fun getLightNavigationBars(): Boolean =
        !CommonUtils.Helpers.isDarkMode()

    override fun setupViews(view: View) {
        binding?.apply {
            btnMark.setOnClickListener(MarkClickListener(btnMark, this@ChooseBibleMoreDialog))
            btnHighlight.setOnClickListener(
                HighlightClickListener(
                    btnHighlight,
                    this@ChooseBibleMoreDialog
                )
            )
            btnHistory.setOnClickListener(
                HistoryClickListener(
                    btnHistory,
                    this@ChooseBibleMoreDialog
                )
            )
            btnNote.setOnClickListener(NoteClickListener(btnNote, this@ChooseBibleMoreDialog))

            btnAbbreviation.setOnClickListener(
                AbbreviationClickListener(
                    btnAbbreviation,
                    this@ChooseBibleMoreDialog
                )
            )
            btnAbbreviation.text = if (abbreviation) getString(StringIds.bible_select_menu_abbreviation)
            else getString(StringIds.bible_select_menu_switch_list)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}

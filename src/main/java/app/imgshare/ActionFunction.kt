/*
 * Runs one of three deferred actions chosen by kind, casting receiver and argument to the types
 * that branch needs: a share-dialog text color, removing a note, or setting up the mood-choice
 * list.
 */
package app.imgshare

import androidx.lifecycle.viewModelScope
import app.bible.mark.RemoveNoteAction
import app.notify.SwitchTask
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import com.dravelin.bibledailyverse.module.mood.MoodChooseFragment
import com.dravelin.bibledailyverse.module.mood.databinding.MoodChooseFragmentBinding
import kotlinx.coroutines.launch
import unnamed.ForwardingCallback

/**
 * Deferred action; [kind] selects which of the bundled actions runs.
 */
class ActionFunction(private val kind: Int, private val receiver: Any?, private val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 0 or 1 falls to the mood-fragment branch, so receiver and argument
        // must match the chosen kind or the cast throws.
        return when (kind) {
            // For a color theme this returns mainTextColor; otherwise it runs the SwitchTask and
            // converts its numeric result to Int.
            0 -> if ((receiver as ShareDialog).theme.isColor()) receiver.theme.mainTextColor
                 else ((argument as SwitchTask).invoke() as Number).toInt()
            // Launches the note removal in the view model's scope and returns Unit without waiting
            // for it to finish.
            1 -> { (receiver as PlanBibleActivity).viewModel.let { it.viewModelScope.launch(block = RemoveNoteAction(it, argument as BibleNoteEntity, null)) }; Unit }
            else -> { (receiver as MoodChooseFragmentBinding).recyclerView.adapter = (argument as MoodChooseFragment).adapter.also {
                (argument as MoodChooseFragment).animateEnabled = false; it.setOnItemClickListener(ForwardingCallback(argument, 12))
            }; (argument as MoodChooseFragment).isCancelable = true; (argument as MoodChooseFragment).dialog?.setCanceledOnTouchOutside(true); Unit }
        }
    }
}

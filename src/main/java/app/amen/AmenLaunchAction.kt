/*
 * Action for AmenActivity whose behaviour is chosen by kind. Kind 0 starts a SoundPlayer on one of
 * two background tracks, picked at random, and returns the player. Any other kind launches the
 * daily-verse share coroutine and returns Unit.
 */
package app.amen

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.core.SoundPlayer
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.DailyVerseData2
import kotlinx.coroutines.launch

class AmenLaunchAction : () -> Any {
    val kind: Int
    val activity: AmenActivity


    override fun invoke(): Any {
        val u: AmenActivity = this.activity

        when (kind) {
            (0) -> {
                val soundPlayer = SoundPlayer()
                val sounds = listOf(
                    RawRes.bgm_1,
                    RawRes.bgm_2
                )
                soundPlayer.playRawResource(sounds.random())
                // AmenResumeAction receives both the activity and this player as the player's
                // prepared callback.
                soundPlayer.onPreparedCallback = AmenResumeAction(u, soundPlayer)
                return soundPlayer

            }
        }


        val mainViewModel: AmenViewModel = u.viewModel
        val fragmentManager: FragmentManager = u.supportFragmentManager


        val verseData: DailyVerseData2 = u.verseData

        // The share runs in viewModelScope, so it is tied to the view model's lifetime and invoke
        // returns before sharing finishes.
        mainViewModel.viewModelScope.launch {


            ShareDailyVerseCoroutine(verseData, mainViewModel, fragmentManager).invoke()


        }

        return Unit
    }

    constructor(u: AmenActivity, pos: Int) {
        kind = pos
        activity = u

    }
}

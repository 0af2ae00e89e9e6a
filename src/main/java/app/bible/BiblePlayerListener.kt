/*
 * Defines what a host must supply to the Bible module, covering navigation events, sharing, menu
 * creation, and the audio player service's lifecycle and notification. Because it extends
 * ConfigProvider, one implementation provides configuration alongside these callbacks.
 */
package app.bible

import android.app.Notification
import android.content.Context
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import androidx.media3.common.Player as PlayerController
import androidx.media3.session.MediaSession as ServiceCallbacks
import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.module.bible.player.PlayerService
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment

interface BiblePlayerListener : ConfigProvider {
    val database: DefDB

    fun onAttach(context: Context)

    fun onVerseSelected(
        bookNumber: Int,
        chapterNumber: Int,
        paragraph: Int,
        header: String,
    )

    /**
     * Every argument is nullable, so a caller can ask to choose a Bible without a current location
     * or source.
     */
    fun onChooseBible(
        bookNumber: Int?,
        chapterNumber: Int?,
        paragraph: Int?,
        from: ChooseBibleResultEvent.Source?,
    )

    fun showShare(context: Context, data: String)

    fun createMenu(activity: CompatActivity): BibleFragment.ValueChangeListener?

    fun bindService(service: PlayerService)

    fun buildNotification(
        service: PlayerService,
        controller: PlayerController,
        callbacks: ServiceCallbacks?,
    ): Notification

    fun release()
}

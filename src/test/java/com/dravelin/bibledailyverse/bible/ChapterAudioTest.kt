package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.AppHost
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import app.bible.BiblePreferences
import app.bridge2.NotificationBridge
import app.bible.lists.PlaybackSpeed
import app.playback.Gender
import app.playback.PlayerManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.bible.player.PlayerService
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.bible.ui.AudioSpeedSelActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/**
 * Jobs of the Bible audio: the reader's audio button plays the chapter from the content server with
 * the verse being read highlighted; the voice and the speed are chosen and kept (last, as a new
 * voice reloads the player).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// A sandbox of its own (no static state from other tests), a phone-size screen as RunApp, and a phone's audio output.
@Config(instrumentedPackages = ["biblesandbox.ChapterAudioTest"], qualifiers = "w393dp-h851dp-xhdpi", shadows = [PacedAudioTrack::class])
class ChapterAudioTest {
    /** The text size (px) verse [index]'s row draws its character [at] with: the row's own, or a size span's there; null while the row is not laid out. */
    private fun drawnSize(fragment: BibleFragment, index: Int, at: (CharSequence) -> Int): Float? {
        val list = fragment.binding!!.recyclerView
        list.scrollToPosition(fragment.adapter.headerLayoutCount + index)
        AppHost.idle()
        val tv = list.findViewHolderForAdapterPosition(fragment.adapter.headerLayoutCount + index)?.itemView?.findViewById<TextView>(R.id.tv_content) ?: return null
        val text = tv.text as Spanned
        val i = at(text)
        return TextPaint().apply { textSize = tv.textSize; density = tv.paint.density; text.getSpans(i, i + 1, AbsoluteSizeSpan::class.java).forEach { it.updateDrawState(this) } }.textSize
    }

    @Test
    fun a_playsTheChapterAndHighlightsTheVerse() {
        System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        val fragment = BibleTab.openAt(43, 1)
        BibleTab.waitUntil { PlayerManager.player.mediaItemCount == 1189 }
        // The chapters the player plays.
        val played = ArrayList<String>()
        PlayerManager.player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) played += PlayerManager.player.currentMediaItem!!.mediaId }
        })
        BibleTab.tap(fragment.binding!!.bottomControllerBinding.ivAudio)
        val audio = AppHost.next(BibleAudioActivity::class.java)
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(PlayerService::class.java.name, service.component!!.className)
        // The service keeps playing in the foreground with the host's media notification and its session.
        val running = Robolectric.buildService(PlayerService::class.java, service).create().startCommand(0, 1).get()
        assertTrue(PlayerService.isRunning)
        assertEquals(NotificationBridge.CHANNEL, shadowOf(running).lastForegroundNotification.channelId)
        assertNotNull(shadowOf(running).lastForegroundNotification.extras.getParcelable(android.app.Notification.EXTRA_MEDIA_SESSION, android.media.session.MediaSession.Token::class.java))

        // Cues "1/51", "2/51"...: the verse being read is highlighted, then the next one.
        BibleTab.waitUntil { played.isNotEmpty() }
        assertEquals("43:1", played.first())
        BibleTab.waitUntil { audio.binding.audioTitle.text.toString() == PlayerManager.player.currentMediaItem!!.mediaMetadata.title.toString() }
        BibleTab.waitUntil(20000) { fragment.pendingIndex != null }
        val first = fragment.pendingIndex
        BibleTab.waitUntil(20000) { fragment.pendingIndex != null && fragment.pendingIndex != first }
        BibleTab.waitUntil { PlayerManager.player.isPlaying }
        BibleTab.tap(audio.binding.playButton)
        BibleTab.waitUntil { !PlayerManager.player.playWhenReady }
        // The verse being read is drawn larger than its neighbour (looked at once paused: playing, the player soon goes on to the next verse).
        BibleTab.waitUntil {
            val r = fragment.pendingIndex ?: return@waitUntil false
            val reading = drawnSize(fragment, r) { it.length - 1 }
            val next = drawnSize(fragment, if (r > 0) r - 1 else r + 1) { it.length - 1 }
            reading != null && next != null && reading > next
        }
        // Verse numbers are drawn at 16 sp.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, fragment.resources.displayMetrics), drawnSize(fragment, 0) { 0 }!!, 0.5f)

        // Previous and next chapter: the player moves, and the reader follows it.
        val at = PlayerManager.player.currentMediaItemIndex
        val readerFollows = { BibleTab.title(fragment).replace(" ", "") == PlayerManager.player.currentMediaItem!!.mediaMetadata.title.toString().replace(" ", "") }
        BibleTab.tap(audio.binding.previousButton)
        BibleTab.waitUntil { PlayerManager.player.currentMediaItemIndex == at - 1 && readerFollows() }
        BibleTab.tap(audio.binding.nextButton)
        BibleTab.waitUntil { PlayerManager.player.currentMediaItemIndex == at && readerFollows() }
        assertEquals(PlayerManager.player.currentMediaItem!!.mediaMetadata.title, audio.binding.audioTitle.text.toString())

        // The reader's audio bar plays and pauses, and its close button stops the audio and hides the bar.
        val bar = fragment.binding!!.bottomControllerBinding
        BibleTab.tap(bar.ivPause)
        BibleTab.waitUntil { PlayerManager.player.playWhenReady }
        BibleTab.tap(bar.ivClose)
        BibleTab.waitUntil { PlayerManager.isPreparing && bar.llAudioController.visibility == View.GONE }
    }

    @Test
    fun b_choosesVoiceAndSpeed() {
        System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        val fragment = BibleTab.openAt(19, 121)
        BibleTab.waitUntil { PlayerManager.player.mediaItemCount == 1189 }
        BibleTab.tap(fragment.binding!!.bottomControllerBinding.ivAudio) // the mini player's cover shows only once audio has started
        val audio = AppHost.next(BibleAudioActivity::class.java)

        val voices = audio.binding.timbreList.adapter as BibleAudioActivity.TimbreAdapter
        assertEquals(Gender.availableList(), voices.data)
        BibleTab.tap(BibleTab.row(audio.binding.timbreList, voices.data.indexOf(Gender.MAN)))
        assertEquals("MAN", BiblePreferences.bibleAudioTimbre)
        // The playlist is reloaded in the new voice.
        BibleTab.waitUntil { PlayerManager.player.getMediaItemAt(0).localConfiguration!!.uri.toString().contains("/tts/en/man/audio/") }

        BibleTab.tap(audio.binding.speedText)
        val speeds = AppHost.next(AudioSpeedSelActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val list = speeds.binding.recyclerView.adapter as BaseQuickAdapter<Any?, *>
        assertEquals(PlaybackSpeed.entries.toList(), list.data)
        BibleTab.tap(BibleTab.row(speeds.binding.recyclerView, list.data.indexOf(PlaybackSpeed.X1_5)))
        assertEquals(PlaybackSpeed.X1_5, PlayerManager.speed)
        assertEquals("X1_5", BiblePreferences.bibleAudioSpeed)
        assertEquals(1.5f, PlayerManager.player.playbackParameters.speed)
    }
}

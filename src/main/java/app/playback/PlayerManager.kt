/*
 * Builds and drives the one shared ExoPlayer that reads the Bible aloud, with a subtitle track per
 * chapter. loadMediaItems turns the stored verses into a playlist whose audio and subtitle URIs
 * use a placeholder host; the resolving data source rewrites that host to the configured server at
 * load time. Audio-setting and language events call changeAndReplay, which saves the item and
 * position, stops, rebuilds the playlist and seeks back. PlayerEventForwarder relays player
 * callbacks to the registered listeners, records the last chapter read and runs a one-second
 * progress ticker while audio plays.
 */
package app.playback

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.SubtitleConfiguration
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import app.core.RequestCancelController
import app.ids.ConfigProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import app.bible.BiblePreferences as AppData
import app.bible.AudioSettingChangedEvent
import app.bible.ReaderOptions as PlayBibleEvent
import app.bible.lists.PlaybackSpeed
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.bible.player.PlayerService
import viewmodel.SharedViewModelStore
import event.EventMode
import events.LanguageChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import language.LanguageUtils

@SuppressLint("UnsafeOptInUsageError")
object PlayerManager {
    /**
     * Handle of the progress ticker started in onIsPlayingChanged; it is cancelled before a new
     * one starts, on pause and on player error, so at most one loop sends onProgress.
     */
    var observerJob: Job? = null

    /**
     * A null stored value fails at !! and an unknown name fails in valueOf; runCatching turns both
     * into the first available timbre.
     */
    var timbre: Gender = runCatching { Gender.valueOf(AppData.bibleAudioTimbre!!) }
        .getOrDefault(Gender.availableList().first())

    var speed: PlaybackSpeed = runCatching { PlaybackSpeed.valueOf(AppData.bibleAudioSpeed!!) }
        .getOrDefault(PlaybackSpeed.X1_0)

    /**
     * position and windowIndex hold where playback was when changeAndReplay stopped it; the
     * reloaded playlist is seeked back to them.
     */
    var position = 0L

    var windowIndex: Int? = null

    private val subtitleParserFactory by lazy { SubtitleDecoderFactory() }

    private val loadErrorPolicy by lazy { LoadErrorPolicy() }

    // The content host (cdn.example) is served by the API server, as for the app's other requests.
    private val dataSourceFactory: DataSource.Factory by lazy {
        // Only URIs on the placeholder host are rewritten. The configured online URL is joined
        // directly to the path without its leading slash, so a path of /tts/.../1_3.m4a becomes
        // that URL followed by tts/.../1_3.m4a.
        ResolvingDataSource.Factory(DefaultDataSource.Factory(Ktx.app)) { spec ->
            if (spec.uri.host != "cdn.example") spec
            else spec.withUri(Uri.parse(RequestCancelController.moduleBinder.getUrl(ConfigProvider.ConfigKey.ON_LINE_URL) + spec.uri.path!!.removePrefix("/")))
        }
    }

    /**
     * Speed is applied only when the player is first built; a later change to speed does not reach
     * this instance through this line.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(Ktx.app).build()
            .apply { addListener(PlayerEventForwarder(this)); setPlaybackSpeed(speed.value) }
    }

    /**
     * Runs on the first access to PlayerManager. Each event subscription happens only if the event
     * bus exists when its coroutine runs; otherwise that event is never observed. The playlist is
     * loaded here too, without playing.
     */
    init {
        val onAudioSettingChanged: (AudioSettingChangedEvent) -> Unit = { changeAndReplay() }
        val mode = EventMode.Common
        MainScope().launch(Dispatchers.Main) {
            val bus = SharedViewModelStore.getEventViewModel()
            if (bus != null) {
                val name = AudioSettingChangedEvent::class.java.name
                if (mode.isLatest) {
                    bus.collectEvent(name, mode.isSticky, onAudioSettingChanged)
                } else {
                    bus.collectStickyEvent(name, mode.isSticky, onAudioSettingChanged)
                }
            }
        }

        val onLanguageChanged: (LanguageChangedEvent) -> Unit = { changeAndReplay() }
        MainScope().launch(Dispatchers.Main) {
            val bus = SharedViewModelStore.getEventViewModel()
            if (bus != null) {
                val name = LanguageChangedEvent::class.java.name
                if (mode.isLatest) {
                    bus.collectEvent(name, mode.isSticky, onLanguageChanged)
                } else {
                    bus.collectStickyEvent(name, mode.isSticky, onLanguageChanged)
                }
            }
        }

        MainScope().launch { loadMediaItems() }
    }

    /**
     * Callbacks are run from the forwarder in list order. Callers add and remove their own
     * entries.
     */
    val listeners = ArrayList<PlayerListener>()

    suspend fun loadMediaItems() {
        val language = LanguageUtils.ttsLanguage()
        val books = BibleBook.books()
        val verses = BibleDatabase.getInstance().bibleDao().getBibleVerses()

        // One media item per distinct audioId. first throws if a verse's bookNumber matches no
        // book, and that aborts the whole load.
        val list = verses.distinctBy { it.audioId }.map { verse ->
            val book = books.first { it.bookNumber == verse.bookNumber }
            val subtitleUrl =
                "tts/$language/${timbre.value}/subtitle/${
                    verse.audioId.replace(":", "_")
                }.vtt"

            // The subtitle is tied to its item through the audioId; its MIME type is the one
            // SubtitleDecoderFactory accepts.
            val subtitle = SubtitleConfiguration.Builder("https://cdn.example/${subtitleUrl}".toUri())
                .setMimeType("text/my_vtt")
                .setId(verse.audioId)
                .setLanguage(language)
                .setSelectionFlags(1)
                .build()

            // Audio and subtitles are one file per chapter, so book 1, chapter 3 maps to
            // ".../audio/1_3.m4a" and ".../subtitle/1_3.vtt".
            val uri = "tts/$language/${timbre.value}/audio/${
                verse.bookNumber
            }_${verse.chapterNumber}.m4a"
            MediaItem.Builder()
                .setUri("https://cdn.example/$uri")
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle("${book.bookName}${verse.chapterNumber}")
                        .setArtist(Ktx.app.getString(timbre.title))
                        .setExtras(Bundle().apply {
                            // These two extras keys are read back in onMediaItemTransition to
                            // store the last chapter read.
                            putInt("0X8cDucYiQhmyOXK3T", verse.bookNumber)
                            putInt("rhuMGA2u87IE1yZ8", verse.chapterNumber)
                        })
                        .build()
                )
                .setSubtitleConfigurations(listOf(subtitle))
                .setMediaId(verse.audioId)
                .build()
        }
        // Replaces the whole playlist. Each item gets its own media source factory using the
        // shared resolving data source, load error policy and subtitle parser factory.
        player.setMediaSources(list.map {
            DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setSubtitleParserFactory(subtitleParserFactory)
                .createMediaSource(it)
        })
    }

    /**
     * The state is read before stop(false), which seeks to 0 and would otherwise lose the
     * position. The reload runs in a new coroutine, so this method returns before the playlist is
     * rebuilt.
     */
    fun changeAndReplay() {
        val playing = isPlaying
        position = player.currentPosition
        windowIndex = player.currentMediaItemIndex
        stop(false)
        MainScope().launch {
            changeAndReplay(playing)
        }
    }

    // Reloads the playlist and resumes at the saved item and position.
    private suspend fun changeAndReplay(playing: Boolean) {
        // setMediaSources reports a playlist change, and the forwarder does not record that as a
        // chapter read.
        loadMediaItems()
        // With no saved index, playback restarts at the first item, still at the saved position.
        player.seekTo(windowIndex ?: 0, position)
        if (playing) {
            play()
        }
    }

    /**
     * Pausing keeps the player prepared; play() prepares it again only from idle.
     */
    fun playOrPause() {
        if (player.isPlaying) {
            player.pause()
        } else {
            play()
        }
    }

    /**
     * After stop() or at start the player is idle, so it must be prepared before play has any
     * effect.
     */
    fun play() {
        if (isPreparing) player.prepare()
        player.play()

        val context = Ktx.app
        // The service is started only once. On API 26 and above it is started as a foreground
        // service. Any exception from the start call is printed and swallowed, so audio may play
        // without the service.
        if (!PlayerService.isRunning) {
            val intent = Intent(context, PlayerService::class.java)
            runCatching {
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    /**
     * Stopping leaves the player idle and seeks to the start. changeAndReplay passes false so that
     * the service stays up across the reload.
     */
    fun stop(stopService: Boolean) {
        player.stop()
        player.seekTo(0L)
        if (stopService) {
            val context = Ktx.app
            if (PlayerService.isRunning) context.stopService(Intent(context, PlayerService::class.java))
        }
    }

    // Idle means the player has to be prepared again before it can play.
    val isPreparing: Boolean get() = player.playbackState == Player.STATE_IDLE

    /**
     * Reflects what the player reports, so it is false while buffering even if play was requested.
     */
    val isPlaying: Boolean get() = player.isPlaying

    /**
     * Every callback is empty by default, so a subclass overrides only what it needs.
     */
    abstract class PlayerListener {
        open fun onCues(cueGroup: CueGroup) {}
        open fun onIsPlayingChanged(isPlaying: Boolean) {}
        open fun onMediaItemTransition() {}
        open fun onPlaybackStateChanged() {}
        open fun onPlayerError(error: PlaybackException) {}
        open fun onProgress() {}
    }

    /**
     * Registered once, in the lazy player builder, so callbacks come from that player only.
     */
    class PlayerEventForwarder(val player: ExoPlayer) : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            // Stops the progress ticker, because an error ends playback.
            observerJob?.cancel()
            listeners.forEach { it.onPlayerError(error) }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Reloading the playlist raises a transition too; that case is skipped so a reload
            // does not overwrite the last chapter read. Listeners are still told below for every
            // reason.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                player.currentMediaItem?.let {
                    val extras = it.mediaMetadata.extras
                    if (extras != null) {
                        AppData.lastReadBible.run {
                            lastReadBookID = extras.getInt("0X8cDucYiQhmyOXK3T")
                            lastReadChapterIndex = extras.getInt("rhuMGA2u87IE1yZ8")
                        }
                    }
                    // Posts the reader options event with false after the last-read chapter is
                    // saved.
                    val event = PlayBibleEvent(false)
                    val mode = EventMode.Latest
                    val bus = SharedViewModelStore.getEventViewModel()
                    if (bus != null) {
                        if (mode.isLatest) {
                            bus.postStickyEvent(mode.isSticky, PlayBibleEvent::class.java.name, event)
                        } else {
                            bus.postEvent(mode.isSticky, PlayBibleEvent::class.java.name, event)
                        }
                    }
                }
            }
            listeners.forEach { it.onMediaItemTransition() }
        }

        override fun onCues(cueGroup: CueGroup) {
            listeners.forEach { it.onCues(cueGroup) }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            when {
                isPlaying -> {
                    observerJob?.cancel()
                    // Launching again after a cancel restarts the tick, so listeners get
                    // onProgress at once and then every 1000 ms until playback stops.
                    observerJob = MainScope().launch {
                        while (isActive) {
                            listeners.forEach { it.onProgress() }
                            delay(1000L)
                        }
                    }
                }

                else -> observerJob?.cancel()
            }
            listeners.forEach { it.onIsPlayingChanged(isPlaying) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            listeners.forEach { it.onPlaybackStateChanged() }
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
        }
    }

    // Disables retries: a failed load is reported at once.
    class LoadErrorPolicy : DefaultLoadErrorHandlingPolicy(0) {
        /**
         * Returns the same constant for every load error, whatever the cause.
         */
        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            return -9223372036854775807L
        }
    }

    /**
     * Handles only the text/my_vtt MIME type given to every subtitle in loadMediaItems.
     * supportsFormat gates the other two methods, which throw IllegalArgumentException for any
     * other type.
     */
    class SubtitleDecoderFactory : SubtitleParser.Factory {
        override fun create(format: Format): SubtitleParser {
            return when (format.sampleMimeType) {
                "text/my_vtt" -> CueTextDecoder()
                else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
            }
        }

        /**
         * Only text/my_vtt gets a cue replacement behavior, and it is always 1.
         */
        override fun getCueReplacementBehavior(format: Format): Int {
            return when (format.sampleMimeType) {
                "text/my_vtt" -> 1
                else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
            }
        }

        override fun supportsFormat(format: Format): Boolean {
            return format.sampleMimeType == "text/my_vtt"
        }
    }

}

package app.core

import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import com.blankj.utilcode.util.Utils

class SoundPlayer {
    val mediaPlayer: MediaPlayer

    var prepared = false

    init {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(4)
            .build()
            .release()

        mediaPlayer = MediaPlayer()
    }

    /**
     * resId is the raw resource id. Call this once per instance, because MediaPlayer
     * accepts setDataSource only in its idle state. Playback starts only through resumeIfPrepared.
     */
    fun playRawResource(resId: Int) {
        val afd: AssetFileDescriptor? = Utils.getApp().resources.openRawResourceFd(resId)

        if (afd != null) {
            mediaPlayer.apply {
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close() // Đóng AFD sau khi đã lấy thông tin cần thiết

                isLooping = true // Lặp lại nhạc

                setOnPreparedListener(PreparedListener(this@SoundPlayer))
                prepareAsync() // Chuẩn bị MediaPlayer bất đồng bộ
            }
        }
    }

    /**
     * Must be set before preparation completes, or the ready notification is missed.
     */
    var onPreparedCallback: (() -> Unit)? = null

    /**
     * Does nothing until the prepared listener has run.
     */
    fun resumeIfPrepared() {
        if (prepared && !mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }
}

package com.dravelin.bibledailyverse.bible

import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The phone's audio output: a track takes no more than its buffer holds, plays it at its sample rate
 * by the clock, and stops when it runs out. Robolectric's own takes all it is given and counts it
 * played at once, so the player read whole chapters ahead, and the text renderer, moved on to the
 * next chapter's subtitles, showed none of the chapter being played.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    /** Clock time played (ns), and when it was last counted. */
    private var playedNanos = 0L
    private var countedAt = 0L

    @Implementation
    override fun play() {
        super.play()
        countedAt = SystemClock.elapsedRealtimeNanos()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedNanos = 0
    }

    @Implementation
    override fun native_write_native_bytes(audioData: ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, blocking: Boolean): Int {
        val free = (track.bufferSizeInFrames - (super.getPlaybackHeadPosition() - getPlaybackHeadPosition())) * track.format.frameSizeInBytes
        return super.native_write_native_bytes(audioData, positionInBytes, minOf(sizeInBytes, maxOf(free, 0)), format, blocking)
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.elapsedRealtimeNanos()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedNanos += now - countedAt
        countedAt = now
        // No further than the frames written (Robolectric's count).
        playedNanos = minOf(playedNanos, super.getPlaybackHeadPosition() * NANOS / track.sampleRate)
        return (playedNanos * track.sampleRate / NANOS).toInt()
    }

    private companion object {
        const val NANOS = 1_000_000_000L
    }
}

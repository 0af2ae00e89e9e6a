/*
 * Runs a foreground media service that wraps the shared PlayerManager player in a media3
 * MediaSession, so the system and other apps can control playback. onCreate binds the module
 * binder, builds the session and subscribes to player events. Each player event and each start
 * command rebuilds the notification and reposts it through startForeground. onDestroy releases the
 * binder, removes the listener and releases the session. The isRunning flag is true only between
 * onCreate and onDestroy.
 */
package com.dravelin.bibledailyverse.module.bible.player

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.content.pm.ServiceInfo
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaSession
import app.bible.BiblePlayerBinder
import app.playback.PlayerManager

class PlayerService : Service() {

    companion object {
        /**
         * Exposed as a plain static field for Java callers; true from onCreate until onDestroy.
         */
        @JvmField
        var isRunning = false
    }

    /**
     * Holds the session built in onCreate, despite its name; it is null before that and after
     * onDestroy.
     */
    private var player: MediaSession? = null

    private val playerListener = object : Player.Listener {
        // Every player update rebuilds and reposts the notification.
        override fun onEvents(player: Player, events: Player.Events) {
            showForegroundNotification()
        }
    }

    private fun showForegroundNotification() {
        BiblePlayerBinder.moduleBinder.apply {
            val notification = buildNotification(this@PlayerService, PlayerManager.player, player)
            // Both branches pass the same id, so each call replaces the one notification rather
            // than adding another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    20000000,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                startForeground(20000000, notification)
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        BiblePlayerBinder.moduleBinder.bindService(this)
        val mediaSession = PlayerManager.player
        val extensionRenderMode = object : MediaSession.Callback {}
        Assertions.checkArgument(mediaSession.canAdvertiseSession())
        player = MediaSession.Builder(this, mediaSession)
            .setCallback(extensionRenderMode)
            .setBitmapLoader(CacheBitmapLoader(DataSourceBitmapLoader(this)))
            .build()
        PlayerManager.player.addListener(playerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        BiblePlayerBinder.moduleBinder.release()
        isRunning = false
        // Removing the listener stops onEvents from calling startForeground after the service is
        // gone.
        PlayerManager.player.removeListener(playerListener)
        player?.apply {
            try {
                release()
            } catch (e: Exception) {
            }
        }
        player = null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        showForegroundNotification()

        return START_NOT_STICKY // dont auto restart
    }
}

package com.dravelin.bibledailyverse.module.bible.player

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.content.pm.ServiceInfo
import app.bible.SettingsNotifier
import bitmap.ContextBitmapLoader
import checks.Checks
import collect.ConstantList
import events.PlayerData
import events.PlayerEvents
import app.playback.PlayerManager
import session.CachedBitmapLoader
import session.PlayerSession
import session.SessionCallback

class PlayerService : Service() {

    companion object {
        @JvmField
        var isRunning = false
    }

    private var player: PlayerSession? = null

    private val playerListener = object : PlayerEvents.Listener {
        // Every player update rebuilds and reposts the notification; the int argument is ignored.
        override fun onPlayerUpdate(i: Int, data: PlayerData) {
            showForegroundNotification()
        }
    }

    /**
     * Reads the session field, so it is only called after onCreate has built it. Both branches use
     * the same id, 20000000, so the notification is replaced rather than added.
     */
    private fun showForegroundNotification() {
        SettingsNotifier.service.binder.apply {
            val notification = buildNotification(this@PlayerService, PlayerManager.player, player)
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
        SettingsNotifier.service.binder.onServiceCreate(this)
        val mediaSession = PlayerManager.player
        val extensionRenderMode = SessionCallback()
        // Throws before any session is built if the player cannot advertise a session, so onCreate
        // fails.
        Checks.checkArgument(mediaSession.canAdvertiseSession())
        player = PlayerSession(
            this,
            mediaSession,
            ConstantList.EMPTY,
            extensionRenderMode,
            Bundle.EMPTY,
            Bundle.EMPTY,
            CachedBitmapLoader(ContextBitmapLoader(this))
        )
        // Registered only after the session exists, so no update builds a notification without it.
        PlayerManager.player.addListener(playerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        SettingsNotifier.service.binder.onServiceDestroy()
        isRunning = false
        // Removed before the session is released so no late update reposts a notification for a
        // released session.
        PlayerManager.player.removeListener(playerListener)
        player?.apply {
            // Failures are swallowed so teardown always ends with the field cleared.
            try {
                synchronized(PlayerSession.LOCK) { PlayerSession.SESSIONS.remove(impl.id) }
                impl.release()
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

/*
 * One object implements several callback interfaces; its kind, owner and payload decide what each
 * callback does. Each callback casts owner and payload to the types it expects. a() forwards the
 * event to e_2 with owner as a_2, branching on kind. buildPayload pairs the owner string with a
 * user agent built for the Context taken from AdPrefs. onSessionReady hands the session to the
 * PlayerService, and onItemClick updates the chapter selection.
 */
package app.useragent

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import app.bible.lists.BibleChapterListFragment
import com.maticoo.sdk.video.exo.W0
import com.maticoo.sdk.video.exo.util.q_2
import listener.EventListener
import plan.AdPrefs
import plan.PlanCallback
import player.PlaybackState
import player.PlayerService
import player.ServiceCallbacks

class CallbackDispatcher : q_2<Any?>, EventListener, PlayerService.Listener, PlanCallback {
    val kind: Int
    val owner: Any?
    val payload: Any?

    override fun a(event: Any?) {
        // Kind 1 passes an Exception payload, kind 2 a W0, and any other kind an f_2 through
        // e_2.d.
        when (kind) {
            1 -> {
                val error = payload as Exception
                val listener = event as com.maticoo.sdk.video.exo.analytics.c_2
                com.maticoo.sdk.video.exo.analytics.e_2.a(
                    owner as com.maticoo.sdk.video.exo.analytics.a_2,
                    error,
                    listener
                )
            }

            2 -> {
                val format = payload as W0
                val listener = event as com.maticoo.sdk.video.exo.analytics.c_2
                com.maticoo.sdk.video.exo.analytics.e_2.a(
                    owner as com.maticoo.sdk.video.exo.analytics.a_2,
                    format,
                    listener
                )
            }

            else -> {
                val counters = payload as com.maticoo.sdk.video.exo.decoder.f_2
                val listener = event as com.maticoo.sdk.video.exo.analytics.c_2
                com.maticoo.sdk.video.exo.analytics.e_2.d(
                    owner as com.maticoo.sdk.video.exo.analytics.a_2,
                    counters,
                    listener
                )
            }
        }
    }

    override fun buildPayload(t: AdPrefs): Any? {
        val ct: Context = t.get(Context::class.java)

        return LibraryVersionValue(
            owner as String,
            (payload as LibraryComponents.ContextUserAgentSupplier).buildUserAgent(ct)
        )
    }

    override fun onSessionReady(session: ServiceCallbacks.Session) {
        val extras = payload as Bundle?
        val service = owner as PlayerService
        if (extras == null) {
            Bundle.EMPTY
        }
        service.sessionHandler.handleSession(session)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val h = owner as BibleChapterListFragment.ChapterAdapter
        // The adapter item at the clicked position is read as a Number and becomes the chapter id
        // set on the passage view model.
        val firstChapterId: Int = (h.data.get(i) as Number).toInt()

        val fragment: BibleChapterListFragment = payload as BibleChapterListFragment

        // selected decides whether passageGchanges or passageHchanges receives the id.
        if (fragment.selected) {
            fragment.passageViewModel.passageGchanges.value = firstChapterId
        } else {
            fragment.passageViewModel.passageHchanges.value = firstChapterId
        }

        fragment.lastSelectedIndex = i
        // Both refresh calls add 1 to the index when adapter.hasHeaderLayout() is true. The clicked row is
        // passed first, then the previous one.
        h.notifyItemChanged((if (adapter.hasHeaderLayout()) 1 else 0) + i)

        // This is read before being overwritten, so moving from 3 to 5 refreshes 5 then 3, or 6
        // then 4 when hasHeaderLayout() is true.
        val previousIndex = fragment.selectedIndex
        h.notifyItemChanged((if (adapter.hasHeaderLayout()) 1 else 0) + previousIndex)
        fragment.selectedIndex = fragment.lastSelectedIndex
    }

    /**
     * owner and payload must match the types the invoked callback casts them to, or that callback
     * throws ClassCastException.
     */
    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /**
     * Sets kind to 5, which a() treats like any kind other than 1 or 2, and stores the service and
     * extras that onSessionReady casts back.
     */
    constructor(service: PlayerService, state: PlaybackState?, extras: Bundle?) {
        this.kind = 5
        this.owner = service
        this.payload = extras
    }
}

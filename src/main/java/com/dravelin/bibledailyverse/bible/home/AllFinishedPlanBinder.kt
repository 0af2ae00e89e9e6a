/*
 * Binds the home card shown when all plans are finished. convert only checks the item type and
 * sets the card icon from a fixed drawable. Both onClick and onChildClick post a TabHolder event
 * carrying NavTab.PLAN through the shared EventViewModel. The item class carries no state, so
 * every bound item looks the same.
 */
package com.dravelin.bibledailyverse.bible.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.dravelin.bibledailyverse.bible.databinding.VPlanHomeCardAllFinishedBinding
import event.EventMode
import com.dravelin.bibledailyverse.R.drawable as SettingsHolder
import app.dialog2.TabHolder
import app.home.NavTab

class AllFinishedPlanBinder : QuickViewBindingItemBinder<Any, ViewBinding>() {

    /**
     * Marker type with no fields. Every callback casts data to it, so any other item type routed
     * to this binder throws ClassCastException.
     */
    class AllFinishedPlanItem

    override fun convert(holder: BinderVBHolder<ViewBinding>, data: Any) {
        data as AllFinishedPlanItem
        val binding = holder.viewBinding as VPlanHomeCardAllFinishedBinding
        binding.fvIcon.setImage(SettingsHolder.svg_home_plan_null, 53, 54)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding =
        VPlanHomeCardAllFinishedBinding.inflate(layoutInflater, parent, false)

    override fun onChildClick(holder: BinderVBHolder<ViewBinding>, view: View, data: Any, position: Int) {
        super.onChildClick(holder, view, data as AllFinishedPlanItem, position)
        // The event is keyed by the TabHolder class name, so observers must listen under that
        // exact string. EventMode.Common's isLatest flag decides between the sticky and the plain
        // post, and its isSticky value is passed to either call.
        val event = TabHolder(NavTab.PLAN)
        val mode = EventMode.Common
        // When the shared store has no EventViewModel, nothing is posted and the tap has no
        // effect.
        val eventViewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
        if (eventViewModel != null) {
            if (mode.isLatest) {
                eventViewModel.postStickyEvent(mode.isSticky, TabHolder::class.java.name, event)
            } else {
                eventViewModel.postEvent(mode.isSticky, TabHolder::class.java.name, event)
            }
        }
    }

    /**
     * Same event and null handling as onChildClick. Keep the two in step when changing the target tab.
     */
    override fun onClick(holder: BinderVBHolder<ViewBinding>, view: View, data: Any, position: Int) {
        super.onClick(holder, view, data as AllFinishedPlanItem, position)
        val event = TabHolder(NavTab.PLAN)
        val mode = EventMode.Common
        val eventViewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
        if (eventViewModel != null) {
            if (mode.isLatest) {
                eventViewModel.postStickyEvent(mode.isSticky, TabHolder::class.java.name, event)
            } else {
                eventViewModel.postEvent(mode.isSticky, TabHolder::class.java.name, event)
            }
        }
    }

}

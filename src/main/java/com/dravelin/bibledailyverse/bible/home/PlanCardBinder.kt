/*
 * Binds the plain plan card on the home list. It inflates VPlanHomeCardBinding and takes nothing
 * from its item. On a tap it posts TabHolder(NavTab.PLAN) through the shared EventViewModel. These
 * are the same event steps AllFinishedPlanBinder uses, and both should change together.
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
import com.dravelin.bibledailyverse.bible.databinding.VPlanHomeCardBinding
import event.EventMode
import app.dialog2.TabHolder
import app.home.NavTab

/**
 * Plan card with nothing bound from its item. Only onClick reacts, and it posts the plan-tab event.
 */
class PlanCardBinder : QuickViewBindingItemBinder<Any, ViewBinding>() {

    class PlanCardItem

    override fun convert(holder: BinderVBHolder<ViewBinding>, data: Any) {
        // The cast is the only work done here. An item of any other type throws
        // ClassCastException.
        data as PlanCardItem
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding =
        VPlanHomeCardBinding.inflate(layoutInflater, parent, false)

    override fun onClick(holder: BinderVBHolder<ViewBinding>, view: View, data: Any, position: Int) {
        super.onClick(holder, view, data as PlanCardItem, position)
        val event = TabHolder(NavTab.PLAN)
        // EventMode.Common's isLatest flag picks the sticky or the plain post. If no
        // EventViewModel is available, nothing is sent.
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

/*
 * Wraps a native ad slot in a frame that inflates its inner layout once, the first time it is
 * needed, and hands out the placeholder and ad-content groups found inside it. bindNativeAd first
 * inserts a placeholder layout, with its children recoloured to the common background, and may
 * then wait. After that it registers a NativeAdAttachTask, with the native cache, to run before
 * the next draw. The inner container and both groups are kept in lateinit fields, so the layout
 * picked by the first placement type is reused on every later call.
 */
package com.dravelin.bibledailyverse.module.ad

import ad.AdPlacement as NativeAdPlaceUIType
import com.dravelin.bibledailyverse.R
import ads.NativeAdAttachTask
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

class NativeAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        const val ZERO_VALUE = 0
    }

    lateinit var adPlaceholder: ViewGroup
    private var addedPlaceholder: View? = null
    /**
     * Resolved only once, the first time setup recolours placeholder children.
     */
    private val colorLazy = kotlin.lazy { ContextCompat.getColor(context, R.color.common_bg) }
    private val color: Int get() = colorLazy.value
    lateinit var realContainer: ViewGroup
    lateinit var realAdContainer: ViewGroup

    init {
        minimumWidth = 1
        minimumHeight = 1
    }

    fun getAdPlaceholder(nativeAdPlaceUIType: NativeAdPlaceUIType): ViewGroup {
        // The first call inflates the inner layout through inflateContainer and looks up
        // R.id.ad_placeholder in it. Later calls return that same group, whatever type is passed.
        if (!::adPlaceholder.isInitialized) {
            adPlaceholder = inflateContainer(nativeAdPlaceUIType).findViewById(R.id.ad_placeholder)
        }
        return adPlaceholder
    }

    fun getRealAdContainer(nativeAdPlaceUIType: NativeAdPlaceUIType): ViewGroup {
        if (!::realAdContainer.isInitialized) {
            realAdContainer = inflateContainer(nativeAdPlaceUIType).findViewById(R.id.ad_content)
        }
        return realAdContainer
    }

    fun inflateContainer(nativeAdPlaceUIType: NativeAdPlaceUIType): ViewGroup {
        if (!::realContainer.isInitialized) {
            // Inflated with a null parent and then added, so the layout params written on the
            // layout's root are not applied.
            realContainer = LayoutInflater.from(context).inflate(nativeAdPlaceUIType.containerLayoutId, null) as ViewGroup
            addView(realContainer)
        }
        return realContainer
    }

    fun setPlaceholderVisible(show: Boolean) {
        // Does nothing until the placeholder group has been looked up, which avoids reading an
        // uninitialized lateinit field.
        if (::adPlaceholder.isInitialized) {
            adPlaceholder.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    suspend fun bindNativeAd(lifecycleOwner: LifecycleOwner, nativeAdPlaceUIType: NativeAdPlaceUIType, delayMs: Long) {
        // The placeholder is added only for a valid place, but the attach task is registered
        // either way.
        if (AdPlace.isValid(nativeAdPlaceUIType.adPlace)) {
            setup(nativeAdPlaceUIType)
        }
        if (delayMs > 0L) {
            delay(delayMs)
        }
        // 等布局完成后再把原生广告挂到本容器上
        OneShotPreDrawListener.add(
            this,
            NativeAdAttachTask(
                this, AdManager.nativeCache, lifecycleOwner, nativeAdPlaceUIType, this,
                true, true, true, null
            ))
    }

    fun setup(nativeAdPlaceUIType: NativeAdPlaceUIType) {
        // Recolours only direct children, using the card background for CardViews. A root that is
        // not a ViewGroup keeps its colours.
        nativeAdPlaceUIType.nativeAdBaseUIType.placeholderLayoutId?.let { layoutId ->
            val placeholder = LayoutInflater.from(context).inflate(layoutId, null)
            if (placeholder is ViewGroup) {
                for (child in placeholder.children) {
                    if (child is CardView) {
                        child.setCardBackgroundColor(color)
                    } else {
                        child.setBackgroundColor(color)
                    }
                }
            }
            val group = getAdPlaceholder(nativeAdPlaceUIType)
            // Removes the placeholder from an earlier call so repeated setups leave only one. The
            // new one goes in at index 0, so it is drawn beneath the group's other children.
            addedPlaceholder?.let { group.removeView(it) }
            group.addView(placeholder, 0)
            addedPlaceholder = placeholder
        }
    }
}

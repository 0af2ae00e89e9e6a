/*
 * Tests native ads in a recycled list of 200 rows, where every fourth row is an ad. The lazily
 * built multi-type adapter maps each item's type to a layout and shows the adapter position in
 * every row. For ad rows it clears the container's placement slot and binds a new native ad in the
 * activity's lifecycleScope.
 */
package com.dravelin.bibledailyverse.module.ad

import android.view.ViewGroup
import android.widget.Toast

import ad.AdPlacement
import androidx.lifecycle.lifecycleScope

import app.ui.BaseBindingActivity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.ad.databinding.ActivityAdTest3Binding
import kotlinx.coroutines.launch

class AdTestActivity3 : BaseBindingActivity<ActivityAdTest3Binding>() {
    override fun initViews() {

        // The first .value builds the adapter, and setList below uses that same instance.
        binding.rv.adapter = adapter.value
        val l = arrayListOf<AdTestItem>()
        // every fourth item, starting with the first, is an ad
        for (i in 0..199) {
            // i % 4 == 0 matches 0, 4, …, 196, which gives 50 ad rows and 150 normal rows.
            l.add(if (i % 4 == 0) AdTestItem(TYPE_AD) else AdTestItem(TYPE_NORMAL))
        }
        adapter.value.setList(l)
    }

    val adapter: Lazy<AdTestAdapter> = lazy { AdTestAdapter(this@AdTestActivity3).apply {
        setOnItemClickListener { _, _, position ->
            Toast.makeText(this@AdTestActivity3, position.toString(), Toast.LENGTH_SHORT).show()
        }
    } }

    /**
     * Holds only the view type that the adapter dispatches on; the rows carry no other data.
     */
    inner class AdTestItem(
        private val type: Int
    ): MultiItemEntity {
        override val itemType: Int
            get() = type

    }

    inner class AdTestAdapter(activity: AdTestActivity3): BaseMultiItemQuickAdapter<AdTestItem, BaseViewHolder>() {

        init {
            // Both types are registered at construction, so every item type has a layout before
            // any row is inflated; ad rows use the layout that holds the NativeAdContainer.
            addItemType(TYPE_NORMAL, R.layout.item_ad_test)
            addItemType(TYPE_AD, R.layout.layout_ad_rv_container_1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return super.onCreateViewHolder(parent, viewType).apply {

                when (viewType) {
                    TYPE_AD -> {
                        getView<NativeAdContainer>(R.id.ad_container).hashCode()
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: AdTestItem) {
            when (item.itemType) {
                TYPE_NORMAL -> {
                    holder.setText(R.id.tv, holder.bindingAdapterPosition.toString())
                }

                TYPE_AD -> {
                    holder.setText(R.id.tv, holder.bindingAdapterPosition.toString())
                    // Holders are recycled, so the container may still hold the ad of an earlier
                    // position. Its ad slot is cleared before the ad is shown again; the ad layout
                    // around it stays, as the container keeps it for the placeholder and the ad.
                    holder.getView<NativeAdContainer>(R.id.ad_container).apply {
                        // The tag records the position the container was last bound for, for
                        // example "4" for the second ad row.
                        tag = holder.bindingAdapterPosition.toString()
                        getRealAdContainer(AdPlacement.PLACE_1).removeAllViews()
                        // lifecycleScope here is the activity's, so each bind is tied to the
                        // activity's lifecycle, not to the row.
                        lifecycleScope.launch { bindNativeAd(this@AdTestActivity3, AdPlacement.PLACE_1, 0L) }
                    }
                }

            }
        }

    }

    companion object {
        /**
         * View-type ids shared by addItemType and AdTestItem.itemType; they must stay distinct.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_AD = 1
    }

}

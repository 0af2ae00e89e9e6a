/*
 * Binds a plain String to a title row in a multi-type list that uses BaseRecyclerViewAdapterHelper
 * binders. One binding is inflated per view holder, and convert puts each item's text into it.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dravelin.bibledailyverse.bible.databinding.ItemHomeTitleItemBinderBinding

class TitleItemBinder : QuickViewBindingItemBinder<String , ItemHomeTitleItemBinderBinding>() {


    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemHomeTitleItemBinderBinding {
        // Passing false for attachToParent leaves it to the RecyclerView to add the row to its
        // parent.
        return ItemHomeTitleItemBinderBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BinderVBHolder<ItemHomeTitleItemBinderBinding>, data: String) {
        // The String item is shown as-is. An empty string gives an empty title.
        holder.viewBinding.tvTitle.text = data
    }
}

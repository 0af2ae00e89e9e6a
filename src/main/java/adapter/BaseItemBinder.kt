/*
 * Base for list binders: each supplies a view type, a layout id and a convert step that fills a
 * BaseViewHolder from one item, plus an optional child-click hook.
 */
package adapter

import android.content.Context
import android.view.View
import app.holder.ItemHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

public abstract class BaseItemBinder<T> {
     var context: Context? = null
    /**
     * A weak reference, so the binder does not keep the holder alive.
     */
    var holderRef: WeakReference<ItemHolder<T>>? = null
    private val headerItems by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<T>() }
    private val footerItems by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<T>() }

    abstract fun getItemViewType() : Int

    abstract fun getLayoutId() : Int

    abstract fun convert(helper : BaseViewHolder , item: T)

    open fun onItemChildClick( helper: BaseViewHolder, view: View, data: T, position: Int) {}

}

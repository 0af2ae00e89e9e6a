/*
 * Base for item binders used with BaseBinderAdapter: a subclass builds its view-binding holder,
 * fills it in convert, and may override the click and long-click hooks, which do nothing by
 * default. getContext() throws IllegalStateException until context is assigned from outside.
 */
package binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemBinder<T, VH : BaseViewHolder> {

    private val childClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    var adapter: BaseBinderAdapter? = null

    @JvmField
    var context: Context? = null

    fun getContext(): Context {
        return context ?: throw IllegalStateException(
            """This $this has not been attached to BaseBinderAdapter yet.
                    You should not call the method before onCreateViewHolder()."""
        )
    }


    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): QuickViewBindingItemBinder.BinderVBHolder<*>

    abstract fun convert(holder: VH, item: T)

    open fun onChildClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onChildLongClick(holder: VH, view: View, data: T, position: Int) {}


}

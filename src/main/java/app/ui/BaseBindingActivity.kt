package app.ui

import android.view.View
import app.resource.dao.ResourceTransactionFn
import app.ui2.getGenericBinding
import app.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var mViewBind: VB

    @Suppress("UNCHECKED_CAST")
    final override fun createContentView(): View? {
        mViewBind = getGenericBinding(this, null, ResourceTransactionFn(layoutInflater, 4)) as VB
        return mViewBind.root
    }
}

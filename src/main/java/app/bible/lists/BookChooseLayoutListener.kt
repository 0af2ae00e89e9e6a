/*
 * Posts a DeferredViewAttach, built from the fragment, the adapter and the received index, to the
 * recycler view's queue each time it is invoked. The view, ViewHolderBinder and state arguments
 * are unused.
 */
package app.bible.lists

import android.view.View
import androidx.core.view.WindowInsetsCompat as ViewHolderBinder
import app.ui2.ItemViewState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.module.bible.databinding.FragmentBookChooseBinding

internal class BookChooseLayoutListener(
    private val binding: FragmentBookChooseBinding,
    private val fragment: BookChooseFragment,
    private val adapter: BaseQuickAdapter<*, *>
) : Function4<View, ViewHolderBinder, ItemViewState, Int, Unit> {

    override fun invoke(v: View, binder: ViewHolderBinder, state: ItemViewState, index: Int) {
        binding.recyclerView.post(
                DeferredViewAttach(fragment, adapter, index)
        )
    }
}

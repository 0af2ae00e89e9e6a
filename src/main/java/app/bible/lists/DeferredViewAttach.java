/*
 * Runnable that sets a spacer view as the list adapter's footer, but only if the fragment still
 * has a context. The spacer's integer argument is ColorMapper's mapping of the index plus 130.
 */
package app.bible.lists;

import android.content.Context;
import android.view.View;

import app.ui2.ColorMapper;
import app.util2.CommonUtils;

import android.widget.LinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DeferredViewAttach implements Runnable {

    public final BookChooseFragment fragment;

    public final BaseQuickAdapter adapter;

    public final int index;

    public DeferredViewAttach(BookChooseFragment bookChooseFragment, BaseQuickAdapter quickListAdapter, int index) {
        this.fragment = bookChooseFragment;
        this.adapter = quickListAdapter;
        this.index = index;
    }

    @Override
    public final void run() {
        Context context = this.fragment.getContext();
        // A fragment that is not attached returns a null context, and in that case no footer is
        // added.
        if (context != null) {
            // For example, if the mapper returns 20, the spacer receives 150.
            int indexToColor = ColorMapper.INSTANCE.map(this.index) + 130;
            View spacer = CommonUtils.Helpers.INSTANCE.createSpacerView(context, indexToColor, true);
            // The spacer takes footer slot 0, with a vertical footer layout.
            this.adapter.setFooterView(spacer, 0, LinearLayout.VERTICAL);
        }
    }
}

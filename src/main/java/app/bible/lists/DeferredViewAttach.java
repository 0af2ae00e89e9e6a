package app.bible.lists;

import android.content.Context;
import android.view.View;

import app.ui2.ColorMapper;
import app.util2.CommonUtils;

import listadapter.QuickListAdapter;

/**
 * Builds the spacer when run, not when posted.
 */
public final class DeferredViewAttach implements Runnable {

    public final BookChooseFragment fragment;

    public final QuickListAdapter adapter;

    public final int index;

    public DeferredViewAttach(BookChooseFragment bookChooseFragment, QuickListAdapter quickListAdapter, int index) {
        this.fragment = bookChooseFragment;
        this.adapter = quickListAdapter;
        this.index = index;
    }

    @Override
    public final void run() {
        Context context = this.fragment.getContext();
        // A detached fragment has no context, so nothing is attached.
        if (context != null) {
            int indexToColor = ColorMapper.indexToColor(this.index) + 130;
            View spacer = CommonUtils.Helpers.createSpacerView(context, indexToColor, true);
            QuickListAdapter.attachSpacer(this.adapter, spacer, 6);
        }
    }
}

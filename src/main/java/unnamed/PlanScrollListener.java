/*
 * Sets the elevation of the plan screen's top bar from the list's scroll position. The fragment's
 * first-load flag serves as the state remembered between calls.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ColorMapper;

import com.dravelin.bibledailyverse.plan.databinding.FragmentPlanBinding;

public final class PlanScrollListener implements View.OnScrollChangeListener {
    public final FragmentPlanBinding binding;
    public final PlanFragment fragment;

    public PlanScrollListener(FragmentPlanBinding binding, PlanFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    // Lifts the top bar once the first list item leaves the probe point and flattens it when it returns.
    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float toolbarElevation = 0f;

        // Probes the list at the fragment's pending-scroll offset. If no child lies there, or that
        // child is not the item at layout position 0, the top counts as not visible.
        final var view = this.binding.recyclerView.findChildViewUnder(0F, this.fragment.getPendingScroll());

        var isTopVisible = false;
        RecyclerView.ViewHolder holderTop = null;
        if (view != null) {
            final var itemView = this.binding.recyclerView.findContainingItemView(view);
            if (itemView != null) {
                holderTop = this.binding.recyclerView.getChildViewHolder(itemView);
            }
        }
        if (holderTop != null && holderTop.getLayoutPosition() == 0) {
            isTopVisible = true;
        }

        // Elevation changes only when visibility differs from the stored flag, so repeated scroll
        // events in the same state do nothing. Leaving the top sets 10 dp, and returning to it
        // sets 0.
        if (this.fragment.getFirstLoad() != isTopVisible) {
            if (this.fragment.getFirstLoad()) {
                toolbarElevation = ColorMapper.INSTANCE.dp(10);
            }
            this.binding.llTop.setElevation(toolbarElevation);
            this.fragment.setFirstLoad(isTopVisible);
        }
    }
}

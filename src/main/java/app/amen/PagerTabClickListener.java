/*
 * Click handler for one pager tab that switches the verse-history ViewPager to a fixed page. Each
 * tab gets its own instance holding its page index.
 */
package app.amen;

import android.view.View;

import com.dravelin.bibledailyverse.module.amen.databinding.HistoryVerseActivityBinding;

public final class PagerTabClickListener implements View.OnClickListener {
    public final HistoryVerseActivityBinding binding;
    
    public final int position;
    
    public PagerTabClickListener(final HistoryVerseActivityBinding binding, final int position) {
        this.binding = binding;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        // Uses the default smooth-scroll behaviour of setCurrentItem; the position must be a valid
        // page index for the pager's adapter.
        binding.viewPager.setCurrentItem(position);
    }
}

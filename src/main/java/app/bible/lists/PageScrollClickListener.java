/*
 * Click listener that smooth-scrolls a ViewPager2 to a fixed page. The constructor takes the
 * position before the pager, which is the opposite of the field order.
 */
package app.bible.lists;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollClickListener implements View.OnClickListener {

    public final ViewPager2 viewPager;

    public final int position;

    public PageScrollClickListener(int position, ViewPager2 viewPager) {
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.viewPager.setCurrentItem(this.position, true);
    }
}

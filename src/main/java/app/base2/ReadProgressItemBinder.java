/*
 * Adapts a four-argument function call so that, on each call, the position in the fourth argument
 * is mapped through ColorMapper, a view is created from the activity for the mapped value, and
 * that view is appended to the progress adapter.
 */
package app.base2;

import android.view.View;

import com.dravelin.bibledailyverse.module.me.ReadProgressActivity;

import adapter.BaseListAdapter;
import functions.QuadFunction;
import holder.ViewHolderBinder;

import kotlin.Unit;

import app.ui2.ColorMapper;
import app.ui2.ItemViewState;

import widget.ViewFactory;

public final class ReadProgressItemBinder implements QuadFunction {
   public final ReadProgressActivity.ProgressAdapter adapter;
   public final ReadProgressActivity activity;

   public ReadProgressItemBinder(ReadProgressActivity.ProgressAdapter adapter, ReadProgressActivity activity) {
      this.adapter = adapter;
      this.activity = activity;
   }

   // Builds a view for the mapped item index and hands it to the adapter.
   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      View view = (View) o;
      ViewHolderBinder holder = (ViewHolderBinder) o1;
      ItemViewState item = (ItemViewState) o2;
      // Unboxing throws a NullPointerException if o3 is null, and each cast throws if its argument
      // has another type.
      int intValue = (Integer) o3;
      ViewFactory.Companion companion = ViewFactory.Companion;
      int mapped = ColorMapper.map(intValue);
      View createdView = ViewFactory.Companion.create(companion, activity, mapped);
      // Each call appends another view, so invoking twice for one position adds two.
      BaseListAdapter.addView(adapter, createdView, 6);
      return Unit.INSTANCE;
   }
}

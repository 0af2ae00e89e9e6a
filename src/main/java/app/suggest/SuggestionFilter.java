/*
 * Runs suggestion queries for a search adapter and hands the resulting cursor back to it. Android
 * runs performFiltering on a worker thread; it turns the text into a query and packs the cursor
 * and row count into the results. publishResults then runs on the UI thread and passes the cursor
 * to the adapter only when it is new. The adapter field must be set before any method runs, and it
 * is cast to w0_2 each time.
 */
package app.suggest;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.w0_2;

public final class SuggestionFilter extends Filter {
    public CursorAdapter adapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor) obj;
        return ((w0_2) this.adapter).d(cursor);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        // Falls back to empty results whenever the view is hidden, the query returns nothing or
        // the query throws.
        Cursor cursor;
        w0_2 suggestions = (w0_2) this.adapter;
        // A null constraint is queried as the empty string.
        String str = charSequence == null ? "" : charSequence.toString();
        View view = suggestions.D;
        // Only query while the view is actually shown.
        if (view.getVisibility() != 0 || view.getWindowVisibility() != 0) {
            cursor = null;
        } else {
            try {
                Cursor result = suggestions.h(suggestions.E, str);
                if (result != null) {
                    result.getCount();
                    cursor = result;
                } else {
                    cursor = null;
                }
            } catch (RuntimeException unused) {
                // A failing query is treated the same as no match, giving count 0.
                cursor = null;
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorAdapter cursorAdapter = this.adapter;
        Cursor cursor = cursorAdapter.cursor;
        Object obj = filterResults.values;
        // Skips null results and the cursor already in use, so the adapter is not handed the
        // cursor it already holds.
        if (obj == null || obj == cursor) {
            return;
        }
        ((w0_2) cursorAdapter).b((Cursor) obj);
    }
}

/*
 * Adapter base holding the layouts and inflater used for suggestion rows.
 */
package app.suggest;

import android.view.LayoutInflater;

public abstract class ResourceCursorAdapter extends CursorAdapter {
    public int dropDownLayout;
    public LayoutInflater inflater;
    public int layout;
}

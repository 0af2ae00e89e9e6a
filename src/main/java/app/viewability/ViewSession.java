/*
 * Pairs a view, held through ViewRef, with its listener and with the view's class name captured at
 * construction.
 */
package app.viewability;

import android.view.View;

import session.ViewListener;
import app.viewref.ViewRef;

public final class ViewSession {

    public final ViewListener listener;

    public final String viewClassName;

    public final ViewRef viewWrapper;

    public ViewSession(View view, ViewListener listener) {
        this.viewWrapper = new ViewRef(view);
        // getCanonicalName returns null for anonymous and local classes.
        this.viewClassName = view.getClass().getCanonicalName();
        this.listener = listener;
    }
}

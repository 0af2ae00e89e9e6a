package app.view;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewBinder {

    public final void bind(@NonNull View view) {
        // Always fails with a NullPointerException.
        throw null;
    }
}

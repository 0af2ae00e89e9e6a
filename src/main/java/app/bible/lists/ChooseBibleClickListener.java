/*
 * Opens a ChooseBibleMoreDialog when its view is clicked. A BibleBindingHolder listener links the
 * dialog back to the choose-Bible activity, to the activity's binding and to the dialog itself.
 */
package app.bible.lists;

import android.view.View;

import com.dravelin.bibledailyverse.module.bible.databinding.ActivityChooseBibleBinding;
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity;

import app.bible.dialog.ChooseBibleMoreDialog;

public final class ChooseBibleClickListener implements View.OnClickListener {

    public final ChooseBibleActivity activity;

    public final ActivityChooseBibleBinding binding;

    public ChooseBibleClickListener(ChooseBibleActivity chooseBibleActivity, ActivityChooseBibleBinding activityChooseBibleBinding) {
        this.activity = chooseBibleActivity;
        this.binding = activityChooseBibleBinding;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new dialog and a new listener, so nothing carries over from an
        // earlier dialog.
        ChooseBibleMoreDialog chooseBibleMoreDialog = new ChooseBibleMoreDialog();
        chooseBibleMoreDialog.setAbbreviation(this.activity.getViewModel().getDarkMode());
        chooseBibleMoreDialog.setListener(new ChooseBibleActivity.BibleBindingHolder(this.binding, this.activity, chooseBibleMoreDialog));
        // The tag is null, so the dialog cannot be found by tag in the support fragment manager
        // afterwards.
        chooseBibleMoreDialog.showSafely(this.activity.getSupportFragmentManager(), (String) null);
    }
}

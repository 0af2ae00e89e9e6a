package app.callbacks;

import android.widget.CompoundButton;

import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity;

/**
 * Copies every check-state change into the activity's alarmOn field and does nothing else.
 */
public final class PlanSettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PlanSettingActivity activity;

    public PlanSettingCheckListener(PlanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.activity.setAlarmOn(checked);
    }
}

package app.startup;

import com.dravelin.bibledailyverse.base.Ktx;

import app.core.AppPrefs;
import app.device.DeviceIdProvider;
import app.ui2.AdTimeoutHelper;

import ql.g_2;
import ql.l2_2;
import ql.y1_2;

/**
 * Receives device ids and either syncs the stored login or starts an auto-login job on
 * AdTimeoutHelper.scope.
 */
public final class AppStartupCallback implements DeviceIdProvider.IdListener {


    @Override
    public final void onIds(DeviceIdProvider.DeviceIds deviceIds) {
        l2_2 existingJob = AnalyticsUserSync.job;

        // 已有登录信息时直接同步用户，否则在没有正在运行的任务时启动自动登录任务
        if (AppPrefs.INSTANCE.getLoginResp() != null) {
            AnalyticsUserSync.syncUserId();
        } else {
            y1_2 currentJob = AnalyticsUserSync.job;

            // A new job starts only when none is stored or the stored one returns false from a(),
            // so repeated onIds calls don't stack jobs.
            boolean canLogin = currentJob == null || !currentJob.a();
            if (canLogin) {
                boolean autoAuthEnabled = Ktx.autoAuthEnabled;

                if (autoAuthEnabled) {
                    AnalyticsUserSync.job = g_2.e(AdTimeoutHelper.scope, null, null, new AutoAuthContinuation(2, null), 3);
                }
            }
        }
    }
}

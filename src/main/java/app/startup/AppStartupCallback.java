package app.startup;

import com.dravelin.bibledailyverse.base.Ktx;

import app.core.AppPrefs;
import app.device.DeviceIdProvider;
import app.scope.AppScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Receives device ids and either syncs the stored login or starts an auto-login job on
 * AppScope.
 */
public final class AppStartupCallback implements DeviceIdProvider.IdListener {


    @Override
    public final void onIds(DeviceIdProvider.DeviceIds deviceIds) {
        Job existingJob = AnalyticsUserSync.job;

        // 已有登录信息时直接同步用户，否则在没有正在运行的任务时启动自动登录任务
        if (AppPrefs.INSTANCE.getLoginResp() != null) {
            AnalyticsUserSync.syncUserId();
        } else {
            Job currentJob = AnalyticsUserSync.job;

            // A new job starts only when none is stored or the stored one is no longer active,
            // so repeated onIds calls don't stack jobs.
            boolean canLogin = currentJob == null || !currentJob.isActive();
            if (canLogin) {
                boolean autoAuthEnabled = Ktx.autoAuthEnabled;

                if (autoAuthEnabled) {
                    AnalyticsUserSync.job = BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AutoAuthContinuationKt.autoAuth(continuation));
                }
            }
        }
    }
}

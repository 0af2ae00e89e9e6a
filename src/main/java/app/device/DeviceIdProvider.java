package app.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import bolts.Continuation;
import bolts.Task;

import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceIdProvider {

    public static final LinkedList<IdListener> pending = new LinkedList<>();
    public static final AtomicBoolean initializing = new AtomicBoolean(false);
    public static volatile String appDuid;
    public static volatile String gaid;

    public interface IdListener {
        void onIds(DeviceIds ids);
    }

    public static final class DeviceIds {
        public final String appDuid;
        public final String gaid;

        public DeviceIds(String appDuid, String gaid) {
            this.appDuid = appDuid;
            this.gaid = gaid;
        }
    }

    /**
     * The listener is queued before the guard. Callers arriving while a fetch is running are
     * served by the same notifyListeners call, and only the first caller starts the work.
     */
    public static void fetchIds(Context context, IdListener listener) {
        if (listener != null) {
            synchronized (pending) {
                pending.add(listener);
            }
        }
        if (!initializing.compareAndSet(false, true)) {
            return;
        }
        MmkvStore.initialize(context);
        String localGaid = MmkvStore.getText("sys_gaid");
        DeviceIds preset = null;
        // Fast path. A stored sys_gaid that passes isUsableId is reused, with the stored app_duid or
        // one derived from the gaid and persisted. Listeners are answered without any background
        // work.
        if (isUsableId(localGaid, true)) {
            String localDuid = getAppDuid();
            boolean needPersist = !isUsableId(localDuid, false);
            if (needPersist) {
                localDuid = normalizeId(localGaid);
                MmkvStore.putString("app_duid", localDuid);
                needPersist = TextUtils.isEmpty(localDuid);
            }
            if (!needPersist) {
                preset = new DeviceIds(localDuid, localGaid);
            }
        }
        if (preset != null) {
            initializing.set(false);
            notifyListeners(preset);
            return;
        }
        // Slow path on a background task. It uses the Play Services advertising id when available,
        // otherwise deviceId(context).
        Task
                .callInBackground(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        String duid = null;
                        String id;
                        try {
                            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                                id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                            } else {
                                id = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            id = null;
                        }
                        // If both sources give an empty id, nothing is written and listeners
                        // receive a null duid.
                        if (TextUtils.isEmpty(id)) {
                            id = deviceId(context);
                        }
                        if (!TextUtils.isEmpty(id)) {
                            if (isUsableId(id, true)) {
                                duid = getAppDuid();
                                if (!isUsableId(duid, false)) {
                                    duid = normalizeId(id);
                                    MmkvStore.putString("app_duid", duid);
                                }
                            } else {
                                // the id is not usable, a random one is stored instead
                                id = UUID.randomUUID().toString();
                                duid = deviceId(context);
                                MmkvStore.putString("app_duid", duid);
                            }
                            MmkvStore.putString("sys_gaid", id);
                        }
                        return new DeviceIds(duid, id);
                    }
                })
                .continueWith(
                        new Continuation<DeviceIds, Void>() {
                            @Override
                            public Void then(Task<DeviceIds> task) throws Exception {
                                Object result;
                                // The result is read under the task's lock. The busy flag is
                                // cleared before the queued listeners are called: a caller that
                                // queues itself while they run then starts a fetch of its own.
                                result = task.getResult();
                                initializing.set(false);
                                notifyListeners((DeviceIds) result);
                                return null;
                            }
                        },
                        Task.BACKGROUND_EXECUTOR);
    }

    /**
     * The value is cached only once it passes isUsableId; until then each call reads the store again.
     */
    public static String getAppDuid() {
        if (appDuid == null) {
            String localDuid = MmkvStore.getText("app_duid");
            if (isUsableId(localDuid, false)) {
                appDuid = localDuid;
            }
        }
        return appDuid;
    }

    public static String getGaid() {
        if (TextUtils.isEmpty(gaid)) {
            String localGaid = MmkvStore.getText("sys_gaid");
            if (isUsableId(localGaid, true)) {
                gaid = localGaid;
            }
        }
        return gaid;
    }

    /**
     * Strips dashes and pads with '0' to 32 characters. For example, a 36-character UUID with four
     * dashes becomes exactly 32 characters, and "abc" gets 29 zeros appended. A null value throws
     * NullPointerException.
     */
    public static String normalizeId(String value) {
        String sanitized = value.replace("-", "");
        int diff = 32 - sanitized.length();
        if (diff > 0) {
            StringBuilder builder = new StringBuilder(sanitized);
            for (int i = 0; i < diff; i++) {
                builder.append('0');
            }
            return builder.toString();
        }
        if (diff < 0) {
            return sanitized.substring(0, 32);
        }
        return sanitized;
    }

    /**
     * Drains the queue while holding its lock, so each listener is called once. An exception from
     * one listener does not stop the rest.
     */
    public static void notifyListeners(DeviceIds ids) {
        synchronized (pending) {
            while (pending.size() > 0) {
                IdListener listener = pending.poll();
                try {
                    if (listener != null) {
                        listener.onIds(ids);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** An id worth keeping: not empty and, for an advertising id, not the all-zero one. */
    private static boolean isUsableId(String id, boolean advertisingId) {
        return !TextUtils.isEmpty(id) && !(advertisingId && id.replace("-", "").replace("0", "").isEmpty());
    }

    /** This device's id (Settings.Secure.ANDROID_ID), or a random one when it has none, as normalizeId gives it. */
    private static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return normalizeId(TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id);
    }
}

/*
 * Reads the Google Play advertising id and the limit-ad-tracking flag by binding the Google Play
 * services identifier service and making two raw Binder transactions on it. fetchAdvertisingId
 * must run off the main thread because ServiceBinderConnection.takeBinder blocks until
 * onServiceConnected delivers the binder through a one-slot queue. The service is unbound after
 * the calls, and any failure reaches the caller unchecked through rethrow.
 */
package ads.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.tradplus.ads.base.util.PrivacyDataInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 获取 Google Play 广告标识符的工具类。
 */
public final class AdvertisingIdFetcher {

    /**
     * 绑定广告标识符服务，等待服务连接后取得 IBinder。
     */
    public static final class ServiceBinderConnection implements ServiceConnection {
        /**
         * takeBinder may run only once per connection; a second call throws IllegalStateException.
         */
        public boolean bound = false;
        /**
         * With a capacity of 1, onServiceConnected would block on put if a binder were already
         * waiting in the queue.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

        public IBinder takeBinder() throws InterruptedException {
            if (bound) throw new IllegalStateException();
            bound = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                binderQueue.put(binder);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public static final class AdvertisingIdInfo {
        public final String advertisingId;
        /**
         * true if the user has requested not to be tracked, otherwise false.
         */
        public final boolean limitAdTracking;

        public AdvertisingIdInfo(boolean limitAdTracking, String advertisingId) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }
    }

    /**
     * 同步拉取 Google Play Advertising ID，需在工作线程调用。
     *
     * @throws IOException 服务连接失败或读写错误
     */
    public static AdvertisingIdInfo fetchAdvertisingId(Context context)  {
        // Calls on the main thread are rejected because takeBinder waits on a blocking queue for
        // the service connection.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        boolean limitAdTracking = false;
        String advertisingId="";
        HashMap<String, Boolean> privacyDeviceParam = PrivacyDataInfo.getInstance().getPrivacyDeviceParam();
        // If the map from PrivacyDataInfo contains the key app_install_list, no service call is
        // made, and an empty id with limitAdTracking false is returned.
        if (privacyDeviceParam!=null && privacyDeviceParam.containsKey("app_install_list")){
            return new AdvertisingIdInfo(limitAdTracking,advertisingId);
        }
        try {
            // getPackageInfo throws NameNotFoundException when the Play Store package is absent;
            // the catch below passes that on unchanged.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            ServiceBinderConnection connection = new ServiceBinderConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // When bindService returns false, an IOException is thrown, which also goes out
            // through rethrow.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    IBinder binder = connection.takeBinder();
                    {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                            // Transaction 1 returns the id string; readException rethrows any
                            // exception the service wrote into the reply.
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            String advertisingIdTmp = reply.readString();
                            advertisingId = advertisingIdTmp;
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                    {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                            data.writeInt(1);
                            // Transaction 2 is sent with an int argument of 1, and its reply is an
                            // int that is read as the tracking flag, with nonzero meaning true.
                            binder.transact(2, data, reply, 0);
                            reply.readException();
                            int limitAdTrackingTmp = reply.readInt();
                            limitAdTracking = limitAdTrackingTmp != 0;

                            return new AdvertisingIdInfo(
                                    limitAdTracking,
                                    advertisingId);
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                } catch (Exception e) {
                    throw e;
                } finally {
                    // Unbinding runs whether the transactions succeed or throw, and it runs after
                    // the result object is built.
                    context.unbindService(connection);
                }
            } else {
                throw new IOException("Google Play connection failed");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

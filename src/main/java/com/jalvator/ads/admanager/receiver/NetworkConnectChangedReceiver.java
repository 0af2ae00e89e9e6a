/*
 * Records the current network type in AdSdkContext whenever a broadcast reaches this receiver. The
 * state starts as an empty string and is filled from NetworkUtils only when the action is
 * CONNECTIVITY_ACTION and an active network is connected. So a disconnect, or any other action,
 * clears the stored state.
 */
package com.jalvator.ads.admanager.receiver;

import net.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sdk.AdSdkContext;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String state = "";
            // 接收到网络变化广播
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // 获取当前活动网络的 NetworkInfo 对象
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    state = NetworkUtils.getNetworkType(context);
                }
            }
            // If anything above throws, this write is skipped and the previously stored state
            // stays in place.
            AdSdkContext.getInstance().networkState = state;
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }
}

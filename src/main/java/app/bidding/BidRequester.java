/*
 * Splits one auction's candidates by bid type and starts up to two bidding phases. Type-1
 * candidates are packed into one AdBidReq and sent through BidClient; its BidResponseHandler
 * reports to an S2SBidCompletion. Type-2 candidates are handed to a C2SBidTask on
 * BackgroundExecutor, which reports to a C2SBidCompletion. Both completion objects merge into the
 * listener's shared results map and mark their own phase done. The listener's pending flags are
 * set here before either phase starts. Device values for the request metadata are cached in
 * DeviceInfoCache and accessed under its monitor.
 */
package app.bidding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optUtils.AdIdUtil;

import ad.relay.AdapterCache;
import ads.bid.BidClient;
import app.support.AdHelper;
import executor.BackgroundExecutor;
import network.NetworkTypeUtils;
import adextra.AdExtraInfo;
import request.BidResponseCallback;
import sdk.core.SdkCore;

import java.util.ArrayList;

/**
 * Auction 级 bid 请求编排器。
 *
 * S2S 候选组装请求走网络竞价，C2S 候选交给 C2SBidTask 在后台执行；
 * 两个阶段都结束后由 listener 汇总结果。
 */
public final class BidRequester {

    /** 发起 bid（先 S2S、再 C2S） */
    public static void requestBids(AdPlacementData.AdPlacementRule rule, ArrayList infos, BidListener listener) {
        // The application context is used to fetch bidding tokens from adapters and to read the
        // package name, carrier and network type for the metadata.
        final SdkCore core = SdkCore.getInstance();
        final Context appContext = core.getAppContext();

        // Candidates whose bid type is neither 1 nor 2 go into neither list, so they take no part
        // in either phase.
        ArrayList s2sInfos = new ArrayList();
        ArrayList c2sInfos = new ArrayList();
        // S2S candidates (bidType 1) and C2S candidates (bidType 2) are split here
        for (int i=0; i<infos.size(); i++) {
            OptAdInfoInner info = (OptAdInfoInner) infos.get(i);
            if (info.getBidType() == 1) {
                s2sInfos.add(info);
            } else if (info.getBidType() == 2) {
                c2sInfos.add(info);
            }
        }

        // With no candidates of either type, complete is called at once with an empty map and no
        // completion object is created. No phase reports later for this call.
        if (c2sInfos.isEmpty() && s2sInfos.isEmpty()) {
            listener.complete(new LongSparseArray<BidResult>());
            return;
        }

        // Each pending flag is true only for a phase that will run. For example, three type-1 and
        // zero type-2 candidates set s2sPending true and c2sPending false.
        listener.s2sPending.set(!s2sInfos.isEmpty());
        listener.c2sPending.set(!c2sInfos.isEmpty());

        // ---------- S2S bid (network) ----------
        if (!s2sInfos.isEmpty()) s2sPhase: {
            DeviceInfoCache deviceInfo = DeviceInfoCache.INSTANCE;
            // The completion is created before validation so that every exit from this block,
            // including an empty placement key, marks the S2S phase done through it.
            S2SBidCompletion s2sCompletion = new S2SBidCompletion(listener);
            // An empty placement key ends the S2S phase at once with null results. The labeled
            // break skips request building and the network call.
            if (TextUtils.isEmpty(rule.getAdExtraInfo().placementKey) || s2sInfos.isEmpty()) {
                s2sCompletion.deliverResults(null);
                break s2sPhase;
            }
            // Extra info is taken from the first S2S candidate only and is passed on to the
            // response handler.
            AdExtraInfo adExtraInfo = null;
            if (s2sInfos.size() > 0) {
                OptAdInfoInner firstBidInfo = (OptAdInfoInner) s2sInfos.get(0);
                if (firstBidInfo != null) {
                    adExtraInfo = firstBidInfo.getAdExtraInfo();
                }
            }

            // build bid request
            AdBidReq adBidReq;
            if (s2sInfos.isEmpty()) {
                adBidReq = null;
            } else {
                // The bids list and metadata are attached to the request before they are filled,
                // so each later bids.add lands directly in the request.
                ArrayList<AdBidReq.BidData> bids = new ArrayList<AdBidReq.BidData>();
                AdBidReq.Metadata metadata = new AdBidReq.Metadata();
                adBidReq = new AdBidReq();
                adBidReq.setBids(bids);
                adBidReq.setMetadata(metadata);
                boolean testMode = false;
                boolean pure_client = false;
                for (int i=0; i<s2sInfos.size(); i++) {
                    OptAdInfoInner info = (OptAdInfoInner)s2sInfos.get(i);
                    if (info.getBidType() == 1) {
                        // Any candidate with platform id 12 sets pure_client, which later forces
                        // the test flag to 0 even in debug or test mode.
                        if (info.getPlatformId() == 12) {
                            pure_client = true;
                        }
                        if (AdHelper.isTestModeAdnId(info.getPlatformId())) {
                            testMode = true;
                        }
                        // A candidate becomes a bid entry only when its adapter exists, has a bid
                        // config and returns a non-empty bidding token. Otherwise it is skipped
                        // without any report.
                        String bid_uid = null;
                        BaseActualAdAdapter adapter = AdapterCache.getAdapter(info.getPlatformId());
                        if (adapter != null) {
                            BaseBidConfig bidConfig = adapter.getBaseBidConfig();
                            if (bidConfig != null) {
                                bid_uid = bidConfig.getBiddingToken(appContext);
                            }
                        }
                        AdBidReq.BidData bidData;
                        if (!TextUtils.isEmpty(bid_uid)) {
                            bidData = new AdBidReq.BidData();
                            bidData.setBuyerUid(bid_uid);
                            bidData.setInstanceId(info.getInstanceId());
                            bidData.setPlacementKey(rule.getAdExtraInfo().placementKey);
                            // ----- build width * height by ad type -----
                            int adTypeId = info.getAdType();
                            // Ad type 3 gets 1200x627. Any type other than 1, 8 or 3 falls back to
                            // 768x1024.
                            if (adTypeId == 1) { // banner
                                bidData.setWidth(320);
                                bidData.setHeight(50);
                            } else if (adTypeId == 8) { // mrec
                                bidData.setWidth(300);
                                bidData.setHeight(250);
                            } else if (adTypeId == 3) {
                                bidData.setWidth(1200);
                                bidData.setHeight(627);
                            } else {
                                bidData.setWidth(768);
                                bidData.setHeight(1024);
                            }
                            // ----- item finish -----
                            bids.add(bidData);
                        }
                    }
                }
                // Metadata is filled only when at least one candidate produced a token. With none,
                // the request is not sent and the phase ends below with null results.
                if (bids.size() > 0) {
                    // For example, debug mode on with no platform-12 candidate gives test 1, while
                    // a platform-12 candidate anywhere in the list gives test 0.
                    if ((AdHelper.isDebugMode() || testMode) && !pure_client) {
                        metadata.setTest(1);
                    } else {
                        metadata.setTest(0);
                    }
                    String adId;
                    // The advertising id is fetched under the same monitor as the cached fields,
                    // but it is not stored and is read again on every request.
                    synchronized (deviceInfo) {
                        adId = AdIdUtil.getAdId();
                    }
                    metadata.setIfa(adId);
                    metadata.setMake(Build.BRAND);
                    metadata.setModel(Build.MODEL);
                    int screenWidth;
                    synchronized (deviceInfo) {
                        // Screen width and height are cached after the first positive read. A
                        // cached value of zero or less triggers a fresh read from the system
                        // display metrics.
                        if (deviceInfo.screenWidth <= 0) {
                            deviceInfo.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                        }
                        screenWidth = deviceInfo.screenWidth;
                    }
                    metadata.setW(screenWidth);
                    int screenHeight;
                    synchronized (deviceInfo) {
                        if (deviceInfo.screenHeight <= 0) {
                            deviceInfo.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                        }
                        screenHeight = deviceInfo.screenHeight;
                    }
                    metadata.setH(screenHeight);
                    metadata.setAppv(AdHelper.getVersionName(appContext));
                    metadata.setOsv(Build.VERSION.RELEASE);
                    metadata.setApiLevel(Build.VERSION.SDK_INT);
                    String packageName;
                    synchronized (deviceInfo) {
                        // Package name, carrier name and MCC/MNC are cached only once they are
                        // non-empty, so an empty operator value is queried again on the next
                        // request.
                        if (TextUtils.isEmpty(deviceInfo.packageName)) {
                            deviceInfo.packageName = appContext.getPackageName();
                        }
                        packageName = deviceInfo.packageName;
                    }
                    metadata.setBundle(packageName);
                    String carrier;
                    synchronized (deviceInfo) {
                        if (TextUtils.isEmpty(deviceInfo.carrier)) {
                            deviceInfo.carrier = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
                        }
                        carrier = deviceInfo.carrier;
                    }
                    metadata.setCarrier(carrier);
                    String mccmnc;
                    synchronized (deviceInfo) {
                        if (TextUtils.isEmpty(deviceInfo.mccmnc)) {
                            deviceInfo.mccmnc = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
                        }
                        mccmnc = deviceInfo.mccmnc;
                    }
                    metadata.setMccmnc(mccmnc);
                    String net_type_str;
                    // Network type is sent as a string code: Ethernet 1, WiFi 2, 2G 4, 3G 5, 4G 6,
                    // 5G 7, and any other type 0.
                    switch (NetworkTypeUtils.getNetworkType(appContext)) {
                        case NETWORK_WIFI:
                            net_type_str = "2";
                            break;
                        case NETWORK_2G:
                            net_type_str = "4";
                            break;
                        case NETWORK_3G:
                            net_type_str = "5";
                            break;
                        case NETWORK_4G:
                            net_type_str = "6";
                            break;
                        case NETWORK_5G:
                            net_type_str = "7";
                            break;
                        case NETWORK_ETHERNET:
                            net_type_str = "1";
                            break;
                        default:
                            net_type_str = "0";
                            break;
                    }
                    metadata.setConnectiontype(net_type_str);
                    metadata.setCoppa(0);
                    metadata.setPlacementId(rule.getAdExtraInfo().placementKey);
                    metadata.setRuleId(rule.getRuleId());
                    metadata.setAbtId(rule.getAbtId());
                }
            }
            // The request is enqueued only with at least one bid entry, and the handler gets the
            // send time. The empty case still calls deliverResults(null), so the S2S done flag is
            // set either way.
            if (adBidReq != null && !adBidReq.getBids().isEmpty()) {
                final BidResponseCallback bidResponseCallback = new BidResponseHandler(
                        s2sCompletion,
                        rule, adExtraInfo, adBidReq, System.currentTimeMillis());
                BidClient.enqueue(BidClient.getInstance().api.requestBid(adBidReq), bidResponseCallback);
            } else {
                s2sCompletion.deliverResults(null);
            }
        }

        // ---------- C2S bid (client) ----------
        if (!c2sInfos.isEmpty()) {
            // BidderHolder is created lazily with double-checked locking on the class. Its
            // volatile field lets other threads see the built instance without taking the lock.
            if (BidderHolder.instance == null) {
                synchronized (BidderHolder.class) {
                    if (BidderHolder.instance == null) {
                        BidderHolder.instance = new BidderHolder();
                    }
                }
            }
            String placementKey = rule.getAdExtraInfo().placementKey;
            // The task runs on a background thread, so the C2S results and possibly the listener's
            // completion arrive off the calling thread.
            C2SBidCompletion c2sCompletion = new C2SBidCompletion(listener);
            if (c2sInfos.isEmpty()) {
                c2sCompletion.deliverResults(null);
            } else {
                BackgroundExecutor.execute(new C2SBidTask(placementKey, c2sInfos, c2sCompletion));
            }
        }
    }
}

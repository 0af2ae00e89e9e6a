// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// Orders competing ads by eCPM, highest first; an entry naming an ad unit counts at the stand-in
// eCPM when it carries none.
package com.tradplus.ads.mgr;

import android.text.TextUtils;

import com.tradplus.ads.base.bean.MixAdInfo;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

public class TPResult {
    public List<MixAdInfo> handleMix(List<MixAdInfo> infos) {
        List<MixAdInfo> sorted = new ArrayList<>(infos);
        sorted.sort((a, b) -> Double.compare(ecpm(b), ecpm(a)));
        return sorted;
    }

    private static double ecpm(MixAdInfo info) {
        return info.getEcpm() == 0.0 && !TextUtils.isEmpty(info.getAdUnitId()) ? StandInAds.ECPM : info.getEcpm();
    }
}

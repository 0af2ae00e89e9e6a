/*
 * Turns an ad config response into lookup maps the SDK queries: networks by id, enabled networks,
 * and placements by id. While building them the constructor also prepares every rule: it gives the
 * rule an AdExtraInfo, tells each of its ad instances the placement, ad type, strategy mode and
 * position, and stores the instance ids as a comma list. getPlacementRule then chooses a
 * placement's rule by network type.
 */
package ads.placement;

import com.blankj.utilcode.util.NetworkUtils;
import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optBean.net.AdConfigRsp;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adextra.AdExtraInfo;

/**
 * A mediation config as the SDK reads it: networks by id, the global settings and the placements
 * by id. Every instance of a rule is told its placement, ad type, strategy and the rule's
 * AdExtraInfo.
 */
public final class PlacementConfig {
    public final int localConfig;
    public final HashMap<Integer, AdnData> adnDataMap = new HashMap<>();
    /**
     * Holds only enabled networks, so a missing id means disabled or unknown.
     */
    public final HashMap<Integer, Boolean> adnEnabledMap = new HashMap<>();
    public final HashMap<String, AdPlacementData> placements = new HashMap<>();
    public GlobalConfig globalConfig;
    /** Revenue totals (USD, highest first) that raise the user's top-x level. */
    public List<Double> topxThresholds;

    public PlacementConfig(AdConfigRsp rsp, boolean fromAsset) {
        // 1 for a config read from the bundled asset, 0 for one from the server.
        localConfig = fromAsset ? 1 : 0;
        AdConfigRsp.AdConfigData data = rsp.getAdConfigData();
        globalConfig = data.getGlobalConfig();
        topxThresholds = globalConfig != null ? globalConfig.getTopxThresholds() : null;
        if (data.getAdns() != null) {
            for (AdnData adn : data.getAdns()) {
                // A repeated network id replaces the earlier entry.
                adnDataMap.put(adn.getAdnId(), adn);
                if (adn.isEnabled()) {
                    adnEnabledMap.put(adn.getAdnId(), true);
                }
            }
        }
        if (data.getPlacements() == null) {
            return;
        }
        for (AdPlacementData placement : data.getPlacements()) {
            // A repeated placement id replaces the earlier placement, though its rules are still
            // prepared.
            placements.put(placement.getPlacementId(), placement);
            if (placement.getRules() == null) {
                continue;
            }
            for (AdPlacementData.AdPlacementRule rule : placement.getRules()) {
                AdExtraInfo extraInfo = new AdExtraInfo();
                extraInfo.ruleId = rule.getRuleId();
                extraInfo.abtId = rule.getAbtId();
                extraInfo.placementAdType = placement.getAdType();
                extraInfo.localConfig = localConfig;
                extraInfo.placementId = placement.getPlacementId();
                // Without a rule key the placement id serves as the key.
                extraInfo.placementKey = rule.getPlacementKey() != null ? rule.getPlacementKey() : placement.getPlacementId();
                rule.setAdExtraInfo(extraInfo);
                // A rule without a setting falls back to the waterfall strategy.
                int strategyMode = rule.getSetting() != null ? rule.getSetting().getStrategyMode() : ControllerData.STRATEGY_MODE_WATERFALL;
                List<Long> instanceIds = new ArrayList<>();
                if (rule.getGroups() != null) {
                    for (GroupData group : rule.getGroups()) {
                        List<OptAdInfoInner> ads = group.getAdList();
                        if (ads == null) {
                            continue;
                        }
                        for (int i = 0; i < ads.size(); i++) {
                            OptAdInfoInner ad = ads.get(i);
                            // i counts within its group and starts again at 0 for each group.
                            ad.setPlacement(placement.getPlacementId(), placement.getAdType(), strategyMode, extraInfo, i);
                            instanceIds.add(ad.getInstanceId());
                        }
                    }
                }
                // For example groups with instances 11 and 12, then 21, give "11,12,21"; a rule
                // without groups or ads gets "".
                rule.setInstanceIds(android.text.TextUtils.join(",", instanceIds));
            }
        }
    }

    /**
     * The first rule of the placement made for this network type, or for any network; null for an
     * unknown placement.
     */
    public AdPlacementData.AdPlacementRule getPlacementRule(String placementId, NetworkUtils.NetworkType networkType) {
        AdPlacementData placement = placements.get(placementId);
        if (placement == null || placement.getRules() == null) {
            return null;
        }
        for (AdPlacementData.AdPlacementRule rule : placement.getRules()) {
            // A rule with no network list, or an empty one, matches every network; otherwise the
            // type's enum name must be listed. The first match in list order wins.
            if (rule.getNetworks() == null || rule.getNetworks().isEmpty() || rule.getNetworks().contains(networkType.name())) {
                return rule;
            }
        }
        // Null also when the placement has rules but none matches this network type.
        return null;
    }
}

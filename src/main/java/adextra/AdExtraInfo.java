package adextra;

/**
 * Context of a placement rule copied into the events it reports: rule and A/B-test ids, the
 * placement, its ad type and key, and whether the rule came from the bundled config (localConfig 1).
 */
public class AdExtraInfo {
    public long ruleId = -1L;
    public long abtId = -1L;
    public int placementAdType = -1;
    public int localConfig = -1;
    public String placementId = "";
    public String placementKey = "";
}

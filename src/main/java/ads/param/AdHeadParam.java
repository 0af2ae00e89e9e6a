/*
 * Holds five public string settings, and toString lists them along with a token entry that always
 * prints the literal null.
 */
package ads.param;

public final class AdHeadParam {
    public String adAppId;
    public String appLang;
    public String key;
    public String appId;
    public String url;

    @Override
    public final String toString() {
        return new StringBuilder("AdHeadParam{url='").append(url).append("', key='").append(key)
                .append("', app_lang='").append(appLang).append("', app_id='").append(appId).append("', ad_app_id='")
                .append(adAppId).append("', token='null'}").toString();
    }
}

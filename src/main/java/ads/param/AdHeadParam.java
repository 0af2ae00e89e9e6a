package ads.param;

import androidx.datastore.preferences.protobuf.e_2;

public final class AdHeadParam {
    public String adAppId;
    public String appLang;
    public String key;
    public String appId;
    public String url;

    @Override
    public final String toString() {
        return e_2.i(new StringBuilder("AdHeadParam{url='").append(url).append("', key='").append(key)
                .append("', app_lang='").append(appLang).append("', app_id='").append(appId).append("', ad_app_id='"), adAppId,
                "', token='null'}");
    }
}

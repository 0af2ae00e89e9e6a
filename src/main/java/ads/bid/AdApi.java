/*
 * Retrofit service with two JSON-body POST calls: one sends an AdConfigReq for an AdConfigRsp, the
 * other sends an AdBidReq for a BidResponse.
 */
package ads.bid;


import com.jalvator.ads.bid.bean.BidResponse;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdConfigReq;
import com.jalvator.ads.optBean.net.AdConfigRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdApi {
    @POST("/admediation/init")
    Call<AdConfigRsp> requestConfig(@Body AdConfigReq req);

    @POST("/bid/custom/wrapper?v=1")
    Call<BidResponse> requestBid(@Body AdBidReq req);
}

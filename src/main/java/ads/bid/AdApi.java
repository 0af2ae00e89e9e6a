package ads.bid;

import calls.ApiCall;

import com.jalvator.ads.bid.bean.BidResponse;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdConfigReq;
import com.jalvator.ads.optBean.net.AdConfigRsp;

import rest.Body;
import rest.Post;

/**
 * Both calls POST their request object as the body; the bid path always carries query v=1.
 */
public interface AdApi {
    @Post("/admediation/init")
    ApiCall<AdConfigRsp> requestConfig(@Body AdConfigReq req);

    @Post("/bid/custom/wrapper?v=1")
    ApiCall<BidResponse> requestBid(@Body AdBidReq req);
}

/*
 * Outgoing HTTP interceptor that rebuilds each request with extra headers before passing it down
 * the chain. When signInfo is set, its base, timestamp, nonce and sign values go out as four
 * headers, and a non-empty forwardedFor is sent as x-forwarded-for. Both fields are public and
 * read on every call, so a caller sets them before requests run.
 */
package ads.bid;

import android.text.TextUtils;

import ads.param.AdHeadParam;
import app.ads2.InterstitialAdWrapper;
import net.HttpInterceptor;
import net.HttpRequest;
import net.HttpResponse;
import netchain.ChainImpl;
import signing.SignParams;

import java.io.IOException;

public final class SignInterceptor implements HttpInterceptor {

    public SignParams signInfo;
    public String forwardedFor;

    @Override
    public final HttpResponse intercept(final Chain chain) throws IOException {
        // The cast throws ClassCastException if the chain is any other implementation, because the
        // request is read from the ChainImpl field.
        final ChainImpl chainImpl = (ChainImpl) chain;
        final HttpRequest.Builder builder = chainImpl.request.newBuilder();
        final AdHeadParam adHeadParam = (AdHeadParam) InterstitialAdWrapper.getInstance().headParamProvider;
        // The field is read once into a local, so the null check and the four header reads use the
        // same object even if the field is reassigned meanwhile.
        final SignParams signInfo = this.signInfo;
        if (signInfo != null) {
            builder.header("base", signInfo.base);
            builder.header("timestamp", String.valueOf(signInfo.timestamp));
            builder.header("nonce", signInfo.nonce);
            builder.header("sign", signInfo.sign);
        }
        // no user token is set
        final String token = null;
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        // Empty or null values add no header.
        final String forwardedFor = this.forwardedFor;
        if (!TextUtils.isEmpty(forwardedFor)) {
            builder.header("x-forwarded-for", forwardedFor);
        }
        builder.build();
        return chainImpl.proceed(builder.build());
    }
}

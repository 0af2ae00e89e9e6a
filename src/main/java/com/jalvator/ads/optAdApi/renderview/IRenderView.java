package com.jalvator.ads.optAdApi.renderview;

/**
 * What a show call hands back: the showing ad, which the caller may destroy or force closed.
 */
public interface IRenderView {
    void destroy();

    boolean forceClose();
}

package com.jalvator.ads.optAdApi.ad;

/**
 * An ad handle whose ads render into a container (banner, native, mixed, video).
 */
public interface IOptAdRender extends IOptAd {
}

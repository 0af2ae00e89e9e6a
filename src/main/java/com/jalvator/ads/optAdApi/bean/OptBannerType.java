package com.jalvator.ads.optAdApi.bean;

/**
 * Banner sizes: 320x50 (ad type 1) or 300x250 (ad type 8).
 */
public enum OptBannerType {
    TYPE_BANNER_320_50,
    TYPE_BANNER_300_250
}

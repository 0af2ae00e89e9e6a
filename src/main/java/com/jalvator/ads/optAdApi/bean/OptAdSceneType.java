package com.jalvator.ads.optAdApi.bean;

/**
 * Where an ad is shown, reported as scene_type.
 */
public enum OptAdSceneType {
    INTER(1),
    NATIVE(2);

    private final int code;

    OptAdSceneType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

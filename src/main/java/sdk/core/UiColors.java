/*
 * Holds a shared light-gray background color, parsed once from its hex string when the class
 * loads.
 */
package sdk.core;

import android.graphics.Color;

/**
 * 颜色工具类，配置和存储应用程序中使用的颜色
 */
public final class UiColors {

    public static final int backgroundColor = Color.parseColor("#F6F6F6");

}

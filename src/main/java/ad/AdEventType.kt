package ad

/**
 * Kinds of ad event: a click or an impression being shown.
 */
enum class AdEventType {
    /** 点击 */
    CLICK,

    /** 展示 */
    SHOW
}

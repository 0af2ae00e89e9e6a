package app.ids

// ============================================================================
// 配置提供者接口
// ============================================================================

/**
 * 配置提供者接口，定义获取所有配置项的方法
 */
interface ConfigProvider {

    /**
     * 检查配置客户端是否已启用
     * @return true 表示已启用并可用，false 表示未启用或不可用
     */
    fun isEnabled(): Boolean

    /**
     * 根据配置键获取对应的URL或字符串值
     * @param key 配置项的枚举标识
     * @return 该配置项对应的URL或字符串值
     */
    fun getUrl(key: ConfigKey): String

    /**
     * 配置项枚举，定义支持的所有配置项
     */
    enum class ConfigKey {
        /**
         * 在线服务URL
         */
        ON_LINE_URL,

        /**
         * 数据统计服务URL
         */
        DATA_STATISTICS_URL,

        /**
         * 广告回传URL
         */
        AD_OUT_URL,

        /**
         * 广告回传事件URL
         */
        AD_OUT_EVENT_URL,

        /**
         * 在线支付URL
         */
        ON_LINE_PAY_URL,

        /**
         * 服务接口URL
         */
        SERVICE_URL,

        /**
         * 隐私政策URL
         */
        POLICY_URL,

        /**
         * 反馈邮箱地址
         */
        FEEDBACK_MAIL,

        /**
         * 广告平台应用ID
         */
        AD_APP_ID,

        /**
         * 广告平台应用密钥
         */
        AD_APP_KEY,

        /**
         * 支付平台应用ID
         */
        PAY_APP_ID,

        /**
         * 支付平台应用密钥
         */
        PAY_APP_KEY,

        /**
         * 数据统计平台应用ID
         */
        ANALYSIS_APP_ID,

        /**
         * 数据统计平台应用密钥
         */
        ANALYSIS_APP_KEY,

        /**
         * 服务端客户端ID
         */
        SERVER_CLIENT_ID
    }
}

package app.ids

/**
 * 配置模块基类，持有配置提供者
 *
 * @param T 配置提供者的具体类型
 */
abstract class ModuleBinder<T : ConfigProvider> {

    /**
     * 绑定的配置提供者实例
     */
    lateinit var moduleBinder: T

    /**
     * 初始化配置模块时调用
     */
    open fun onInit() {
        // 默认空实现，子类可覆盖
    }

    /**
     * 释放配置模块资源时调用
     */
    open fun onRelease() {
        // 默认空实现，子类可覆盖
    }
}

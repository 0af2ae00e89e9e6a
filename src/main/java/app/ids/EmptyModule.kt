package app.ids

/**
 * 配置提供者的模块实例
 */
object EmptyModule : ModuleBinder<ConfigProvider>()

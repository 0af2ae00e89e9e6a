package app.bridge2

/** The plain ConfigProvider, bound to app.ids.EmptyModule. */
class DefaultAppConfig : BaseAppConfig()

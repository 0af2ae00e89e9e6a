package app.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.compat.CompatActivity
import app.edgetoedge.DarkModeDetector
import app.edgetoedge.EdgeToEdgeApi23
import app.edgetoedge.EdgeToEdgeApi26
import app.edgetoedge.EdgeToEdgeApi29
import app.edgetoedge.EdgeToEdgeImpl
import app.edgetoedge.SystemBarStyle
import app.edgetoedge.SystemBarStyleDefaults
import app.insets.WindowInsetsControllerCompat
import app.locale.LocaleUtils
import app.util2.CommonUtils
import app.window.NavigationBarApi29

abstract class BaseActivity : CompatActivity() {

    val windowStyle: Lazy<WindowInsetsControllerCompat> = lazy { WindowInsetsControllerCompat(window, window.decorView) }

    /**
     * Final, so every subclass gets the stored-locale handling.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val localeKey = com.blankj.utilcode.util.k_2.c().a.getString("KEY_LOCALE", "")
        // An empty key or VALUE_FOLLOW_SYSTEM leaves the system locale in place.
        if (!TextUtils.isEmpty(localeKey) && "VALUE_FOLLOW_SYSTEM" != localeKey) {
            val locale = LocaleUtils.fromString(localeKey)
            if (locale != null) {
                val config: Configuration = newBase.resources.configuration
                config.setLocale(locale)
                newBase.createConfigurationContext(config)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val detectDarkMode: (Resources) -> Boolean = DarkModeDetector.detectDarkMode
        // A scrim colour of 0 is fully transparent in both light and dark mode.
        val statusBarStyle = SystemBarStyle(0, 0, detectDarkMode)
        val lightScrim = SystemBarStyleDefaults.lightScrim
        val darkScrim = SystemBarStyleDefaults.darkScrim
        val navigationBarStyle = SystemBarStyle(lightScrim, darkScrim, detectDarkMode)

        val view = window.decorView
        val isDark = detectDarkMode(view.resources) as Boolean
        val isDark1 = detectDarkMode(view.resources) as Boolean
        // Picks the edge-to-edge setup for the running API level: 29+, 26 to 28, or older.
        val impl: EdgeToEdgeImpl = if (Build.VERSION.SDK_INT >= 29) {
            EdgeToEdgeApi29()
        } else if (Build.VERSION.SDK_INT >= 26) {
            EdgeToEdgeApi26()
        } else {
            EdgeToEdgeApi23()
        }
        impl.setUp(statusBarStyle, navigationBarStyle, window, view, isDark, isDark1)

        if (Build.VERSION.SDK_INT >= 29) {
            NavigationBarApi29.configure(window)
        } else {
            // Below API 29 the navigation bar is simply made transparent.
            window.navigationBarColor = 0
        }

        // Window and system-bar setup runs before super.onCreate; the content hooks run after it.
        super.onCreate(savedInstanceState)

        // Created lazily on first use here, after super.onCreate, so the bar appearance is set
        // before the content is attached.
        val controller = windowStyle.value
        controller.impl.setLightStatusBars(isLightStatusBar())
        controller.impl.setLightNavigationBars(isLightNavigationBar())

        val contentView = createContentView()
        if (contentView != null) {
            setContentView(contentView)
        } else {
            setContentView(0)
        }

        // Subclasses can rely on this order: setupContent, then initViews, then initData.
        setupContent(savedInstanceState)
        initViews()
        initData()
    }

    abstract fun setupContent(savedInstanceState: Bundle?)

    open fun initViews() {}

    open fun initData() {}

    open fun createContentView(): View? = null

    /**
     * Light status-bar icons unless the device is in night mode; subclasses may override.
     */
    open fun isLightStatusBar(): Boolean = !CommonUtils.isNightMode(this)

    open fun isLightNavigationBar(): Boolean = !CommonUtils.isNightMode(this)
}

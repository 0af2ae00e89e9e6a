/*
 * Sets up each activity's window around super.onCreate: edge-to-edge drawing, a navigation bar
 * with no enforced contrast or a zero color, and status and navigation bar icon tones chosen from
 * night mode. It then installs a content view and calls the subclass hooks in a fixed order.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import app.util2.CommonUtils
import com.blankj.utilcode.util.LanguageUtils

abstract class BaseActivity : AppCompatActivity() {

    val windowStyle: Lazy<WindowInsetsControllerCompat> = lazy { WindowInsetsControllerCompat(window, window.decorView) }

    /**
     * Final, so every subclass keeps the LanguageUtils call made with the incoming context.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageUtils.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // isNavigationBarContrastEnforced exists from API 29. Older versions instead get a
        // navigation bar color of 0, which is fully transparent.
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        } else {
            window.navigationBarColor = 0
        }

        super.onCreate(savedInstanceState)

        val controller = windowStyle.value
        controller.isAppearanceLightStatusBars = isLightStatusBar()
        controller.isAppearanceLightNavigationBars = isLightNavigationBar()

        val contentView = createContentView()
        // Without a content view a blank View is set, so the window always has content before the
        // hooks run.
        if (contentView != null) {
            setContentView(contentView)
        } else {
            setContentView(View(this))
        }

        // Subclasses can rely on this order: setupContent, initView, initViews, initObserver, initData.
        setupContent(savedInstanceState)
        initView(savedInstanceState)
        initViews()
        initObserver()
        initData()
    }

    open fun setupContent(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initObserver() {}

    open fun initViews() {}

    open fun initData() {}

    open fun createContentView(): View? = null

    open fun isLightStatusBar(): Boolean = !CommonUtils.Helpers.isNightMode(this)

    open fun isLightNavigationBar(): Boolean = !CommonUtils.Helpers.isNightMode(this)
}

package com.dravelin.bibledailyverse

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bridge2.BaseAppConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import java.io.File

/**
 * Starts the app the way a phone does (`mvn -B test -Dtest=RunApp`; not part of the test suite): the
 * API server on loopback, the clock set to now, the Application, the launcher activity and then each activity the app
 * starts; saves the top activity's window as target/app-screen.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        val port = ApiServer.start(0)
        System.setProperty(BaseAppConfig.API_BASE_URL, "http://127.0.0.1:$port/")
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the phone's clock (android's date checks): now, not 1970
        try {
            val activities = AppHost.launch(AppHost.launcherIntent())
            activities.forEach { println("started: ${it.javaClass.name}") }
            val root = activities.last().window.decorView
            val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(image))
            File("target/app-screen.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: target/app-screen.png")
            texts(root).forEach { println("text: $it") }
        } finally {
            ApiServer.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

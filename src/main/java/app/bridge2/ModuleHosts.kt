/*
 * bind stores a new host object in each module's static binder slot, eleven in all, so code that
 * reads a slot afterwards gets this app's implementation. Calling bind again replaces every host
 * with a fresh instance.
 */
package app.bridge2

import ad.AdReleaseBinder

import app.amen.AmenModule
import app.base2.ProgressTracker
import app.bible.BiblePlayerBinder
import app.core.RequestCancelController
import app.ids.EmptyModule
import app.mood.MoodStoreHolder
import app.plan.res.PlanModule
import app.search.topic.SearchLauncher
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import app.quiz.QuizModule

/**
 * Binds each module's host (app.ids.ModuleBinder.moduleBinder) to its implementation, once, as the
 * Application starts.
 */
object ModuleHosts {
    fun bind() {
        EmptyModule.moduleBinder = DefaultAppConfig()
        RequestCancelController.moduleBinder = AppDataBridge()
        AdReleaseBinder.moduleBinder = FsiActivityNameProvider()
        PlanModule.moduleBinder = PlanBridge()
        SearchLauncher.moduleBinder = BibleBridge()
        QuizModule.moduleBinder = QuizBridge()
        // Unlike the other slots, this one sits on MoodStoreHolder.instance;
        // AmenRecordManager.update and AppDataBridge.load read it there.
        MoodStoreHolder.instance.moduleBinder = AmenModuleImpl()
        AmenModule.moduleBinder = AppEventBridge()
        ProgressTracker.moduleBinder = MeModuleImpl()
        BiblePlayerBinder.moduleBinder = NotificationBridge()
        NotificationInitializer.moduleBinder = NotificationModuleInterface()
    }
}

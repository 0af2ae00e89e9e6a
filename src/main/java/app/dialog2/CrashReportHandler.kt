/*
 * Acts as an uncaught exception handler that captures the previous default handler when it is
 * constructed. It forwards a throwable to that handler only when handleFatal declines it.
 * handleFatal logs every throwable, then treats a DeadSystemException, or any OutOfMemoryError in
 * the cause chain, as handled: it reports through the Crashlytics component from
 * ComponentContainer and relaunches the app. For out-of-memory it first submits a message with
 * memory use and thread count. ExceptionRecorder queues a timestamped exception report on the
 * controller's worker.
 */
package app.dialog2

import android.os.DeadSystemException
import app.crash.CrashlyticsComponent
import app.errors.logThrowable
import app.report.ExceptionReportTask
import app.report.ExceptionTaskWrapper
import app.report.ReportTask
import app.scope.ComponentContainer
import app.util.format
import com.blankj.utilcode.util.AppUtils

class CrashReportHandler : Thread.UncaughtExceptionHandler {

    /**
     * Read once at construction; when it is null, throwables that handleFatal declines are not
     * passed anywhere.
     */
    val defaultHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()

    init {
        // Known crash signatures; the sets are built but not consulted.
        setOf("BadForegroundServiceNotificationException", "CannotPostForegroundServiceNotificationException", "ForegroundServiceDidNotStartInTimeException")
        setOf("Bad notification(tag=", "Context.startForegroundService() did not then call Service.startForeground()", "can't deliver broadcast", "com.inmobi.media.")
    }

    /**
     * Any Exception raised while handling, including the NullPointerException for a missing
     * Crashlytics component, is printed and swallowed; an Error thrown here still propagates.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) = try {
        if (!handleFatal(ex)) {
            defaultHandler?.uncaughtException(thread, ex)
        }
        Unit
    } catch (e: Exception) {
        e.printStackTrace()
    }

    object ExceptionRecorder {

        /**
         * Throws when the component is absent and ignores a null throwable; the report carries the
         * current time and thread and runs asynchronously on the worker.
         */
        fun recordException(throwable: Throwable?) {
            val firebaseCrashlyticsComponent = ComponentContainer.instance().get(CrashlyticsComponent::class.java)
            if (firebaseCrashlyticsComponent == null) {
                throw NullPointerException("FirebaseCrashlytics component is not present.")
            } else {
                if (throwable != null) {
                    val controller = firebaseCrashlyticsComponent.core.controller
                    val exceptionReportTask = ExceptionReportTask(controller, System.currentTimeMillis(), throwable, Thread.currentThread())
                    controller.worker.submit(ExceptionTaskWrapper(exceptionReportTask))
                }
            }
        }
    }

    companion object {

        fun handleFatal(e: Throwable): Boolean {
            e.logThrowable()
            if (e is DeadSystemException) {
                ExceptionRecorder.recordException(e)
                // relaunchApp is called with true, so the current process is killed after the
                // restart is requested, and returning true skips the default handler.
                AppUtils.relaunchApp(true)
                return true
            } else {
                // Walk the cause chain looking for an OutOfMemoryError.
                var cause: Throwable? = e
                while (cause != null) {
                    if (cause is OutOfMemoryError) {
                        val runtime = Runtime.getRuntime()
                        val maxMemory = runtime.maxMemory()
                        // Example: total 64 MiB, free 16 MiB and max 256 MiB give 48 MiB/256 MiB
                        // before formatting. curStack is the live thread count.
                        val msg = "cur_memory: ${(runtime.totalMemory() - runtime.freeMemory()).format()}/${maxMemory.format()}  ,curStack: ${Thread.getAllStackTraces().size}"
                        val firebaseCrashlyticsComponent = ComponentContainer.instance().get(CrashlyticsComponent::class.java)
                        if (firebaseCrashlyticsComponent == null) {
                            throw NullPointerException("FirebaseCrashlytics component is not present.")
                        } else {
                            val core = firebaseCrashlyticsComponent.core
                            // This is the time since the Crashlytics core started, not since the
                            // crash.
                            val intervalMs: Long = System.currentTimeMillis() - core.startTime
                            val controller = core.controller
                            val reportTask = ReportTask(controller, intervalMs, msg)
                            controller.worker.submit(reportTask)
                            ExceptionRecorder.recordException(e)
                            AppUtils.relaunchApp(true)
                            return true
                        }
                    } else {
                        cause = cause.cause
                    }
                }

                return false
            }
        }
    }
}

package app.callbacks2

import com.facebook.appevents.ml.ModelManager

/** The Facebook SDK's on-device model runner (ModelManager.predict) for the copied integrity check. */
object NativeBridge {
    enum class Feature(val task: ModelManager.Task) {
        MTML_INTEGRITY_DETECT(ModelManager.Task.MTML_INTEGRITY_DETECT),
    }

    @JvmStatic
    fun runNative(feature: Feature, dense: Array<FloatArray>, texts: Array<String>): Array<String>? =
        ModelManager.predict(feature.task, dense, texts)
}

package language

import app.core.AppPrefs
import java.util.Locale

/**
 * The app's content language: the one chosen in settings (AppPrefs.selectUseLang), else the
 * system's, as one of the languages the app ships content for ("en" when neither is one of them).
 */
object LanguageUtils {
    private val supported = listOf("en", "es", "pt")

    @JvmStatic
    fun current(): String {
        val lang = AppPrefs.selectUseLang ?: Locale.getDefault().language
        return if (lang in supported) lang else "en"
    }

    /** Suffix of the Bible file name: "" for English, else "_" + language. */
    @JvmStatic
    fun languageSuffix(): String = current().let { if (it == "en") "" else "_$it" }

    /** Language folder of the tts audio and subtitles. */
    @JvmStatic
    fun ttsLanguage(): String = current()

    @JvmStatic
    fun getAppLanguage(): String = current()

    @JvmStatic
    fun getLanguageCode(): String = current()

    @JvmStatic
    fun getLanguage(): String = current()
}

package language

import app.core.StringIds

/**
 * The languages the app ships content for, as offered on the language screen.
 */
object AppLanguages {
    class LanguageBean(val code: String, val nameRes: Int?)

    val languages = listOf(
        LanguageBean("en", StringIds.more_account_verse_language_language_english),
        LanguageBean("es", StringIds.more_account_verse_language_language_spanish),
        LanguageBean("pt", StringIds.more_account_verse_language_language_portuguese),
    )

    fun currentLanguage(): String = LanguageUtils.current()

    fun findLanguage(code: String?): LanguageBean? = languages.firstOrNull { it.code == code }
}

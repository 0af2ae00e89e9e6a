package bible.dao

import com.dravelin.bibledailyverse.base.Ktx
import java.io.InputStream
import java.util.concurrent.Callable
import language.LanguageUtils

/**
 * Opens the Bible text shipped with the app, asset bible/bible{language suffix}.db, for Room's
 * createFromInputStream in changeBibleDB(); the asset has the name the database file gets.
 */
class BibleDbStreamCallable : Callable<InputStream> {
    override fun call(): InputStream =
        Ktx.application.assets.open("bible/bible" + LanguageUtils.languageSuffix() + ".db")
}

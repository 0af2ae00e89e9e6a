/*
 * Accepts names whose part before the first dot equals the given base, e.g. "a.png" for "a"; null
 * names give false.
 */
package app.util2

import java.io.File
import java.io.FilenameFilter

class ExtensionFilter(private val fileNameWithoutExtension: String) : FilenameFilter {

    override fun accept(dir: File?, filename: String?): Boolean {
        return try {
            val filenameSplit = filename?.split(".")
            fileNameWithoutExtension == filenameSplit!![0]
        } catch (e: Throwable) {
            false
        }
    }

}

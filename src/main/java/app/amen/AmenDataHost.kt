/*
 * Declares the lifecycle callbacks and read and write database handles that the Amen module's host
 * must supply, on top of the configuration lookups inherited from ConfigProvider.
 */
package app.amen

import android.content.Context
import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DefDB

/**
 * Amen 模块对外提供的接口
 */
interface AmenDataHost : ConfigProvider {


    fun onAttachContext(context: Context)

    fun onPageChanged(chapterId: Int, x: Int, drawableWidth: Int)

    fun onClose()

    fun onRestart()

    fun onResume()

    val readDatabase: DefDB
    val writeDatabase: DefDB


    fun onInit()

    fun onAttach(content: Context)

}

/*
 * Declares the suspend operations on quiz picture rows that QuizDailyResDaoImpl implements: an Int
 * result, a row at an offset, all rows, one latest row, deletion by id, and writing a list.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
interface QuizDailyResDao {
    suspend fun getAll(): Int
    suspend fun getImgInfoAtOffset(offset: Int): QuizDailyImgInfoResEntity?
    suspend fun getAllImgInfo(): List<QuizDailyImgInfoResEntity>
    suspend fun queryImgInfo(): QuizDailyImgInfoResEntity?
    suspend fun deleteByIds(params: ArrayList<String>)
    suspend fun runStatements(entities: List<QuizDailyImgInfoResEntity>)
}

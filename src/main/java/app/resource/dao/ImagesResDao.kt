package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity

/** The content images (ImagesResEntity). */
interface ImagesResDao {
    /** The first image of type GospelPsalm. */
    suspend fun insertGospelPsalm(): ImagesResEntity

    suspend fun deleteGospelPsalms(ids: ArrayList<String>)

    suspend fun insertGospelPsalms(entities: List<ImagesResEntity>)

    /** The images whose type is one of types. */
    suspend fun updateGospelPsalms(types: List<String>): List<ImagesResEntity>
}

/*
 * Gives access to the ResourceDao used by the image cache.
 */
package app.core

import imgcache.ResourceDao

interface DataSourceProvider {
    fun getImgCacheDao(): ResourceDao
}

package app.notify

import app.ids.ConfigProvider

/**
 * fetchRemoteStatus and loadVerses may return null, so callers must handle that case.
 */
interface SuspendDataSource:ConfigProvider{suspend fun fetchRemoteStatus():RemoteStatus?
val isEnabled:Boolean
val isReady:Boolean
val isEnabled2:Boolean
suspend fun fetch():String?
suspend fun loadPreferred():String?
suspend fun saveData()
suspend fun saveListGroupVo()
suspend fun loadVerses():List<DynamicVerseWithResult>?}

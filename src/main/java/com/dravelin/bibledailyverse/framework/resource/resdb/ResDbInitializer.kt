package com.dravelin.bibledailyverse.framework.resource.resdb

object ResDbInitializer {

  @JvmField
  val initState = 0

  /**
   * Runs once, when the object is first accessed, for example by reading initState.
   */
  init {
    ResDB.getInstance()
  }

}

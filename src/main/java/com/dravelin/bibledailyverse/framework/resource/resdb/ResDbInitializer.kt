package com.dravelin.bibledailyverse.framework.resource.resdb

object ResDbInitializer {

  @JvmField
  val DEFAULT_VALUE = 0

  /**
   * Runs once, when the object is first accessed, for example by reading DEFAULT_VALUE.
   */
  init {
    ResDB.initialize()
  }

}

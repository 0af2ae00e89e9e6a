/*
 * Subclasses InterstitialAdWrapper, passing the listener straight through and adding nothing.
 */
package ads

import app.ads2.InterstitialAdWrapper

class DefaultAdCache(
    listener: Any?
) : InterstitialAdWrapper(listener)

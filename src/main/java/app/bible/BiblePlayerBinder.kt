/*
 * Exposes one shared ModuleBinder instance typed to BiblePlayerListener.
 */
package app.bible

import app.ids.ModuleBinder

object BiblePlayerBinder : ModuleBinder<BiblePlayerListener>()

/*
 * A single shared ModuleBinder of HomeCallbacks, used here to read progress and set ranges.
 */
package app.base2

import app.ids.ModuleBinder

public object ProgressTracker : ModuleBinder<HomeCallbacks>()

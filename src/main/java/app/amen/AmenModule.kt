package app.amen

import app.ids.ModuleBinder

/**
 * moduleBinder is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
object AmenModule : ModuleBinder<AmenDataHost>()

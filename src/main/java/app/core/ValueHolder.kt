/*
 * An immutable holder for an optional ResModuleType, which is null when none is given.
 */
package app.core

import app.imgres.ResModuleType

class ValueHolder(val value: ResModuleType? = null)

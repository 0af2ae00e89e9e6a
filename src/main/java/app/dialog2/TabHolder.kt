/*
 * Wraps a single NavTab in a holder with no further behavior.
 */
package app.dialog2

import app.home.NavTab

class TabHolder(val tab: NavTab)

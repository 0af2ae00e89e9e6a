/*
 * An immutable holder for a single boolean fixed at construction.
 */
package app.core

class FlagHolder(val enabled: Boolean)

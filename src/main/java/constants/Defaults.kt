/*
 * Holds a shared compile-time integer constant, DEFAULT, equal to zero.
 */
package constants

public object Defaults {
    public const val DEFAULT: Int = 0
}

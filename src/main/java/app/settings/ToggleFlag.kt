/*
 * Holds one immutable Boolean, set once in the constructor.
 */
package app.settings

class ToggleFlag {
    final val isEnabled: Boolean

    constructor(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }
}

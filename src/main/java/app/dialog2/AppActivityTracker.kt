package app.dialog2

/**
 * True while the user is away in the system settings granting a permission the app asked for;
 * cards wait meanwhile.
 */
object AppActivityTracker {
    @JvmStatic
    var needsPermissionPrompt = false
}

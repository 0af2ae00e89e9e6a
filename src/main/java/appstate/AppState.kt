package appstate

/** Set while another screen owns the permission prompts, so the Today tab asks for none. */
object AppState {
    @JvmField
    var blockPrompts = false
}

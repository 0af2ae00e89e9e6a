package app.dialog2

// Dialogs that tell their opener when they are closed.
object MaiDialog {
    interface DismissListener {
        fun onDismiss()
    }
}

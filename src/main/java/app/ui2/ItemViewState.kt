package app.ui2

/** A view's own height, paddings and margins, as they were before any insets were applied. */
class ItemViewState(
    val height: Int?,
    val paddingTop: Int,
    val paddingBottom: Int,
    val topMargin: Int,
    val marginBottom: Int,
)

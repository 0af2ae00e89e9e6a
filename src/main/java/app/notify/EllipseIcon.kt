/*
 * Maps seven ellipse enum constants to the drawable resource ids kept in each constant's icon
 * field.
 */
package app.notify

enum class EllipseIcon(val icon: Int) {
    ellipse0(DrawableRes.ellipse0),
    ellipse1(DrawableRes.ellipse1),
    ellipse2(DrawableRes.ellipse2),
    ellipse3(DrawableRes.ellipse3),
    ellipse4(DrawableRes.ellipse4),
    ellipse5(DrawableRes.ellipse5),
    ellipse6(DrawableRes.ellipse6);

    companion object
}

/*
 * Holds two non-final static int ids named for bible item animations.
 */
package app.bible;

public final class AnimRes
{
    public static int bible_item_anim = 2130771983;
    public static int bible_item_layout_anim = 2130771984;
}

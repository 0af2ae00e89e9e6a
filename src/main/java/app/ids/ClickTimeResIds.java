/*
 * Holds one view ID, under which a last-click time is tagged onto views.
 */
package app.ids;

public final class ClickTimeResIds {
    
    public static int lastClickTime = 2131363009;
}

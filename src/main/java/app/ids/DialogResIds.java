/*
 * Integer IDs for the shared dialog animation and dialog style resources.
 */
package app.ids;

public final class DialogResIds {
    
    public static int CommonDialogAnimation = 2131951951;
    
    public static int CommonDialogStyle = 2131951952;
}

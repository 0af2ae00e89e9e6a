package app.foreground;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AlphanumericValidator {
    public final ArrayList items = new ArrayList();

    static {
        // Matches one or more letters, digits or spaces, and nothing else.
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }

}

// Stand-in for Google User Messaging Platform (com.google.android.ump), not on Maven Central:
// answers as for a region where no consent is needed.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

package app.useragent;

/**
 * A library's name and version, as the user-agent text lists them (Firebase's platforminfo
 * LibraryVersion, which is package-private in firebase-common).
 */
public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}

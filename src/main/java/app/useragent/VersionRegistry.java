package app.useragent;

import java.util.HashSet;
import java.util.Set;

/**
 * The library versions registered at run time (Firebase's GlobalLibraryVersionRegistrar): one
 * shared instance, its set guarded by itself.
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final Set<LibraryVersion> versions = new HashSet<>();
}

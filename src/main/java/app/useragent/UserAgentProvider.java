/*
 * Builds a user-agent string from library versions. The set passed to the constructor is joined
 * once into a fixed string, and each getUserAgent call appends the entries currently held in the
 * shared VersionRegistry. Reads of the registry's set are guarded by locking on that set.
 */
package app.useragent;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgent {
    public final String libraryVersions;
    public final VersionRegistry registry;
    
    public UserAgentProvider(Set<LibraryVersion> versions, 
                               VersionRegistry registry) {
        // Joined once at construction, so later changes to the passed set are not reflected.
        this.libraryVersions = joinVersions(versions);
        this.registry = registry;
    }
    
    /**
     * Emits name/version pairs separated by single spaces, in the set's iteration order. For
     * example, {a:1, b:2} gives "a/1 b/2", and an empty set gives "".
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            
            builder.append(version.getLibraryName());
            builder.append('/');
            builder.append(version.getVersion());
            // Adding the space only when another element follows avoids a trailing space.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
    
    @Override
    public final String getUserAgent() {
        final VersionRegistry registry = this.registry;
        Set<LibraryVersion> versions;
        synchronized (registry.versions) {
            // unmodifiableSet wraps the registry set as a read-only view rather than copying it,
            // so later registry changes stay visible through it.
            versions = Collections.unmodifiableSet(registry.versions);
        }
        final String libraryVersions = this.libraryVersions;
        
        // With no runtime registrations, the result is just the constructor's string, with no
        // trailing space.
        if (versions.isEmpty()) {
            return libraryVersions;
        }
        
        // Append the versions registered at runtime
        Set<LibraryVersion> registeredVersions;
        synchronized (registry.versions) {
            registeredVersions = Collections.unmodifiableSet(registry.versions);
        }
        // Fixed "a/1" plus registered {x:2} gives "a/1 x/2". If the constructor set was empty, the
        // result begins with a space.
        return libraryVersions + ' ' + joinVersions(registeredVersions);
    }
}

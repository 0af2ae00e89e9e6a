/*
 * Immutable LibraryVersion holding a library name and a version string. Equality, hashing and text
 * form are all built from these two fields.
 */
package app.useragent;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;
    
    public LibraryVersionValue(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked; libraryName is stored as given, and equals and hashCode
        // dereference it.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }
    
    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }
    
    @Override
    public final String getVersion() {
        return this.version;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any LibraryVersion, not just this class, comparing through the getters. Two
        // implementations with equal name and version are therefore equal.
        if (!(o instanceof LibraryVersion)) return false;
        LibraryVersion libraryVersion = (LibraryVersion) o;
        return this.libraryName.equals(libraryVersion.getLibraryName()) 
                && this.version.equals(libraryVersion.getVersion());
    }
    
    @Override
    public final int hashCode() {
        // Mixes the two string hashes with the multiplier 1000003 in int arithmetic that wraps on
        // overflow. For example, with both hashes 0 the result is (0^1000003)*1000003^0, taken mod
        // 2^32.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }
    
    @Override
    public final String toString() {
        // For name "a" and version "1", this yields LibraryVersion{libraryName=a, version=1}.
        return "LibraryVersion{" +
               "libraryName=" + this.libraryName +
               ", version=" + this.version +
               "}";
    }
}

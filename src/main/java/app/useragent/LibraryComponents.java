/*
 * Builds dependency-injection components that publish LibraryVersion entries. One form publishes a
 * fixed name and version. The other depends on a Context and gives the library name and a
 * user-agent supplier to a dispatcher factory.
 */
package app.useragent;

import android.content.Context;

import plan.Component;
import plan.Dependency;

public final class LibraryComponents {
    
    public static Component<?> libraryVersionComponent(
            String libraryName,
            String version) {
        LibraryVersion libraryVersion = new LibraryVersionValue(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        // The lambda captures one prebuilt value, so every resolution of this component returns
        // that same LibraryVersion instance.
        builder.factory = container -> libraryVersion;
        return builder.build();
    }
    
    public static Component<?> userAgentComponent(String libraryName,
                                                  ContextUserAgentSupplier<Context> supplier) {
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        // Declaring Context as a required dependency means the container must supply a Context
        // before this component's factory can run.
        builder.add(Dependency.required(Context.class));
        builder.factory = new CallbackDispatcher(0, libraryName, supplier);
        return builder.build();
    }
    
    /**
     * Produces a user-agent string from a Context, for use by the Context-based component.
     */
    public interface ContextUserAgentSupplier<T> {
        String buildUserAgent(Context context);
    }
}

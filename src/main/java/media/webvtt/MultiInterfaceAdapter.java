/*
 * Gathers several unrelated small behaviours in one class: building a bundle from a subtitle
 * track, turning the installer package name into a user-agent string, releasing store entries,
 * producing extractor arrays and passing requests to an ad service. Only accept depends on the
 * type value; the other callbacks ignore it. The static helpers fill string builders and maps and
 * use no instance state.
 */
package media.webvtt;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import app.useragent.LibraryComponents;

import com.maticoo.sdk.video.exo.extractor.v_2;

import java.util.HashMap;

import common.Mapper;

import entrystore.EntryStore;

import extractor.ContainerExtractor;
import extractor.ContainerExtractorFactory;

import formats.FormatExtractor;

import mediaitem.MediaEntry;

import mediautil.Receiver;

import service.AdService;
import service.ManagedAdService;
import service.ServiceCallbacks;
import service.ServiceConfig;
import service.ServiceListener;
import service.ServiceResolver;

// Implements several callback interfaces; the type chosen at construction selects what accept does.
public final class MultiInterfaceAdapter implements Mapper, ContainerExtractorFactory, EntryStore.EntryCallback, Receiver,
        ServiceResolver.Handler, LibraryComponents.ContextUserAgentSupplier, v_2 {
    /**
     * Set once at construction. accept compares it with 6, and the two-argument constructor always
     * sets it to 8.
     */
    public final int type;

    public MultiInterfaceAdapter(int d) {
        this.type = d;
    }

    /**
     * Both arguments are ignored; only the type is set.
     */
    public MultiInterfaceAdapter(String s, ServiceConfig config) {
        this.type = 8;
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Stores the packed colour int from Color.rgb under the key, replacing any earlier value for
     * that key.
     */
    public static void putRgbColor(int value1, int value2, int value3, HashMap hashMap, String key) {
        hashMap.put(key, Color.rgb(value1, value2, value3));
    }

    public static void appendAll(StringBuilder sb, String str2, String str3, String str4) {
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override
    public com.maticoo.sdk.video.exo.extractor.q_2[] a() {
        return com.maticoo.sdk.video.exo.extractor.ts.e_2.b();
    }

    @Override
    public void accept(Object obj) {
        int d = this.type;
        // The argument must be a ServiceListener, because it is cast before the switch.
        ServiceListener listener = (ServiceListener) obj;
        switch (d) {
            case 6:
                listener.handlePrimary();
                break;
            default:
                listener.handleDefault();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        MediaEntry.SubtitleTrack track = (MediaEntry.SubtitleTrack) obj;
        // The source is always written. Every other field is written only when it is set, meaning
        // a non-null string or a non-zero flag, so fields left at their defaults appear as missing
        // keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable(MediaEntry.SubtitleTrack.KEY_SOURCE, track.source);
        String mimeType = track.mimeType;
        if (mimeType != null) {
            bundle.putString(MediaEntry.SubtitleTrack.KEY_MIME_TYPE, mimeType);
        }
        String language = track.language;
        if (language != null) {
            bundle.putString(MediaEntry.SubtitleTrack.KEY_LANGUAGE, language);
        }
        int selectionFlags = track.selectionFlags;
        if (selectionFlags != 0) {
            bundle.putInt(MediaEntry.SubtitleTrack.KEY_SELECTION_FLAGS, selectionFlags);
        }
        int roleFlags = track.roleFlags;
        if (roleFlags != 0) {
            bundle.putInt(MediaEntry.SubtitleTrack.KEY_ROLE_FLAGS, roleFlags);
        }
        String label = track.label;
        if (label != null) {
            bundle.putString(MediaEntry.SubtitleTrack.KEY_LABEL, label);
        }
        String id = track.id;
        if (id != null) {
            bundle.putString(MediaEntry.SubtitleTrack.KEY_ID, id);
        }
        return bundle;
    }

    @Override
    public String buildUserAgent(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Spaces and slashes become underscores, so "my store/app" gives "my_store_app". When no
        // installer is recorded, the result is an empty string.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public void onEntry(EntryStore.Entry entry, EntryStore store, boolean z) {
        // Releases every entry it is told about, whatever the flag says.
        entry.release();
    }

    @Override
    public ContainerExtractor[] create() {
        // Each call returns a new array holding one new extractor, so callers never share
        // instances.
        return new ContainerExtractor[]{new FormatExtractor()};
    }

    /**
     * The service is cast to ManagedAdService, so passing any other AdService fails with a
     * ClassCastException.
     */
    @Override
    public Object handle(AdService adService, ServiceCallbacks.Request request, int i) {
        ((ManagedAdService) adService).submit(request);
        // Submitting produces no result, so handle returns null.
        return null;
    }
}

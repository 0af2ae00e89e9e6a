/*
 * Stores events as UTF-8 JSON text files in per-category directories under a root, and collects
 * the stored files again. saveEvent encodes an event, writes it under a name built from a
 * per-store counter, and then deletes files until that category holds no more than the configured
 * maximum. getAllFiles returns the primary and secondary files sorted together, followed by the
 * separately sorted archive files. findDirectories lists the root's entry names in descending
 * order. The serializer, file-name comparator and single-thread pool are static and shared by
 * every store.
 */
package app.event.storage;

import androidx.annotation.NonNull;

import ad.control.ReverseComparator;

import app.report.CacheDir;
import app.report.ThreadPool;

import config.EventConfig;
import config.EventLimits;

import eventmodel.EventModel;

import serialization.EventSerializer;

import sorting.FileNameComparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final int MAX_ENTRIES = 15;

    public static final EventSerializer mEventSerializer = new EventSerializer();
    public final FileListing mFileListing;
    public final EventConfig mEventConfig;

    public static final FileNameComparator mFileNameComparator = new FileNameComparator(4);

    public static final ThreadPool sStoreExecutor = new ThreadPool(1);
    public final CacheDir externalCache;
    /**
     * Counter for event file names. It starts at 0 for every new EventStore.
     */
    public final AtomicInteger mAtomicInteger = new AtomicInteger(0);

    public EventStore(FileListing fileListing, EventConfig eventConfig, CacheDir archiveDir) {
        mFileListing = fileListing;
        mEventConfig = eventConfig;
        externalCache = archiveDir;
    }

    public static void deleteFiles(List list) {
        // Each delete result is ignored, so a file that cannot be removed stays without any error.
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    @NonNull
    public static String readTextFile(@NonNull File file) throws IOException {
        // Reads in 8 KB chunks until read returns -1 (or 0), then decodes all the bytes at once.
        // This way a multi-byte UTF-8 character split across two chunks still decodes correctly.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    return new String(output.toByteArray(), UTF8);
                }
                output.write(buffer, 0, read);
            }
        }
    }

    public static void writeTextFile(File file, String text) throws IOException {
        // Replaces any existing content. Closing the writer through try-with-resources flushes its
        // buffered text.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            writer.write(text);
        }
    }

    public final ArrayList<File> getAllFiles() {
        ArrayList<File> results = new ArrayList<>();
        results.addAll(FileListing.toList(mFileListing.primaryDir.listFiles()));
        results.addAll(FileListing.toList(mFileListing.secondaryDir.listFiles()));
        // Primary and secondary files are ordered together. Archive files are sorted on their own
        // and appended afterwards, so they always come after the other two groups.
        Collections.sort(results, mFileNameComparator);

        List<File> archiveFiles = FileListing.toList(mFileListing.archiveDir.listFiles());
        Collections.sort(archiveFiles, mFileNameComparator);
        results.addAll(archiveFiles);
        return results;
    }

    public final NavigableSet<String> findDirectories() {
        // A TreeSet drops duplicate names and sorts the rest. For example, "b", "a", "c" are
        // returned as c, b, a.
        return new TreeSet<>(FileListing.toList(mFileListing.rootDir.list())).descendingSet();
    }

    public final void saveEvent(@NonNull EventModel.Entry.EventCategory eventCategory,
                                @NonNull String category,
                                boolean endingWithSeparator) {
        FileListing fileListing = mFileListing;
        EventLimits.Limits limits = mEventConfig.getEventLimits().limits;

        String eventJson = EventSerializer.JSON_ENCODER.encode(eventCategory);
        // For example, a counter value of 42 with endingWithSeparator true gives
        // "event0000000042_". Locale.US keeps the padded digits ASCII.
        String eventName = "event" + String.format(Locale.US, "%010d",
                mAtomicInteger.getAndIncrement()) + (endingWithSeparator ? "_" : "");
        try {
            writeTextFile(fileListing.newFile(category, eventName),
                    eventJson);
        } catch (IOException ignored) {
        }

        // Trim the category's event files down to the configured limit.
        final EntryFilter filter = new EntryFilter(0);
        File dir = new File(fileListing.rootDir, category);
        // mkdirs creates the category directory if it is missing.
        dir.mkdirs();

        List<File> eventFiles = FileListing.toList(dir.listFiles(filter));
        // Files are deleted from the front of this order, so the files ReverseComparator places
        // last are the ones kept.
        Collections.sort(eventFiles, new ReverseComparator(3));
        int size = eventFiles.size();
        for (File eventFile : eventFiles) {
            // For example, 18 files with maxEvents 15 deletes the first 3 in sorted order and
            // keeps the last 15.
            if (size <= limits.maxEvents) {
                break;
            }
            FileListing.deleteFile(eventFile);
            size--;
        }
    }
}

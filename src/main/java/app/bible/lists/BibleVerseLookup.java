/*
 * Turns a pair of verse ids into a formatted reference for the fragment's verse list. invoke maps
 * each adapter row to its BibleVerse. It finds the first verse whose id equals startVerseId and
 * the first whose id equals endVerseId, then passes both verses to the view model's
 * formatReference and returns that result.
 */
package app.bible.lists;

import com.dravelin.bibledailyverse.framework.bible.BibleVerse;
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment;

import app.bible.mark.BibleContentData;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class BibleVerseLookup implements Function0 {

    public final BibleFragment.VerseSearchHolder verseSearchHolder;

    public final BibleFragment bibleFragment;

    public final int startVerseId;

    public final int endVerseId;

    public BibleVerseLookup(BibleFragment.VerseSearchHolder verseSearchHolder, BibleFragment bibleFragment, int startVerseId, int endVerseId) {
        this.verseSearchHolder = verseSearchHolder;
        this.bibleFragment = bibleFragment;
        this.startVerseId = startVerseId;
        this.endVerseId = endVerseId;
    }

    // Resolves the range between the verses with the two given ids.
    @Override
    public final Object invoke() {
        Iterable<BibleContentData> iterable = (Iterable) this.verseSearchHolder.getData();
        // collectionSizeOrDefault gives the data's size when the data is a Collection; otherwise
        // the initial capacity is 10.
        ArrayList<BibleVerse> verses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BibleContentData bibleContentData : iterable) {
            verses.add(bibleContentData.getVerse());
        }
        for (BibleVerse bibleVerse : verses) {
            if (bibleVerse.getId() == this.startVerseId) {
                // The end id is searched over the whole list, not only after the start verse, so
                // an end verse placed before the start verse still matches.
                for (BibleVerse bibleVerse2 : verses) {
                    if (bibleVerse2.getId() == this.endVerseId) {
                        return this.bibleFragment.getViewModel().formatReference(bibleVerse, bibleVerse2);
                    }
                }
                // Thrown when the start id is present but the end id is not. A missing start id
                // falls through to the same exception below, so callers cannot tell the two cases
                // apart.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}

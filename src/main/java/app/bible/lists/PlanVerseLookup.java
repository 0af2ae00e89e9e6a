/*
 * Turns a pair of verse ids into a formatted reference for the plan activity's content list.
 * invoke maps each adapter row to its BibleVerse. It finds the first verse with id startVerseId
 * and the first with id endVerseId, and returns the activity view model's formatReference of the
 * two.
 */
package app.bible.lists;

import com.dravelin.bibledailyverse.framework.bible.BibleVerse;
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity;

import app.bible.mark.BibleContentData;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class PlanVerseLookup implements Function0 {

    public final PlanBibleActivity.ContentAdapter contentAdapter;

    public final PlanBibleActivity planBibleActivity;

    public final int startVerseId;

    public final int endVerseId;

    public PlanVerseLookup(PlanBibleActivity.ContentAdapter contentAdapter, PlanBibleActivity planBibleActivity, int startVerseId, int endVerseId) {
        this.contentAdapter = contentAdapter;
        this.planBibleActivity = planBibleActivity;
        this.startVerseId = startVerseId;
        this.endVerseId = endVerseId;
    }

    // Resolves the range between the verses with the two given ids.
    @Override
    public final Object invoke() {
        Iterable<BibleContentData> iterable = (Iterable) this.contentAdapter.getData();
        // The initial capacity is the data's size when the data is a Collection, else 10.
        ArrayList<BibleVerse> verses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BibleContentData bibleContentData : iterable) {
            verses.add(bibleContentData.getVerse());
        }
        for (BibleVerse bibleVerse : verses) {
            if (bibleVerse.getId() == this.startVerseId) {
                // The whole list is searched again for the end id, so the end verse may sit before
                // or after the start verse.
                for (BibleVerse bibleVerse2 : verses) {
                    if (bibleVerse2.getId() == this.endVerseId) {
                        return this.planBibleActivity.getViewModel().formatReference(bibleVerse, bibleVerse2);
                    }
                }
                // Thrown when the start verse exists but no verse has the end id. The throw below
                // covers a missing start id with the same message.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}

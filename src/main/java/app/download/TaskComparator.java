/*
 * Comparator whose behaviour is fixed by kind: kind 0 delegates to g_2.a with both values cast to
 * d_2, and any other kind compares them as Ranking.Candidate through Ranking.Candidate.compare.
 * Values of the wrong type for the kind throw ClassCastException.
 */
package app.download;

import app.ranking.Ranking;

import com.maticoo.sdk.video.exo.offline.d_2;
import com.maticoo.sdk.video.exo.offline.g_2;

import java.util.Comparator;

public final class TaskComparator implements Comparator {

    public final int kind;

    public TaskComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        switch (kind) {
            case 0:
                result = g_2.a((d_2) first, (d_2) second);
                break;
            case 1:
            default:
                result = Ranking.Candidate.compare((Ranking.Candidate) first, (Ranking.Candidate) second);
                break;
        }
        return result;
    }
}

/*
 * Holds several orderings in one comparator, and the mode fixed at construction picks the rule.
 * Modes 0 and 2 delegate, 1 is natural string order, 3 puts the highest bitrate first, 4 compares
 * the first ranked track of each list, and 5 ranks video tracks. Any other mode orders items by
 * priority, lowest first. Each mode casts its arguments, so the wrong element type throws
 * ClassCastException.
 */
package app.audio;

import com.maticoo.sdk.video.exo.trackselection.o_2;
import com.maticoo.sdk.video.exo.upstream.cache.m_2;
import com.maticoo.sdk.video.exo.upstream.cache.x_2;

import java.util.Comparator;
import java.util.List;

import media.ItemList;

import ordering.CompareChain;
import ordering.Order;

import selection.TrackChooser;

public final class MultiKeyComparator implements Comparator {
    /**
     * Values outside 0 to 5 all fall through to the priority order.
     */
    public final int mode;

    public MultiKeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.mode) {
            case 0:
                return o_2.a((List) lhs, (List) rhs);
            case 1:
                return ((String) lhs).compareTo((String) rhs);
            case 2:
                return x_2.a((m_2) lhs, (m_2) rhs);
            case 3:
                // The operands are swapped, so a larger bitrate sorts first.
                return ((androidx.media3.common.Format) rhs).bitrate - ((androidx.media3.common.Format) lhs).bitrate;
            case 4:
                return ((TrackChooser.RankedTrack) ((List) lhs).get(0)).compareTo((TrackChooser.RankedTrack) ((List) rhs).get(0));
            case 5: {
                TrackChooser.VideoTrack track = (TrackChooser.VideoTrack) lhs;
                TrackChooser.VideoTrack otherTrack = (TrackChooser.VideoTrack) rhs;
                // tracks that meet all limits use the natural order, the others the reversed one
                Order order = (track.withinLimits && track.supported) ? TrackChooser.ORDER : TrackChooser.ORDER.reverse();
                CompareChain.Active chain = CompareChain.ACTIVE;
                // With preferLowest, rate is compared first in the reverse of TrackChooser.ORDER,
                // ahead of the area and rate comparisons in the track's own order.
                boolean preferLowest = track.settings.preferLowest;
                int rate = track.rate;
                return (preferLowest ? chain.compare(Integer.valueOf(rate), Integer.valueOf(otherTrack.rate), TrackChooser.ORDER.reverse()) : chain)
                        .compare(track.area, otherTrack.area, order).compare(rate, otherTrack.rate, order).result();
            }
            default: {
                ItemList.Item item = (ItemList.Item) lhs;
                ItemList.Item otherItem = (ItemList.Item) rhs;
                // Priorities are subtracted, so the lower priority sorts first.
                return item.priority - otherItem.priority;
            }
        }
    }
}

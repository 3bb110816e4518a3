/*
 * Accumulates per-filter audience results for one app, indexed by an integer filter id. Each
 * FilterEvent passed to applyEvent can update two bitsets, a latest-timestamp map and a per-id
 * list of timestamps, with all timestamps converted from milliseconds to whole seconds. The state
 * starts either empty or from previously stored bitsets and maps. A flag read through the owner
 * decides whether list entries are deduplicated and whether an event may clear its list.
 */
package app.support;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.s3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AudienceFilterState {

    /**
     * Assigned only by the restoring constructor, so it stays null for state built empty.
     */
    public s3_2 config;

    public final BitSet valueBits;

    public final BitSet seenBits;

    /**
     * Maps a filter id to the largest timestamp seen, in seconds; applyEvent only ever raises a
     * stored value.
     */
    public final Map timestamps;

    /**
     * Maps a filter id to a list of timestamps in seconds, which applyEvent appends to.
     */
    public final ArrayMap timestampLists;

    public final String appId;

    // true when created empty, false when restored from stored state
    public final boolean isNew;

    public final MeasurementOwner owner;

    public AudienceFilterState(MeasurementOwner measurementOwner, String appId) {
        this.owner = measurementOwner;
        this.appId = appId;
        this.isNew = true;
        this.valueBits = new BitSet();
        this.seenBits = new BitSet();
        this.timestamps = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }

    /**
     * The bitsets and timestamp map are kept as the very objects passed in, so later applyEvent
     * calls modify the caller's instances.
     */
    public AudienceFilterState(MeasurementOwner measurementOwner, String appId, s3_2 config, BitSet valueBits, BitSet seenBits, ArrayMap timestamps, ArrayMap lastTimestamps) {
        this.owner = measurementOwner;
        this.appId = appId;
        this.valueBits = valueBits;
        this.seenBits = seenBits;
        this.timestamps = timestamps;
        this.timestampLists = new ArrayMap();
        // each restored timestamp starts its own single-entry list
        for (Integer num : (Set<Integer>) lastTimestamps.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) lastTimestamps.getOrDefault(num, null));
            this.timestampLists.put(num, arrayList);
        }
        this.isNew = false;
        this.config = config;
    }

    /**
     * A null field on the event leaves the matching structure untouched, so one event can update
     * any subset of the four.
     */
    public final void applyEvent(FilterEvent event) {
        int id = event.id();
        if (event.seen != null) {
            this.seenBits.set(id, ((Boolean) event.seen).booleanValue());
        }
        if (event.value != null) {
            this.valueBits.set(id, ((Boolean) event.value).booleanValue());
        }
        if (event.timestamp != null) {
            Long l = (Long) this.timestamps.get(Integer.valueOf(id));
            long toSeconds = TimeUnit.MILLISECONDS.toSeconds(((Long) event.timestamp).longValue());
            // Example: 1500 ms converts to 1 s; a later 1999 ms also gives 1 s, which is not
            // greater, so the stored value stays.
            if (l == null || toSeconds > l.longValue()) {
                this.timestamps.put(Integer.valueOf(id), Long.valueOf(toSeconds));
            }
        }
        if (event.listTimestamp != null) {
            List list = (List) this.timestampLists.getOrDefault(Integer.valueOf(id), null);
            if (list == null) {
                list = new ArrayList();
                this.timestampLists.put(Integer.valueOf(id), list);
            }
            // Clearing happens before the new timestamp is added, so after a reset the list holds
            // only this event's entry.
            if (event.resetHistory()) {
                list.clear();
            }
            i8_2.a();
            MeasurementOwner measurementOwner = this.owner;
            if (measurementOwner.flags().isEnabled(this.appId, MeasurementConstants.flag) && event.clearOnEvent()) {
                list.clear();
            }
            i8_2.a();
            // with the flag on, a timestamp is only recorded once per list
            if (measurementOwner.flags().isEnabled(this.appId, MeasurementConstants.flag)) {
                long longValue = ((Long) event.listTimestamp).longValue();
                Long valueOf = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(longValue));
                if (!list.contains(valueOf)) {
                    list.add(Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(longValue)));
                    return;
                }
                return;
            }
            // Without the flag duplicates are kept, so the same second can appear more than once.
            list.add(Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(((Long) event.listTimestamp).longValue())));
        }
    }
}

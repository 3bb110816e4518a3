// Stand-in for a library-internal small map; backed by AndroidX's ArrayMap.
package collection;

import androidx.collection.ArrayMap;

public class SmallArrayMap extends ArrayMap {
    public SmallArrayMap(int capacity) {
        super(capacity);
    }
}

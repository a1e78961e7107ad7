/*
 * A multimap whose lookups fall back to a shared default value set instead of returning null, and
 * whose values and map views share one lazily built wrapper.
 */
package com.telvebex.privategallery.album;

import java.util.Collection;

public class DefaultValueMultimap extends BaseMultimap {
    /**
     * Built on the first call to values or asMap and then reused by both, so the two views are the
     * same object; being transient, it is not serialized.
     */
    public transient SingletonOrEntrySet asMapCache;
    public final transient FragmentFlags defaultValues;

    public DefaultValueMultimap(MapHelper map, int expectedValuesPerKey) {
        super(map, expectedValuesPerKey);
        this.defaultValues = FragmentContextFixSet.EMPTY;
    }

    @Override
    public final Collection values() {
        SingletonOrEntrySet singletonOrEntrySet = this.asMapCache;
        if (singletonOrEntrySet == null) {
            singletonOrEntrySet = new SingletonOrEntrySet(this);
            this.asMapCache = singletonOrEntrySet;
        }
        return singletonOrEntrySet;
    }

    @Override
    public final MapView2 asMap() {
        SingletonOrEntrySet singletonOrEntrySet = this.asMapCache;
        if (singletonOrEntrySet == null) {
            singletonOrEntrySet = new SingletonOrEntrySet(this);
            this.asMapCache = singletonOrEntrySet;
        }
        return singletonOrEntrySet;
    }

    @Override
    public final Collection get(Object obj) {
        // Stored values must be FragmentFlags, or this cast throws ClassCastException; a missing
        // key gives the shared default, so callers can iterate the result without a null check.
        FragmentFlags fragmentFlags = (FragmentFlags) this.map.get(obj);
        if (fragmentFlags == null) {
            fragmentFlags = this.defaultValues;
            // The throw happens only when the key is missing and the default is also null.
            if (fragmentFlags == null) {
                throw new NullPointerException("Both parameters are null");
            }
        }
        return fragmentFlags;
    }
}

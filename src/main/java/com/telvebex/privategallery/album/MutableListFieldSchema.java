/*
 * Reads and replaces List fields of an object at a raw Unsafe field offset. getMutableList makes
 * such a field writable before it is filled, makeImmutableList freezes it afterwards, and
 * mergeLists appends one object's list onto another's. Both objects passed to mergeLists must use
 * the same offset j for the same field.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MutableListFieldSchema extends ListFieldSchema {
    /**
     * The class of the wrapper that Collections.unmodifiableList returns for a random-access list;
     * it is used to detect lists that are already frozen.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * i is the extra capacity wanted. An empty list is replaced by a new writable list of capacity
     * i. A frozen non-empty list is copied: an unmodifiable list of 3 with i = 5 becomes an
     * ArrayList of capacity 8 holding those 3 items.
     */
    public static List getMutableList(Object object, long j, int i) {
        List list = (List) UnsafeAccessor.unsafe.getObject(object, j);
        if (list.isEmpty()) {
            if (list instanceof LazyStringList) {
                list = new LazyStringArrayList(i);
                UnsafeAccessor.putObject(object, j, list);
            } else {
                // An empty list that is not both a PreviewMarker and a PersistentList becomes a
                // plain ArrayList.
                if (!(list instanceof PreviewMarker) || !(list instanceof PersistentList)) {
                    ArrayList arrayList = new ArrayList(i);
                    UnsafeAccessor.putObject(object, j, arrayList);
                    return arrayList;
                }
                list = ((PersistentList) list).mutableCopyWithCapacity(i);
                UnsafeAccessor.putObject(object, j, list);
            }
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            ArrayList arrayList2 = new ArrayList(list.size() + i);
            arrayList2.addAll(list);
            UnsafeAccessor.putObject(object, j, arrayList2);
            list = arrayList2;
        } else if (list instanceof RandomAccessList) {
            LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(list.size() + i);
            lazyStringArrayList.addAll((RandomAccessList) list);
            UnsafeAccessor.putObject(object, j, lazyStringArrayList);
            list = lazyStringArrayList;
        } else if ((list instanceof PreviewMarker) && (list instanceof PersistentList)) {
            PersistentList persistentList = (PersistentList) list;
            // A persistent list that is already mutable is returned as it is, without any field
            // write.
            if (!((AbstractPersistentList) persistentList).isMutable) {
                list = persistentList.mutableCopyWithCapacity(list.size() + i);
                UnsafeAccessor.putObject(object, j, list);
            }
        }
        // Any other list, such as an existing ArrayList, is returned unchanged.
        return list;
    }

    @Override // com.telvebex.privategallery.album.ListFieldSchema
    public final void makeImmutableList(Object object, long j) {
        List unmodifiableList;
        List list = (List) UnsafeAccessor.unsafe.getObject(object, j);
        if (list instanceof LazyStringList) {
            unmodifiableList = ((LazyStringList) list).getUnmodifiableView();
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof PreviewMarker) && (list instanceof PersistentList)) {
                AbstractPersistentList persistentList = (AbstractPersistentList) list;
                if (persistentList.isMutable) {
                    persistentList.isMutable = false;
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        UnsafeAccessor.putObject(object, j, unmodifiableList);
    }

    @Override
    public final void mergeLists(Object object, Object object2, long j) {
        List list = (List) UnsafeAccessor.unsafe.getObject(object2, j);
        List mutableList = getMutableList(object, j, list.size());
        int size = mutableList.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            mutableList.addAll(list);
        }
        if (size > 0) {
            list = mutableList;
        }
        UnsafeAccessor.putObject(object, j, list);
    }

    @Override
    public final List getMutableListDefault(Object object, long j) {
        // Without a size hint, new lists get a capacity of 10.
        return getMutableList(object, j, 10);
    }
}

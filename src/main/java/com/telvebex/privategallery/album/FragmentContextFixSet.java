/*
 * Immutable hash set. The elements array keeps the members in iteration order, and a separate
 * open-addressed table answers membership by linear probing under a mask. The hash code and size
 * are supplied by the caller and stored, not computed here. Iteration, array copies and the list
 * view all read the first size slots of elements, while only contains touches the table.
 */
package com.telvebex.privategallery.album;

public final class FragmentContextFixSet extends ImmutableCollection {
    public static final FragmentContextFixSet EMPTY;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Only the first size slots are treated as members, so the array may be longer than size.
     */
    public final transient Object[] elements;
    public final transient int hash;
    /**
     * Probing stops only at a null slot or a match, so the table needs at least one null slot;
     * otherwise looking up an absent element never ends.
     */
    public final transient Object[] table;
    /**
     * Each probe index is ANDed with this value, so it must be below the table length; with a
     * table of 8, a mask of 7 keeps every index in 0..7.
     */
    public final transient int mask;
    public final transient int size;

    static {
        Object[] objArr = EMPTY_ARRAY;
        // Elements and table share the one zero-length array, so contains on EMPTY returns false
        // at the length check without hashing.
        EMPTY = new FragmentContextFixSet(objArr, 0, objArr, 0, 0);
    }

    public FragmentContextFixSet(Object[] objArr, int i, Object[] objArr2, int i2, int i3) {
        this.elements = objArr;
        this.hash = i;
        this.table = objArr2;
        this.mask = i2;
        this.size = i3;
    }

    @Override
    public final ElementIterator iterator() {
        // Iteration follows the list view from index 0, which is the order of elements, not the
        // order of the probe table.
        return asList().listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] objArr = this.table;
            int length = objArr.length;
            if (length != 0) {
                int i = ComparisonUtils.spreadHash(obj);
                // Linear probing through the hash table
                while (true) {
                    // Wraps the index around the table: with mask 7, a probe that reaches 8 goes
                    // back to 0.
                    i &= this.mask;
                    Object obj2 = objArr[i];
                    // An empty slot ends the probe chain, so the element is not present.
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    i++;
                }
            }
        }
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayLength() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        // Returns the next free index in the target: copying 3 elements at index 2 fills 2..4 and
        // returns 5.
        return i + i2;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final SpliteratorHelper createAsList() {
        Object[] objArr = this.elements;
        int i = this.size;
        return SpliteratorHelper.fromArray(i, objArr);
    }

    @Override
    public final int hashCode() {
        // Returns the stored value given to the constructor; it is never recomputed from the
        // elements.
        return this.hash;
    }

    @Override
    public final int size() {
        return this.size;
    }
}

/*
 * Behaves as one of two sets, fixed by the constructor used. Kind 0 is a view over the entries of
 * a DefaultValueMultimap, and kind 1 holds exactly one element. Each overridden method switches on
 * kind and either answers from contents directly or defers to FragmentFlags. contents is cast to
 * DefaultValueMultimap only in branches reached when kind is 0.
 */
package com.telvebex.privategallery.album;

import java.util.Iterator;
import java.util.Map;

public final class SingletonOrEntrySet extends FragmentFlags {
    /**
     * Assigned only by the two constructors, so it is 0 or 1 for the life of the object.
     */
    public final int kind;
    // the multimap when kind is 0, the single element when kind is 1
    public final transient Object contents;

    public SingletonOrEntrySet(DefaultValueMultimap multimap) {
        super();
        this.kind = 0;
        this.contents = multimap;
    }

    @Override
    public SpliteratorHelper asList() {
        switch (kind) {
            default:
                return super.asList();
            case 1:
                return SpliteratorHelper.ofSingle(contents);
        }
    }

    public SingletonOrEntrySet(Object value) {
        super();
        this.kind = 1;
        // getClass() throws NullPointerException on a null value, so a kind 1 set can never hold
        // null.
        value.getClass();
        this.contents = value;
    }

    @Override
    public int copyInto(Object[] objectArray, int n) {
        switch (kind) {
            default:
                return super.copyInto(objectArray, n);
            case 1:
                // Writes the single element at index n and returns the next free index; for
                // example, n = 3 stores at 3 and returns 4.
                objectArray[n] = this.contents;
                return n + 1;
        }
    }

    @Override
    public final boolean isPartial() {
        switch (kind) {
            default:
                return false;
            case 0:
                return false;
        }
    }

    @Override
    public final boolean contains(Object object) {
        switch (kind) {
            default:
                // Kind 1 calls equals on the stored element, which is never null, so
                // contains(null) returns false instead of throwing.
                return this.contents.equals(object);
            case 0:
                boolean bl;
                // An object that is not a Map.Entry answers false without consulting the multimap.
                // An entry matches only when its key and value are found together through
                // containsEntry.
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry)object;
                    Object object2 = entry.getKey();
                    Object object3 = entry.getValue();
                    bl = ((DefaultValueMultimap) this.contents).containsEntry(object2, object3);
                } else {
                    bl = false;
                }
                return bl;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            default:
                return super.hashCode();
            case 1:
                // A one-element set returns its element's hash code unchanged.
                return this.contents.hashCode();
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            default:
                return super.iterator();
            case 0:
                DefaultValueMultimap multimap = (DefaultValueMultimap) this.contents;
                // getClass() throws here if contents is null, before the iterator is built.
                multimap.getClass();
                return new EntryIterator(multimap);
        }
    }

    @Override
    public final ElementIterator createIterator() {
        switch (kind) {
            default:
                return new SingletonIterator(this.contents);
            case 0:
                DefaultValueMultimap multimap = (DefaultValueMultimap) this.contents;
                multimap.getClass();
                return new EntryIterator(multimap);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            default:
                return 1;
            case 0:
                return ((DefaultValueMultimap) this.contents).entryCount;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 1:
                String string = this.contents.toString();
                // The element text is wrapped in brackets; for example, an element printing as "a"
                // gives "[a]". capacityFor receives 2 and the text to size the builder.
                StringBuilder stringBuilder = new StringBuilder(WindowUtils.capacityFor(2, string));
                stringBuilder.append('[').append(string).append(']');
                return stringBuilder.toString();
        }
    }
}

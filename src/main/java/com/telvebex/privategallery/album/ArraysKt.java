/*
 * Static array helpers that check their receiver and destination arguments for null through
 * Intrinsics, then delegate to System.arraycopy or java.util.Arrays. Range arguments are start
 * inclusive and end exclusive, and copy lengths are computed as end minus start.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArraysKt extends CollectionsBase {
    /**
     * Copies bArr[i2, i3) into bArr2 starting at index i; for example i2=2, i3=5, i=0 copies three
     * bytes into bArr2[0..2]. The destination offset comes before the source range in the
     * parameter order.
     */
    public static void copyBytes(byte[] bArr, int i, int i2, byte[] bArr2, int i3) {
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        Intrinsics.checkNotNullParameter(bArr2, "destination");
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
    }

    /**
     * Returns a fixed-size list view backed by the array, so set writes through to objArr while
     * add and remove throw UnsupportedOperationException.
     */
    public static List asList2(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        List asList = Arrays.asList(objArr);
        Intrinsics.checkNotNullExpressionValue(asList, "asList(...)");
        return asList;
    }

    /**
     * Same copy as copyBytes with the source array first: objArr[i2, i3) goes into objArr2 at
     * index i.
     */
    public static void copyObjects(Object[] objArr, int i, Object[] objArr2, int i2, int i3) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Intrinsics.checkNotNullParameter(objArr2, "destination");
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    /**
     * checkToIndex runs first to reject an end past the array length; Arrays.copyOfRange on its
     * own would pad such a copy with nulls.
     */
    public static Object[] copyOfRangeObjects(int i, int i2, Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        CollectionsBase.checkToIndex(i2, objArr.length);
        Object[] copyOfRange = Arrays.copyOfRange(objArr, i, i2);
        Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
        return copyOfRange;
    }

    /**
     * Same bounds rule as copyOfRangeObjects; without the check an end past the length would pad
     * the copy with zero bytes.
     */
    public static byte[] copyOfRangeBytes(byte[] bArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        CollectionsBase.checkToIndex(i2, bArr.length);
        byte[] copyOfRange = Arrays.copyOfRange(bArr, i, i2);
        Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
        return copyOfRange;
    }

    /**
     * Fills [i, i2) with one shared FillValue reference; Arrays.fill throws ArrayStoreException if
     * the array's runtime component type cannot hold a FillValue.
     */
    public static void fillRange(Object[] objArr, FillValue filLValue, int i, int i2) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Arrays.fill(objArr, i, i2, filLValue);
    }

    public static void fillAll(Object[] objArr, FillValue fILLValue) {
        fillRange(objArr, fILLValue, 0, objArr.length);
    }

    /**
     * Length 0 gives EmptyList.INSTANCE and length 1 a singleton list; only longer arrays get a
     * new ArrayList copied from the array, so later array writes don't show in that result.
     */
    public static List toList(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        int length = objArr.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length == 1) {
            return Intrinsics.singletonList(objArr[0]);
        }
        return new ArrayList(new ArrayAsCollection(objArr, false));
    }

    /**
     * objArr is not null-checked, so a null array throws NullPointerException in the loop; the
     * result keeps the original order and is a new ArrayList.
     */
    public static ArrayList filterNotNull(Object[] objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Any index below 0 or at or past the length gives null, and so does a null element, so the
     * two cases can't be told apart.
     */
    public static Object getOrNull(int i, Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        if (i < 0 || i >= objArr.length) {
            return null;
        }
        return objArr[i];
    }

    /**
     * Exactly one element is required: {'x'} returns 'x', {} throws NoSuchElementException and
     * {'a','b'} throws IllegalArgumentException.
     */
    public static char single(char[] cArr) {
        int length = cArr.length;
        if (length != 0) {
            if (length == 1) {
                return cArr[0];
            }
            throw new IllegalArgumentException("Array has more than one element.");
        }
        throw new NoSuchElementException("Array is empty.");
    }
}

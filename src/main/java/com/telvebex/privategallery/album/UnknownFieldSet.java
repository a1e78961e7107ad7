/*
 * Keeps protobuf fields that a parser did not recognize, as parallel arrays of wire tags and
 * values in arrival order. mergeFieldFrom reads one field from a BufferWriter by its wire type and
 * appends it through storeField, recursing into a nested set for groups. getSerializedSize and
 * writeTo walk the same arrays, and concat joins two sets. storeField and mergeFieldFrom call
 * checkMutable, so EMPTY and any other set built with isMutable false throw on them.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared zero-field set that is immutable, so storeField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public boolean isMutable;
    /**
     * -1 marks the size as not yet computed; getSerializedSize caches its result here.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Only the first count entries of tags and values are in use; the arrays may be longer.
     */
    public int[] tags;
    public Object[] values;

    /**
     * A new set is mutable, with room for 8 fields before it grows.
     */
    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.isMutable = z;
    }

    /**
     * The new arrays hold exactly first.count + second.count slots, with the first set's fields
     * and then the second's. For example, 2 and 3 fields give length 5, with the second set's
     * fields at indices 2 to 4. Values are shared references, and the result is mutable whatever
     * the inputs.
     */
    public static UnknownFieldSet concat(UnknownFieldSet unknownFieldSet, UnknownFieldSet unknownFieldSet2) {
        int i = unknownFieldSet.count + unknownFieldSet2.count;
        int[] newTags = Arrays.copyOf(unknownFieldSet.tags, i);
        System.arraycopy(unknownFieldSet2.tags, 0, newTags, unknownFieldSet.count, unknownFieldSet2.count);
        Object[] newValues = Arrays.copyOf(unknownFieldSet.values, i);
        System.arraycopy(unknownFieldSet2.values, 0, newValues, unknownFieldSet.count, unknownFieldSet2.count);
        return new UnknownFieldSet(i, newTags, newValues, true);
    }

    public void checkMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Grows to the larger of the request and 1.5 times count, but to at least 8. With count 8 and
     * length 8, a request for 9 grows the arrays to 12.
     */
    public void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = (i2 / 2) + i2;
            if (i3 >= i) {
                i = i3;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(iArr, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    /**
     * Appends at index count, so a repeated tag becomes a separate entry.
     */
    public void storeField(int i, Object obj) {
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] iArr = this.tags;
        int i2 = this.count;
        iArr[i2] = i;
        this.values[i2] = obj;
        this.count = i2 + 1;
    }

    public int getSerializedSize() {
        int serializedSize;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int serializedSize2 = 0;
        for (int i2 = 0; i2 < this.count; i2++) {
            int i3 = this.tags[i2];
            // Upper bits hold the field number, the low three bits the wire type.
            int fieldNumber = i3 >>> 3;
            int i4 = i3 & 7;
            // Wire types follow protobuf: 0 varint, 1 fixed64, 2 length-delimited, 3 group and 5
            // fixed32. Any other type, 4 included, throws.
            if (i4 != 0) {
                if (i4 != 1) {
                    if (i4 == 2) {
                        serializedSize = ProtoWriter.computeBytesSize(fieldNumber, (ProtoByteString) this.values[i2]);
                    } else if (i4 == 3) {
                        // A group costs its field's tag twice, once for start and once for end,
                        // plus its nested fields.
                        serializedSize = (ProtoWriter.computeTagSize(fieldNumber) * 2) + ((UnknownFieldSet) this.values[i2]).getSerializedSize();
                    } else if (i4 != 5) {
                        throw new IllegalStateException(AlbumMessageException.invalidWireType());
                    } else {
                        ((Integer) this.values[i2]).intValue();
                        // Fixed32 and fixed64 fields take a size that depends only on the field
                        // number.
                        serializedSize = ProtoWriter.computeFixed32Size(fieldNumber);
                    }
                } else {
                    ((Long) this.values[i2]).longValue();
                    serializedSize = ProtoWriter.computeFixed64Size(fieldNumber);
                }
            } else {
                serializedSize = ProtoWriter.computeInt64Size(fieldNumber, (Long) this.values[i2]);
            }
            serializedSize2 += serializedSize;
        }
        this.memoizedSerializedSize = serializedSize2;
        return serializedSize2;
    }

    /**
     * Returns false only for an end-group tag, wire type 4, which ends the loop of an enclosing
     * group; unknown wire types throw.
     */
    public boolean mergeFieldFrom(int i, BufferWriter bufferWriter) throws AlbumMessageException {
        checkMutable();
        int i2 = i >>> 3;
        int i3 = i & 7;
        if (i3 == 0) {
            storeField(i, Long.valueOf(bufferWriter.readInt64()));
            return true;
        } else if (i3 == 1) {
            storeField(i, Long.valueOf(bufferWriter.readFixed64()));
            return true;
        } else if (i3 == 2) {
            storeField(i, bufferWriter.readBytes());
            return true;
        } else if (i3 == 3) {
            UnknownFieldSet unknownFieldSet = new UnknownFieldSet();
            int tag;
            // Nested fields are read until tag 0 (end of input), or until an end-group tag makes
            // the nested merge return false.
            do {
                tag = bufferWriter.readTag();
                if (tag == 0) {
                    break;
                }
            } while (unknownFieldSet.mergeFieldFrom(tag, bufferWriter));
            // The last tag must be this group's end tag, with the same field number and wire type
            // 4. A group started by field 5, tag 43, must end with tag 44.
            bufferWriter.checkLastTagWas(i2 << 3 | 4);
            storeField(i, unknownFieldSet);
            return true;
        } else if (i3 == 4) {
            return false;
        } else {
            if (i3 == 5) {
                storeField(i, Integer.valueOf(bufferWriter.readFixed32()));
                return true;
            }
            throw AlbumMessageException.invalidWireType();
        }
    }

    public void writeTo(ActivityResultHandler activityResultHandler) throws IOException {
        if (this.count != 0) {
            activityResultHandler.getClass();
            for (int i = 0; i < this.count; i++) {
                int i2 = this.tags[i];
                Object obj = this.values[i];
                int i3 = i2 >>> 3;
                int i4 = i2 & 7;
                if (i4 == 0) {
                    activityResultHandler.writeInt64(i3, ((Long) obj).longValue());
                } else if (i4 == 1) {
                    activityResultHandler.writeFixed64(i3, ((Long) obj).longValue());
                } else if (i4 == 2) {
                    activityResultHandler.writeBytes(i3, (ProtoByteString) obj);
                } else if (i4 != 3) {
                    // Wire type 4 and values above 5 fail with a RuntimeException wrapping the
                    // invalid-wire-type error.
                    if (i4 != 5) {
                        throw new RuntimeException(AlbumMessageException.invalidWireType());
                    }
                    activityResultHandler.writeFixed32(i3, ((Integer) obj).intValue());
                } else {
                    ((ProtoWriter) activityResultHandler.target).writeInt32(i3, 3);
                    ((UnknownFieldSet) obj).writeTo(activityResultHandler);
                    ((ProtoWriter) activityResultHandler.target).writeInt32(i3, 4);
                }
            }
        }
    }

    /**
     * Count, then tags, then values are compared in order, so the same fields in another order are
     * unequal. isMutable and the cached size are ignored.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
        int i = this.count;
        if (i != unknownFieldSet.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = unknownFieldSet.tags;
        for (int i2 = 0; i2 < i; i2++) {
            if (iArr[i2] != iArr2[i2]) {
                return false;
            }
        }
        Object[] objArr = this.values;
        Object[] objArr2 = unknownFieldSet.values;
        int i3 = this.count;
        for (int i4 = 0; i4 < i3; i4++) {
            if (!objArr[i4].equals(objArr2[i4])) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = (527 + this.count) * 31;
        int[] iArr = this.tags;
        int i2 = 17;
        int tagsHash = 17;
        for (int i3 = 0; i3 < this.count; i3++) {
            tagsHash = (tagsHash * 31) + iArr[i3];
        }
        int i4 = (i + tagsHash) * 31;
        Object[] objArr = this.values;
        for (int i5 = 0; i5 < this.count; i5++) {
            i2 = (i2 * 31) + objArr[i5].hashCode();
        }
        return i4 + i2;
    }
}

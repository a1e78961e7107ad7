/*
 * Holds immutable metadata for one archive entry: its path, sizes, offsets, CRC and attributes.
 * The full constructor takes every value directly. The shorter one takes a bit mask whose set bits
 * swap selected arguments for defaults, then delegates.
 */
package com.telvebex.privategallery.album;

import okio.Path;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SortKey {
    public final Path path;
    public final boolean isDeflated;
    public final String comment;

    public final long compressedSize;
    public final long uncompressedSize;
    public final long localHeaderOffset;
    public final int compressionMethod;
    public final long lastModifiedTime;
    public final int diskNumber;
    public final int internalAttributes;

    public final Long crc32;
    public final Long externalAttributes;
    public final Long dataOffset;

    public final Integer versionMadeBy64;
    public final Integer versionNeeded64;
    public final Integer generalPurposeFlags64;
    /**
     * Starts empty; the reference is final, but the list itself can still be filled.
     */
    public final ArrayList extraFields;

    public SortKey(Path path, boolean isCompressed, String comment, long compressedSize, long uncompressedSize, long localHeaderOffset, int compressionMethod, long lastModifiedTime, int diskNumber, int internalAttributes, Long crc32, Long externalAttributes, Long dataOffset, Integer versionMadeBy64, Integer versionNeeded64, Integer generalPurposeFlags64) {
        // Throws when path or comment is null. A null comment still passes through the mask
        // constructor if bit 4 is set, because "" replaces it first.
        Intrinsics.checkNotNullParameter(path, "canonicalPath");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.path = path;
        this.isDeflated = isCompressed;
        this.comment = comment;
        this.compressedSize = compressedSize;
        this.uncompressedSize = uncompressedSize;
        this.localHeaderOffset = localHeaderOffset;
        this.compressionMethod = compressionMethod;
        this.lastModifiedTime = lastModifiedTime;
        this.diskNumber = diskNumber;
        this.internalAttributes = internalAttributes;
        this.crc32 = crc32;
        this.externalAttributes = externalAttributes;
        this.dataOffset = dataOffset;
        this.versionMadeBy64 = versionMadeBy64;
        this.versionNeeded64 = versionNeeded64;
        this.generalPurposeFlags64 = generalPurposeFlags64;
        this.extraFields = new ArrayList();
    }

    public SortKey(Path path, boolean isDeflated, String comment, long compressedSize, long uncompressedSize, long localHeaderOffset, int compressionMethod, long lastModifiedTime, int diskNumber, int internalAttributes, Long crc32, Long externalAttributes, Long dataOffset, int flags) {
        // Bits 4 through 0x1000 each replace one argument: "" for the comment, -1 for the numeric
        // values and null for the boxed ones. For example, flags 0x408 gives compressedSize -1 and
        // crc32 null. The path and isDeflated are always taken as given, and the three 64 fields
        // are always null.
        this(path, isDeflated, (flags & 4) != 0 ? "" : comment, (flags & 8) != 0 ? -1L : compressedSize, (flags & 0x10) != 0 ? -1L : uncompressedSize, (flags & 0x20) != 0 ? -1L : localHeaderOffset, (flags & 0x40) != 0 ? -1 : compressionMethod, (flags & 0x80) != 0 ? -1L : lastModifiedTime, (flags & 0x100) != 0 ? -1 : diskNumber, (flags & 0x200) != 0 ? -1 : internalAttributes, (flags & 0x400) != 0 ? null : crc32, (flags & 0x800) != 0 ? null : externalAttributes, (flags & 0x1000) != 0 ? null : dataOffset, null, null, null);
    }
}

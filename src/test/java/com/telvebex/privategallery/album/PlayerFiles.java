package com.telvebex.privategallery.album;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video files for the player's tests: an MP4 with one H.264 video track (its sample table, a key frame a
 * second in mdat) whose headers give the duration and the frame size. ExoPlayer's extractor reads it as a device's
 * would; the device's decoder (Device.boot) passes the samples through, no frame is drawn, and the player's
 * clock carries the position to the end.
 */
final class PlayerFiles {
    private PlayerFiles() {
    }

    static File putVideo(String relativePath, long durationMs, int width, int height) throws IOException {
        // one key frame a second, each a 6-byte NAL unit, all in one chunk
        int samples = (int) Math.max(1, durationMs / 1000);
        byte[] sample = {0, 0, 0, 2, 0x09, (byte) 0xF0};
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (int i = 0; i < samples; i++) {
            data.write(sample);
            sizes.write(ints(sample.length));
        }
        byte[] ftyp = box("ftyp", concat("isom".getBytes("ISO-8859-1"), ints(0x200), "isomavc1".getBytes("ISO-8859-1")));
        // mdat comes right after ftyp: its payload starts at ftyp.length + 8
        byte[] mdat = box("mdat", data.toByteArray());
        // box() writes an 8-byte header (size and type), so the first sample sits 8 bytes into
        // mdat. With the 24-byte ftyp that is offset 32. The final order ftyp, mdat, moov must
        // stay for stco to point at the samples.
        int chunkOffset = ftyp.length + 8;
        byte[] tkhd = box("tkhd", concat(ints(0x00000007, 0, 0, 1, 0, (int) durationMs), new byte[8], shorts(0, 0, 0, 0),
                MATRIX, ints(width << 16, height << 16)));
        // The 1000 here and in mvhd is the timescale, so durations count in milliseconds. The
        // (int) cast keeps only 32 bits.
        byte[] mdhd = box("mdhd", concat(ints(0, 0, 0, 1000, (int) durationMs), shorts(0x55C4, 0)));
        byte[] hdlr = box("hdlr", concat(ints(0, 0), "vide".getBytes("ISO-8859-1"), new byte[12], "video\0".getBytes("ISO-8859-1")));
        byte[] avcC = box("avcC", new byte[]{1, 0x42, 0, 0x1E, (byte) 0xFF, (byte) 0xE0, 0});
        byte[] avc1 = box("avc1", concat(new byte[6], shorts(1), new byte[16], shorts(width, height), ints(0x00480000, 0x00480000, 0),
                shorts(1), new byte[32], shorts(0x18, 0xFFFF), avcC));
        byte[] stsd = box("stsd", concat(ints(0, 1), avc1));
        // One entry: every sample lasts durationMs / samples ticks. 2500 ms gives two samples of
        // 1250; 2999 ms gives two of 1499, totalling 2998, less than the header's duration.
        byte[] stts = box("stts", ints(0, 1, samples, (int) (durationMs / samples)));
        // All samples go in one chunk, the single chunk that stco points at.
        byte[] stsc = box("stsc", ints(0, 1, 1, samples, 1));
        // A default sample size of 0 means the count is followed by one size per sample, which is
        // what sizes holds.
        byte[] stsz = box("stsz", concat(ints(0, 0, samples), sizes.toByteArray()));
        byte[] stco = box("stco", ints(0, 1, chunkOffset));
        byte[] stbl = box("stbl", concat(stsd, stts, stsc, stsz, stco));
        byte[] vmhd = box("vmhd", ints(1, 0, 0));
        byte[] dref = box("dref", concat(ints(0, 1), box("url ", ints(1))));
        byte[] minf = box("minf", concat(vmhd, box("dinf", dref), stbl));
        byte[] trak = box("trak", concat(tkhd, box("mdia", concat(mdhd, hdlr, minf))));
        return write(relativePath, concat(ftyp, mdat, box("moov", concat(mvhd(durationMs), trak))));
    }

    /**
     * A damaged video: its movie header gives a duration (so the media store lists it), but its track has
     * no media box, which the player's extractor can't parse.
     */
    static File putDamagedVideo(String relativePath, long durationMs) throws IOException {
        byte[] ftyp = box("ftyp", concat("isom".getBytes("ISO-8859-1"), ints(0x200), "isomavc1".getBytes("ISO-8859-1")));
        byte[] tkhd = box("tkhd", concat(ints(0x00000007, 0, 0, 1, 0, (int) durationMs), new byte[8], shorts(0, 0, 0, 0),
                MATRIX, ints(0, 0)));
        // No mdat, and a trak holding only tkhd with no mdia.
        return write(relativePath, concat(ftyp, box("moov", concat(mvhd(durationMs), box("trak", tkhd)))));
    }

    /**
     * Nine 32-bit values packed big-endian into 36 bytes, shared by tkhd and mvhd.
     */
    private static final byte[] MATRIX = new byte[36];

    static {
        int[] m = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int i = 0; i < m.length; i++) {
            MATRIX[i * 4] = (byte) (m[i] >>> 24);
            MATRIX[i * 4 + 1] = (byte) (m[i] >>> 16);
            MATRIX[i * 4 + 2] = (byte) (m[i] >>> 8);
            MATRIX[i * 4 + 3] = (byte) m[i];
        }
    }

    private static byte[] mvhd(long durationMs) throws IOException {
        return box("mvhd", concat(ints(0, 0, 0, 1000, (int) durationMs, 0x00010000), shorts(0x0100, 0), new byte[8],
                MATRIX, new byte[24], ints(2)));
    }

    private static File write(String relativePath, byte[] content) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), relativePath);
        // Creates missing folders; an existing file is overwritten.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        return f;
    }

    private static byte[] box(String type, byte[] payload) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        // The size counts the 8-byte header. writeBytes keeps the low byte of each char, so a type
        // must be four ASCII characters ("url " keeps its space).
        d.writeInt(8 + payload.length);
        d.writeBytes(type);
        d.write(payload);
        return b.toByteArray();
    }

    /**
     * Each value is written as 4 bytes, big-endian, as DataOutputStream writes.
     */
    private static byte[] ints(int... values) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        for (int v : values) {
            d.writeInt(v);
        }
        return b.toByteArray();
    }

    /**
     * Only each value's low 16 bits are kept, big-endian.
     */
    private static byte[] shorts(int... values) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        for (int v : values) {
            d.writeShort(v);
        }
        return b.toByteArray();
    }

    private static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            b.write(p);
        }
        return b.toByteArray();
    }
}

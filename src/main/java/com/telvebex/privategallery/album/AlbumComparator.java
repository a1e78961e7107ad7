/*
 * Applies one of several orderings, chosen by an int fixed at construction, to albums, media
 * items, saved statuses, strings or other comparables. Most cases order newest first by swapping
 * the arguments in Long.compare, reading whichever date field the model type has. One case uses
 * natural Comparable order and one compares strings past a fixed prefix. Each case casts both
 * arguments, so the element type must match the chosen case.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.model.SavedStatusesModel;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumComparator implements Comparator {
    /**
     * Picks the branch in compare; any value not listed, including negative ones, falls through to
     * the default album date ordering.
     */
    public final int comparatorType;

    public AlbumComparator(int i) {
        this.comparatorType = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.comparatorType) {
            case 0:
                // The arguments are swapped so later dates come first: dates 100 and 200 give
                // Long.compare(200, 100) = 1, placing the album dated 100 after the one dated 200.
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 1:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 2:
                // Compares the strings from index 4 onwards, shorter string first on equal prefix
                String str = (String) obj;
                String str2 = (String) obj2;
                // Throws if either string is null, before any character is read.
                Intrinsics.checkNotNullParameter(str, "a");
                Intrinsics.checkNotNullParameter(str2, "b");
                int min = Math.min(str.length(), str2.length());
                // Example: "abcdX1" and "wxyzX2" match at index 4, then '1' < '2' at index 5 gives
                // -1, and the first four characters never take part. When either string has four
                // or fewer characters the loop is skipped and only the lengths decide.
                for (int i = 4; i < min; i++) {
                    char charAt = str.charAt(i);
                    char charAt2 = str2.charAt(i);
                    if (charAt != charAt2) {
                        return Intrinsics.compare(charAt, charAt2) < 0 ? -1 : 1;
                    }
                }
                int length = str.length();
                int length2 = str2.length();
                if (length != length2) {
                    // "abcdef" against "abcdefg" matches over the six shared places, so -1 is
                    // returned.
                    return length < length2 ? -1 : 1;
                }
                return 0;
            case 3:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 4:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 5:
                // Same newest-first swap, here on MediaModel modification dates.
                return Long.compare(((MediaModel) obj2).getDateModified(), ((MediaModel) obj).getDateModified());
            case 6:
                // Orders SavedStatusesModel entries by added date, most recent first.
                return Long.compare(((SavedStatusesModel) obj2).getAddedDate(), ((SavedStatusesModel) obj).getAddedDate());
            case 7:
                return Long.compare(((MediaModel) obj2).getDateModified(), ((MediaModel) obj).getDateModified());
            case 8:
                // Natural ascending order is the only case that does not swap its arguments; both
                // values must be mutually comparable or the cast throws.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 9:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 10:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 11:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 12:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 13:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 14:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 15:
                return Long.compare(((MediaModel) obj2).getDateModified(), ((MediaModel) obj).getDateModified());
            case 16:
                return Long.compare(((MediaModel) obj2).getDateModified(), ((MediaModel) obj).getDateModified());
            case 17:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 18:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 19:
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
            case 20:
            default:
                // Type 20 and every unlisted type share this newest-first album ordering.
                return Long.compare(((Album) obj2).getLastModifiedDate(), ((Album) obj).getLastModifiedDate());
        }
    }
}

/*
 * Picks a sort for albums, media items or map entries by an int code, with a direction or a
 * delegate passed in as the Serializable. Codes 0 to 14 cast sortOption to a Boolean and may flip
 * the sign of a base comparison. Any other code casts sortOption to a Comparator and applies it to
 * the keys of two Map.Entry values. True means newest first for dates, A to Z for names and
 * largest first for sizes, so the flag does not mean ascending everywhere.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class SortComparator implements Comparator {
    public final int comparatorType;
    /**
     * A Boolean for codes 0 to 14 and a Comparator for every other code; the wrong type throws
     * ClassCastException at the first comparison.
     */
    public final Serializable sortOption;

    public SortComparator(Serializable serializable, int i) {
        this.comparatorType = i;
        this.sortOption = serializable;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        int compare2;
        switch (this.comparatorType) {
            case 0:
                // The base order is newest first; true keeps it and false negates it. Example:
                // dates 100 and 200 give 1, so true puts the album dated 200 first, while false
                // returns -1 and puts the album dated 100 first.
                compare2 = Long.compare(((Album) obj2).getDate(), ((Album) obj).getDate());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 1:
                compare2 = Long.compare(((Album) obj2).getDate(), ((Album) obj).getDate());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 2:
                // Case-insensitive name order, A to Z when true and Z to A when false.
                compare2 = ((Album) obj).getName().compareToIgnoreCase(((Album) obj2).getName());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 3:
                compare2 = ((Album) obj).getName().compareToIgnoreCase(((Album) obj2).getName());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 4:
                // The size cases start ascending and negate when the flag is true: sizes 10 and 20
                // give Long.compare(10, 20) = -1, which flips to 1, so the larger album comes
                // first.
                compare = Long.compare(((Album) obj).getSize(), ((Album) obj2).getSize());
                if (((Boolean) this.sortOption).booleanValue()) {
                    return -compare;
                }
                return compare;
            case 5:
                compare = Long.compare(((Album) obj).getSize(), ((Album) obj2).getSize());
                if (((Boolean) this.sortOption).booleanValue()) {
                    return -compare;
                }
                return compare;
            case 6:
                compare2 = Long.compare(((MediaModel) obj2).getDateModified(), ((MediaModel) obj).getDateModified());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 7:
                compare2 = ((MediaModel) obj).getFileName().compareToIgnoreCase(((MediaModel) obj2).getFileName());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 8:
                // The same size rule applies to media files: true gives the largest first, false
                // the smallest first.
                compare = Long.compare(((MediaModel) obj).getFileSize(), ((MediaModel) obj2).getFileSize());
                if (((Boolean) this.sortOption).booleanValue()) {
                    return -compare;
                }
                return compare;
            case 9:
                compare2 = Long.compare(((MediaModel) obj2).getDateModified(), ((MediaModel) obj).getDateModified());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 10:
                compare2 = ((MediaModel) obj).getFileName().compareToIgnoreCase(((MediaModel) obj2).getFileName());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 11:
                // Here the arguments are swapped and the result negated on false, which again puts
                // larger files first when the flag is true.
                compare2 = Long.compare(((MediaModel) obj2).getFileSize(), ((MediaModel) obj).getFileSize());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 12:
                compare2 = Long.compare(((MediaModel) obj2).getDateModified(), ((MediaModel) obj).getDateModified());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 13:
                compare2 = ((MediaModel) obj).getFileName().compareToIgnoreCase(((MediaModel) obj2).getFileName());
                if (!((Boolean) this.sortOption).booleanValue()) {
                    return -compare2;
                }
                return compare2;
            case 14:
                compare = Long.compare(((MediaModel) obj).getFileSize(), ((MediaModel) obj2).getFileSize());
                if (((Boolean) this.sortOption).booleanValue()) {
                    return -compare;
                }
                return compare;
            default:
                Map.Entry entry = (Map.Entry) obj;
                // A null entry stops the sort with NullPointerException before the delegate runs.
                Objects.requireNonNull(entry);
                Map.Entry entry2 = (Map.Entry) obj2;
                Objects.requireNonNull(entry2);
                // Only the keys are compared, so entry values never affect the order.
                return ((java.util.Comparator) this.sortOption).compare(entry.getKey(), entry2.getKey());
        }
    }
}

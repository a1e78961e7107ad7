/*
 * Packs several unrelated tests into one Predicate. The kind fixed at construction selects the
 * test, with the stored target as the fixed operand and the tested object as the other. The
 * instance holds no state beyond these two fields.
 */
package com.telvebex.privategallery.album;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public FilterPredicate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Each case casts target and argument to the types it expects, so a kind paired with the
        // wrong objects throws ClassCastException.
        switch (this.kind) {
            case 0:
                return BOMInputStream.OooO0O0((BOMInputStream) this.target, (ByteOrderMark) obj);
            case 1:
                // Kinds 1 and 2 only check the argument for equality against the stored observer
                // or listener.
                return ((FileAlterationObserver) this.target).equals((FileAlterationObserver) obj);
            case 2:
                return ((FileAlterationListener) this.target).equals((FileAlterationListener) obj);
            case 3:
                return ((IOFileFilter) this.target).accept((File) obj);
            case 4:
                return PathUtils.OooO00o((PathFilter) this.target, (Path) obj);
            // Every kind outside 0 to 4, including negatives, lands here and treats the target as
            // a Path and the argument as a String.
            default:
                return WildcardFilter.OooO00o((Path) this.target, (String) obj);
        }
    }
}

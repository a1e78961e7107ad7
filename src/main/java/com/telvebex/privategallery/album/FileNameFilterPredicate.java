/*
 * Tests a file name string against one of four commons-io name filters, chosen by an integer type
 * code fixed at construction along with the filter and a stored name.
 */
package com.telvebex.privategallery.album;

import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public final class FileNameFilterPredicate implements Predicate {
    public final int filterType;
    public final AbstractFileFilter filter;
    public final String name;

    public FileNameFilterPredicate(AbstractFileFilter abstractFileFilter, String str, int i) {
        this.filterType = i;
        this.filter = abstractFileFilter;
        this.name = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.filterType;
        // A non-String argument throws ClassCastException here.
        String str = (String) obj;
        // Codes 0, 1 and 2 select the name, prefix and suffix filters, and any other value,
        // negatives included, falls through to the wildcard filter; the stored filter must be of
        // the class the code selects or the cast throws ClassCastException, and each branch
        // receives the stored name along with the tested string.
        switch (i) {
            case 0:
                return NameFileFilter.OooO00o((NameFileFilter) this.filter, this.name, str);
            case 1:
                return PrefixFileFilter.OooO00o((PrefixFileFilter) this.filter, this.name, str);
            case 2:
                return SuffixFileFilter.OooO00o((SuffixFileFilter) this.filter, this.name, str);
            default:
                return WildcardFileFilter.OooO00o((WildcardFileFilter) this.filter, this.name, str);
        }
    }
}

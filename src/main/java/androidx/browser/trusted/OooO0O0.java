/*
 * Comparator over byte arrays that delegates ordering to TokenContents.OooO00o; arguments that are
 * not byte[] throw ClassCastException.
 */
package androidx.browser.trusted;

import java.util.Comparator;

public final class OooO0O0 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return TokenContents.OooO00o((byte[]) obj, (byte[]) obj2);
    }
}

/*
 * Adds each matcher passed to accept to a list given at construction, casting it to the matcher
 * class that the fixed kind selects.
 */
package org.apache.commons.io.serialization;

import java.util.List;
import java.util.function.Consumer;

public final class OooO00o implements Consumer {

    public final int OooO0O0;
    public final List OooO0OO;

    public OooO00o(List matchers, int consumerKind) {
        this.OooO0O0 = consumerKind;
        // The list is stored without copying, so each add lands in the caller's list.
        this.OooO0OO = matchers;
    }

    @Override
    public final void accept(Object matcher) {
        // kind 0 collects full class name matchers, any other kind wildcard matchers
        switch (OooO0O0) {
            case 0:
                // A matcher of the other class throws ClassCastException here, before anything is
                // added.
                OooO0OO.add((FullClassNameMatcher) matcher);
                return;
            default:
                OooO0OO.add((WildcardClassNameMatcher) matcher);
                return;
        }
    }
}

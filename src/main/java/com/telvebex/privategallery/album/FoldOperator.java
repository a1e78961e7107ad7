/*
 * Two shared fold steps over context elements, chosen by kind. Kind 0 builds a comma-separated
 * text of the elements. Any other kind adds an element to an accumulated context: the element
 * replaces any entry with the same key, and the interceptor element is kept outermost in the
 * combined result.
 */
package com.telvebex.privategallery.album;

public final class FoldOperator extends LambdaBase implements Function22 {
    /**
     * JOIN_ELEMENTS uses kind 0 and MERGE_CONTEXT uses kind 1, and both take two arguments.
     */
    public static final FoldOperator JOIN_ELEMENTS = new FoldOperator(2, 0);
    public static final FoldOperator MERGE_CONTEXT = new FoldOperator(2, 1);
    /**
     * Only 0 selects the join branch; every other value takes the merge branch.
     */
    public final int kind;

    public FoldOperator(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // com.telvebex.privategallery.album.Function22
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                String acc = (String) p1;
                ContextElement contextElement = (ContextElement) p2;
                oO0OoO00.OooOOOo(acc, "acc");
                oO0OoO00.OooOOOo(contextElement, "element");
                // An empty accumulator gets no leading separator. With acc "" and element E the
                // result is "E"; with acc "A" and element B it is "A, B".
                if (acc.length() == 0) {
                    return contextElement.toString();
                }
                return acc + ", " + contextElement;
            default:
                o0OoOoO acc2 = (o0OoOoO) p1;
                ContextElement contextElement2 = (ContextElement) p2;
                o0OoOoO contextElement3 = contextElement2;
                oO0OoO00.OooOOOo(acc2, "acc");
                oO0OoO00.OooOOOo(contextElement3, "element");
                // Removing the element's own key first is what lets the new element replace an
                // older one. If nothing else is left, the element alone is the result.
                o0OoOoO coroutineContext = acc2.minusKey(contextElement2.getKey());
                EmptyContext emptyContext = EmptyContext.instance;
                if (coroutineContext == emptyContext) {
                    return contextElement2;
                }
                // Keep the interceptor element outermost in the combined result
                SortComparator2 sortComparator = SortComparator2.INTERCEPTOR_KEY;
                // Example: acc {Job, Interceptor} plus element Name leaves {Job, Interceptor},
                // finds Interceptor, keeps {Job} as the rest, and returns o0O00OoO(Interceptor,
                // o0O00OoO(Name, Job)).
                InterceptorElement interceptorElement = (InterceptorElement) coroutineContext.get(sortComparator);
                if (interceptorElement == null) {
                    // With no interceptor, the element is paired directly with what remains.
                    return new o0O00OoO(contextElement2, coroutineContext);
                }
                o0OoOoO coroutineContext2 = coroutineContext.minusKey(sortComparator);
                if (coroutineContext2 == emptyContext) {
                    // When the interceptor was the only thing left, it is paired with the element
                    // alone.
                    return new o0O00OoO(interceptorElement, contextElement2);
                }
                return new o0O00OoO(interceptorElement, new o0O00OoO(contextElement2, coroutineContext2));
        }
    }
}

/*
 * Base for channel-backed flows that run a transform over an upstream flow. collectTo feeds the
 * transform into a coroutine job through a SendingCollector. collect first tries to run the
 * transform without a channel when capacity is -3 and the merged context allows it; otherwise it
 * defers to the channel path of ChannelFlowBase. Both methods turn any non-suspended result into
 * Placeholders.INSTANCE, so callers only test for COROUTINE_SUSPENDED.
 */
package com.telvebex.privategallery.album;

public abstract class ChannelFlowTransform extends ChannelFlowBase {
    public final FlowCollector flow;

    /**
     * Subclasses push upstream values into the given emitter; returning COROUTINE_SUSPENDED means
     * the work continues later through the continuation.
     */
    public abstract Object transform(FlowEmitter flowEmitter, ResultContinuation2 resultContinuation2);

    public ChannelFlowTransform(FlowCollector flowCollector, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.flow = flowCollector;
    }

    @Override
    public final Object collectTo(CoroutineJob coroutineJob, ResultContinuation2 resultContinuation2) {
        Object objTransform = transform(new SendingCollector(coroutineJob), resultContinuation2);
        return objTransform == CoroutineState.COROUTINE_SUSPENDED ? objTransform : Placeholders.INSTANCE;
    }

    @Override
    public final Object collect(FlowEmitter flowEmitter, ResultContinuation2 resultContinuation2) {
        Object obj2 = Placeholders.INSTANCE;
        if (this.capacity == -3) {
            CoroutineContext context = resultContinuation2.getContext();
            Boolean bool = Boolean.FALSE;
            ContextFoldFunction foldFunction = new ContextFoldFunction(0);
            CoroutineContext coroutineContext = this.flowContext;
            // When the fold yields false, the flow context is simply added to the caller's
            // context; otherwise PrefsManager.combineContexts merges the two.
            CoroutineContext coroutineContextMinusKey = !((Boolean) coroutineContext.fold(bool, foldFunction)).booleanValue() ? context.plus(coroutineContext) : PrefsManager.combineContexts(context, coroutineContext, false);
            // same context: run the transform directly in the caller
            if (AppConfig.areEqual(coroutineContextMinusKey, context)) {
                Object objTransform = transform(flowEmitter, resultContinuation2);
                return objTransform == CoroutineState.COROUTINE_SUSPENDED ? objTransform : obj2;
            }
            SortComparator2 sortComparator2 = SortComparator2.KEY;
            // The contexts differ but agree on the SortComparator2.KEY element, so the transform
            // runs under the merged context. An emitter that is not already a SendingCollector or
            // DirectEmitter is wrapped in a FlowHolder bound to the caller's context.
            if (AppConfig.areEqual(coroutineContextMinusKey.get(sortComparator2), context.get(sortComparator2))) {
                CoroutineContext context2 = resultContinuation2.getContext();
                FlowEmitter holder = ((flowEmitter instanceof SendingCollector) || (flowEmitter instanceof DirectEmitter)) ? flowEmitter : new FlowHolder(flowEmitter, context2);
                TransformCollectBlock block = new TransformCollectBlock(this, null);
                Object result = PrefsManager.runInContext(coroutineContextMinusKey, holder, ComparisonUtils.contextElements(coroutineContextMinusKey), block, resultContinuation2);
                if (result == CoroutineState.COROUTINE_SUSPENDED) {
                    return result;
                }
                return obj2;
            }
        }
        // Any other capacity, or a context differing in that element, falls back to the
        // channel-based collection.
        Object objCollect = super.collect(flowEmitter, resultContinuation2);
        if (objCollect != CoroutineState.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return objCollect;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}

/*
 * Concrete transform flow whose transform just collects the upstream flow into the emitter; create
 * copies it with a new context, capacity and overflow policy while keeping the same upstream.
 */
package com.telvebex.privategallery.album;

public final class ChannelFlowTransformSimple extends ChannelFlowTransform {
    @Override
    public final ChannelFlowBase create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new ChannelFlowTransformSimple(this.flow, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final FlowCollector upstream() {
        return this.flow;
    }

    public ChannelFlowTransformSimple(FlowCollector flowCollector, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(flowCollector, coroutineContext, i, bufferOverflow);
    }

    @Override // com.telvebex.privategallery.album.ChannelFlowTransform
    public final Object transform(FlowEmitter flowEmitter, ResultContinuation2 resultContinuation2) {
        Object objCollect = this.flow.collect(flowEmitter, resultContinuation2);
        // Non-suspended completion is reported as Placeholders.INSTANCE, matching the
        // ChannelFlowTransform convention.
        return objCollect == CoroutineState.COROUTINE_SUSPENDED ? objCollect : Placeholders.INSTANCE;
    }
}

/*
 * Stores a name, an index, a LayerContent, six ListProducer values and two flags, all fixed at
 * construction. Each createInstance call builds a new TaskImpl from the load task, the listener
 * and this factory itself. So the stored fields reach the task only through this one reference.
 * The ConfigSource argument plays no part in the result.
 */
package com.telvebex.privategallery.album;

public final class ItemFactory implements ServiceFactory {
    public final String name;
    public final int index;
    public final ListProducer firstConverter;
    public final LayerContent transformer;
    public final ListProducer secondConverter;
    public final ListProducer thirdConverter;
    public final ListProducer fourthConverter;
    public final ListProducer fifthConverter;
    public final ListProducer sixthConverter;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ItemFactory(String name, int index, ListProducer firstConverter,
            LayerContent transformer, ListProducer secondConverter,
            ListProducer thirdConverter, ListProducer fourthConverter,
            ListProducer fifthConverter, ListProducer sixthConverter,
            boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.index = index;
        this.firstConverter = firstConverter;
        this.transformer = transformer;
        this.secondConverter = secondConverter;
        this.thirdConverter = thirdConverter;
        this.fourthConverter = fourthConverter;
        this.fifthConverter = fifthConverter;
        this.sixthConverter = sixthConverter;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final PathBase createInstance(LoadTask loadTask, ConfigSource configSource, Listener listener) {
        // The factory passes itself as the third argument rather than copying its fields, so each
        // TaskImpl built here shares the same final values.
        return new TaskImpl(loadTask, listener, this);
    }
}

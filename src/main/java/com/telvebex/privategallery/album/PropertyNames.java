package com.telvebex.privategallery.album;

public abstract class PropertyNames {
    /**
     * The five short field keys are passed to ReaderOptions.of in this fixed order.
     */
    public static final ReaderOptions NAMES = ReaderOptions.of("nm", "p", "s", "r", "hd");
}

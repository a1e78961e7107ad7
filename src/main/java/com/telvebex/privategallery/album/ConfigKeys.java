package com.telvebex.privategallery.album;

public abstract class ConfigKeys {
    /**
     * Built once when the class loads, so every lookup reuses the same option sets.
     */
    public static final ReaderOptions primaryKey = ReaderOptions.of("ef");
    public static final ReaderOptions secondaryKey = ReaderOptions.of("ty", "v");
}

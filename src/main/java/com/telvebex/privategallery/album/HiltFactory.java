/*
 * Holds a raw Map and a ViewModelComponentBuilder in final fields, with no behaviour of its own.
 */
package com.telvebex.privategallery.album;

import java.util.Map;

public final class HiltFactory {

    public final Map map;
    public final ViewModelComponentBuilder builder;

    public HiltFactory(Map map, ViewModelComponentBuilder builder) {
        this.map = map;
        this.builder = builder;
    }
}

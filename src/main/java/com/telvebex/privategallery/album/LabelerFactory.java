/*
 * Factory that casts each input to LabelerInput, throwing ClassCastException for any other type,
 * and returns a new Labeler that shares the stored backend.
 */
package com.telvebex.privategallery.album;

public final class LabelerFactory extends Factory {
    public final LabelerBackend source;

    public LabelerFactory(LabelerBackend labelerBackend) {
        this.source = labelerBackend;
    }

    @Override
    public final Object create(Object input) {
        LabelerInput labelerInput = (LabelerInput) input;
        return new Labeler(this.source, labelerInput);
    }
}

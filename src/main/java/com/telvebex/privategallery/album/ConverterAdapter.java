package com.telvebex.privategallery.album;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;

/**
 * One class serving four callback interfaces. The kind picks the target in fromBundle and
 * getInterpolation, while apply and construct ignore it.
 */
public final class ConverterAdapter implements Bundleable.Creator, Interpolator, Function {
    public final int kind;

    public ConverterAdapter(int i) {
        this.kind = i;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return WorkSpec.WORK_INFO_MAPPER.apply((List) obj);
    }

    // The input-stream constructor of UnsynchronizedByteArrayOutputStream.toInputStream (its
    // interface is protected in AbstractByteArrayOutputStream, so it is not declared here).
    public InputStream construct(byte[] bArr, int i, int i2) {
        return new UnsynchronizedByteArrayInputStream(bArr, i, i2);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds 0, 1 and 2 map to Timeline, Period and Window. Any other value, including the
        // interpolation kinds, falls to VideoSize.
        switch (this.kind) {
            case 0:
                return Timeline.CREATOR.fromBundle(bundle);
            case 1:
                return Timeline.Period.CREATOR.fromBundle(bundle);
            case 2:
                return Timeline.Window.CREATOR.fromBundle(bundle);
            default:
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Kinds 3 to 8 each select a different Transition easing (Transition.getInterpolator types
        // 0 standard, 1 accelerate, 2 decelerate, 3 linear, 6 anticipate, 5 overshoot, in the order
        // of its lambdas). Any other value, including 0 to 2, falls to the default (4, bounce).
        switch (this.kind) {
            case 3:
                return Transition.getInterpolator(0, null).getInterpolation(f);
            case 4:
                return Transition.getInterpolator(1, null).getInterpolation(f);
            case 5:
                return Transition.getInterpolator(2, null).getInterpolation(f);
            case 6:
                return Transition.getInterpolator(3, null).getInterpolation(f);
            case 7:
                return Transition.getInterpolator(6, null).getInterpolation(f);
            case 8:
                return Transition.getInterpolator(5, null).getInterpolation(f);
            default:
                return Transition.getInterpolator(4, null).getInterpolation(f);
        }
    }
}

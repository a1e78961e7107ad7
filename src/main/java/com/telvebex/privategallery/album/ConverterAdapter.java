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

import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/**
 * One class serving four callback interfaces. The kind picks the target in fromBundle and
 * getInterpolation, while apply_2 and construct ignore it.
 */
public final class ConverterAdapter implements Bundleable.Creator, Interpolator, AbstractByteArrayOutputStream.InputStreamConstructor, Function {
    public final int kind;

    public ConverterAdapter(int i) {
        this.kind = i;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply_2(Object obj) {
        return WorkSpec.OooO00o((List) obj);
    }

    @Override // org.apache.commons.io.output.AbstractByteArrayOutputStream.InputStreamConstructor
    public InputStream construct(byte[] bArr, int i, int i2) {
        return UnsynchronizedByteArrayOutputStream.OooO0O0(bArr, i, i2);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds 0, 1 and 2 map to Timeline, Period and Window. Any other value, including the
        // interpolation kinds, falls to VideoSize.
        switch (this.kind) {
            case 0:
                return Timeline.OooO00o(bundle);
            case 1:
                return Timeline.Period.OooO00o(bundle);
            case 2:
                return Timeline.Window.OooO00o(bundle);
            default:
                return VideoSize.OooO00o(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Kinds 3 to 8 each select a different Transition function. Any other value, including 0
        // to 2, falls to the default.
        switch (this.kind) {
            case 3:
                return Transition.OooO00o(f);
            case 4:
                return Transition.OooO0oo(f);
            case 5:
                return Transition.OooO0o(f);
            case 6:
                return Transition.OooO0o0(f);
            case 7:
                return Transition.OooO0OO(f);
            case 8:
                return Transition.OooO0oO(f);
            default:
                return Transition.OooO0O0(f);
        }
    }
}

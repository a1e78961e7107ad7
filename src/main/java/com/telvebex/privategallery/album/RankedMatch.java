/*
 * Value object for one ranked label result holding text, confidence, index and mid. equals and
 * hashCode both cover all four fields, so two results are equal only when every field matches.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_vision_label_common.zzd;
import com.google.android.gms.internal.mlkit_vision_label_common.zze;
import com.google.android.gms.internal.mlkit_vision_label_common.zzi;

public final class RankedMatch {
    public final float confidence;
    public final int index;
    public final String mid;
    public final String text;

    public RankedMatch(int i, String str, String str2, float f) {
        // text is passed through zzi.zza before it is stored; the other arguments are stored as
        // given. Note the parameter order is index, text, mid, confidence.
        this.text = zzi.zza(str);
        this.confidence = f;
        this.index = i;
        this.mid = str2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RankedMatch)) {
            return false;
        }
        RankedMatch rankedMatch = (RankedMatch) obj;
        // Float.compare treats two NaN confidences as equal and tells 0.0f apart from -0.0f
        // (Float.compare(0.0f, -0.0f) is 1), which keeps equals consistent with hashCode.
        return Objects.equal(this.text, rankedMatch.text) && Float.compare(this.confidence, rankedMatch.confidence) == 0 && this.index == rankedMatch.index && Objects.equal(this.mid, rankedMatch.mid);
    }

    public final int hashCode() {
        return Objects.hashCode(this.text, Float.valueOf(this.confidence), Integer.valueOf(this.index), this.mid);
    }

    public final String toString() {
        // Lists all four fields by name through the helper returned by zze.zza.
        zzd toStringHelper = zze.zza((Object) this);
        toStringHelper.zzc("text", this.text);
        toStringHelper.zza("confidence", this.confidence);
        toStringHelper.zzb("index", this.index);
        toStringHelper.zzc("mid", this.mid);
        return toStringHelper.toString();
    }
}

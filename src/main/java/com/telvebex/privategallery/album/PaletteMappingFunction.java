/*
 * Function whose behaviour depends on type. Each case casts the captured argument and the applied
 * value to the types that case needs, so mismatched inputs fail with ClassCastException.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.nio.file.Path;
import java.util.function.Function;

public final class PaletteMappingFunction implements Function {
  public final int type;
  public final Object arg;

  public PaletteMappingFunction(Object arg, int type) {
    this.type = type;
    this.arg = arg;
  }

  @Override
  public Object apply(Object other) {
    switch (type) {
      case 0: {
        return DynamicColor.OooO0O0((TonalPalette) arg, (DynamicScheme) other);
      }

      case 1: {
        return DynamicColor.OooO00o((Hct) arg, (DynamicScheme) other);
      }

      // Type 2 returns the path from the captured Path to the given one; for example, /a
      // relativized against /a/b/c gives b/c.
      case 2: {
        Path that = (Path) arg;
        return that.relativize((Path) other);
      }
      case 3:
      // Any type other than 0, 1 or 2 falls through to the temperature cache lookup.
      default: {
        TemperatureCache cache = (TemperatureCache) arg;
        Hct hct = (Hct) other;
        return TemperatureCache.OooO00o(cache, hct);
      }
    }
  }
}

/*
 * Static helpers register LinearLayout inspection properties with an android.view.inspector
 * PropertyMapper. Each returns the int id that the mapper assigns, so a reader can later store the
 * value under that id. One extra helper turns off status-bar contrast enforcement on a window.
 */
package com.telvebex.privategallery.album;

import android.view.Window;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class LinearLayoutInspector
{

    /**
     * Uses the platform attribute id; the divider, showDividers, dividerPadding,
     * measureWithLargestChild and iconPadding helpers instead take their attribute id from the
     * caller.
     */
    public static int mapBaselineAligned(final PropertyMapper mapper)
    {
        return mapper.mapBoolean(
                "baselineAligned", android.R.attr.baselineAligned
        );
    }

    public static int mapDivider(final PropertyMapper mapper, final int divider)
    {
        return mapper.mapObject("divider", divider);
    }

    /**
     * mapIntFlag expects valueMapping to turn a flags int into the set of names whose bits are
     * set, whereas the mapping in mapOrientation returns one name per value.
     */
    public static int mapShowDividers(
            final PropertyMapper mapper, final int showDividers,
            final IntFunction valueMapping
    )
    {
        return mapper.mapIntFlag(
                "showDividers", showDividers, valueMapping
        );
    }

    public static int mapOrientation(
            final PropertyMapper mapper,
            final IntFunction valueMapping
    )
    {
        return mapper.mapIntEnum(
                "orientation", android.R.attr.orientation, valueMapping
        );
    }

    /**
     * Needs API level 29; passing false lets a fully transparent status bar stay transparent
     * instead of the system adding contrast behind it.
     */
    public static void disableStatusBarContrast(final Window window)
    {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapDividerPadding(
            final PropertyMapper mapper, final int dividerPadding
    )
    {
        return mapper.mapInt("dividerPadding", dividerPadding);
    }

    public static int mapBaselineAlignedChildIndex(final PropertyMapper mapper)
    {
        return mapper.mapInt(
                "baselineAlignedChildIndex",
                android.R.attr.baselineAlignedChildIndex
        );
    }

    public static int mapMeasureWithLargestChild(final PropertyMapper mapper,
                                          final int measureWithLargestChildId)
    {
        return mapper.mapBoolean(
                "measureWithLargestChild", measureWithLargestChildId
        );
    }

    public static int mapGravity(final PropertyMapper mapper)
    {
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapIconPadding(final PropertyMapper mapper,
                              final int iconPadding)
    {
        return mapper.mapInt("iconPadding", iconPadding);
    }

    public static int mapWeightSum(final PropertyMapper mapper)
    {
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }
}

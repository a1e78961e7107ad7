/*
 * Collects one-line static wrappers over platform APIs added in API level 29. The apply methods
 * copy a value into a WindowInsets.Builder. The map methods register a named property with a
 * PropertyMapper for view inspection and return the id it assigns. saveStyleableAttributes records
 * a ViewPager2's styleable attribute data. No state is kept, and each call depends only on its
 * arguments. Callers must guard these calls on devices below API level 29.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ToolbarInsetsHelper {

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
    /**
     * The second argument is the attribute resource id tied to the property; the returned id
     * identifies contentInsetStart when its value is later read for inspection.
     */
    public static int mapContentInsetStart(PropertyMapper mapper, int resourceId){
        return mapper.mapInt("contentInsetStart", resourceId);
    }
    public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }
    /**
     * Passes 0 for both the default style attribute and the default style resource, so only the
     * given attribute set and typed array are recorded.
     */
    public static void saveStyleableAttributes(ViewPager2 viewPager2, Context context, int[] attrs,AttributeSet attributeSet,TypedArray resId){
        viewPager2.saveAttributeDataForStyleable(context,attrs,attributeSet,resId,0,0);
    }
    public static int mapContentInsetStartWithNavigation(PropertyMapper mapper, int resourceId){
        return mapper.mapInt("contentInsetStartWithNavigation", resourceId);
    }
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginBottom", i);
    }
    /**
     * Title and the other text, drawable and menu properties go through mapObject rather than
     * mapInt, since their values are objects, not integers.
     */
    public static int mapTitle(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("title", i);
    }
    public static int mapLogo(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logo", i);
    }
    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("collapseContentDescription", i);
    }
    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
    public static int mapLogoDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logoDescription", i);
    }
    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
    public static int mapMenu(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("menu", i);
    }
    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("navigationContentDescription", i);
    }
    /**
     * popupTheme uses mapResourceId because its value is a resource id to be shown as a reference.
     */
    public static int mapPopupTheme(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapResourceId("popupTheme", i);
    }
    public static int mapNavigationIcon(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("navigationIcon", i);
    }
    public static int mapSubtitle(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("subtitle", i);
    }
}

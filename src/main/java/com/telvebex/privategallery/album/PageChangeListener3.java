/*
 * Keeps the two tab labels of StatusesActivity in step with its ViewPager. When page 0 is
 * selected, languageFlag gets white text on the tab_selected_bg drawable, and viewFlag gets the
 * theme's tabUnselectColor on a transparent background. Page 1 does the reverse. Any other
 * position leaves both labels as they are, and the scroll callbacks do nothing.
 */
package com.telvebex.privategallery.album;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class PageChangeListener3 implements ViewPager.OnPageChangeListener {
    public final StatusesActivity activity;

    public PageChangeListener3(StatusesActivity statusesActivity) {
        this.activity = statusesActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        StatusesActivity statusesActivity = this.activity;
        // Resolved again on every selection and used as the text colour of whichever label is not
        // selected.
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.tabUnselectColor, statusesActivity);
        // Page 0 pairs with languageFlag and page 1 with viewFlag; setBackgroundColor(0) puts a
        // fully transparent colour on the other label in place of the highlight drawable.
        if (i == 0) {
            ((TextView) statusesActivity.binding.languageFlag).setTextColor(statusesActivity.getResources().getColor(R.color.white));
            ((TextView) statusesActivity.binding.languageFlag).setBackground(statusesActivity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ((TextView) statusesActivity.binding.viewFlag).setTextColor(resourceFromAttr);
            ((TextView) statusesActivity.binding.viewFlag).setBackgroundColor(0);
        } else if (i == 1) {
            ((TextView) statusesActivity.binding.viewFlag).setTextColor(statusesActivity.getResources().getColor(R.color.white));
            ((TextView) statusesActivity.binding.viewFlag).setBackground(statusesActivity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ((TextView) statusesActivity.binding.languageFlag).setTextColor(resourceFromAttr);
            ((TextView) statusesActivity.binding.languageFlag).setBackgroundColor(0);
        }
    }
}

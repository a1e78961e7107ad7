/*
 * Supplies the fragments for a ViewPager2 hosted by the given activity.
 */
package com.telvebex.privategallery.album;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PagerAdapter extends FragmentStateAdapter {
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The page count is fixed at four, so ViewPager2 asks createFragment only for positions 0
        // to 3.
        return 4;
    }

    public PagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // Positions map as 0 album, 1 message sharing, 2 reminders and 3 settings. Any other index
        // also yields AlbumController.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return new AlbumController();
                    }
                    return new SettingsFragment();
                }
                return new ReminderFragment();
            }
            return new MessageShareFragment();
        }
        return new AlbumController();
    }
}

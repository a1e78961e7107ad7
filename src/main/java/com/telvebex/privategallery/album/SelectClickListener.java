/*
 * Handles two click actions on TrashActivity: action 0 goes back, and any other value toggles
 * select-all in the trash list. The toggle swaps the select text for the two count texts, fills or
 * empties selectedItems on the adapter's activity, refreshes the adapter and rewrites both counts
 * through CommonHelper.setCountTextList.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.TextView;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;

import java.util.ArrayList;

public final class SelectClickListener implements View.OnClickListener {
    public final int action;
    public final TrashActivity activity;

    public SelectClickListener(TrashActivity trashActivity,
            int i) {
        this.action = i;
        this.activity = trashActivity;
    }

    @Override
    public final void onClick(View view
    ) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                TrashActivity trashActivity = this.activity;
                trashActivity.selectText.setVisibility(View.GONE);
                trashActivity.totalText.setVisibility(View.VISIBLE);
                trashActivity.totalTextAlt.setVisibility(View.VISIBLE);

                // Selection is read and written through the adapter's activity field.
                TrashAdapter trashAdapter = trashActivity.adapter;
                TrashActivity trashActivity1 = trashAdapter.activity;
                // A partial selection becomes full: 3 of 5 selected gives all 5 and shows
                // selectLayout. Only a full selection, 5 of 5, clears to 0 and hides selectLayout;
                // an empty list with nothing selected also takes the clearing branch.
                if (trashActivity1.selectedItems.size() < trashAdapter.items.size()) {
                    trashActivity1.selectedItems.clear();
                    trashActivity1.selectedItems.addAll(trashAdapter.items);
                    trashActivity1.selectLayout.setVisibility(View.VISIBLE);
                } else {
                    trashActivity1.selectedItems.clear();
                    trashActivity1.selectLayout.setVisibility(View.GONE);
                }
                trashAdapter.notifyDataSetChanged();

                // totalText gets the selected list with the " /" separator and totalTextAlt the
                // full list with " ", each with its own empty StringBuilder.
                TextView textView = trashActivity1.totalText;
                StringBuilder sb = new StringBuilder();
                CommonHelper.setCountTextList(trashAdapter.activity.selectedItems, sb, " /",
                        textView);

                TextView textView2 = trashActivity1.totalTextAlt;
                StringBuilder sb2 = new StringBuilder();
                CommonHelper.setCountTextList(trashAdapter.items, sb2, " ", textView2);

                return;
        }
    }
}

/*
 * RecyclerView adapter for the language picker list. onCreateViewHolder inflates each row and
 * caches its three views in a LanguageViewHolder, and onBindViewHolder fills them from the
 * LanguageItem at that position. Each row's background comes from theme attributes, and its text
 * colour comes from the stored "app_theme" value and whether the item is selected. Every bind
 * attaches a fresh click listener that carries this adapter and the row's item.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.LanguageItem;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final SetLanguageActivity activity;
    /**
     * Only onCreateViewHolder reads this, to get a LayoutInflater; the constructor leaves it
     * unset, so it has to be assigned before the RecyclerView asks for holders.
     */
    public SetLanguageActivity context;
    /**
     * Holds LanguageItem entries shared by reference with the caller, and adapter position i maps
     * straight to index i.
     */
    public final ArrayList languageItems;

    public LanguageAdapter(SetLanguageActivity setLanguageActivity, ArrayList arrayList) {
        this.activity = setLanguageActivity;
        this.languageItems = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.languageItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only LanguageViewHolder instances.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        final LanguageItem languageItem = (LanguageItem) this.languageItems.get(i);
        languageViewHolder.languageName.setText(languageItem.getDescription());
        languageViewHolder.languageIcon.setImageResource(languageItem.getImage());
        final SetLanguageActivity setLanguageActivity = this.activity;
        // Both backgrounds are resolved from theme attributes, so the active theme decides how
        // selected and unselected rows look.
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.languageBgUnselect, setLanguageActivity);
        int resourceFromAttr2 = Utils.getResourceFromAttr(R.attr.languageBgSelect, setLanguageActivity);
        // Only the exact value "light" changes the text colour; any other stored theme name gives
        // white text in both states.
        String language = Utils.getInstance().GetTheme(setLanguageActivity, "app_theme");
        // Selected rows get the selected background and purple text under the light theme.
        if (languageItem.isLanguageSelect()) {
            languageViewHolder.mainLayout.setBackgroundResource(resourceFromAttr2);
            if (language.equals("light")) {
                languageViewHolder.languageName.setTextColor(setLanguageActivity.getResources().getColor(R.color.purple));
            } else {
                languageViewHolder.languageName.setTextColor(setLanguageActivity.getResources().getColor(R.color.white));
            }
        } else {
            // Unselected rows get the unselected background and black text under the light theme.
            languageViewHolder.mainLayout.setBackgroundResource(resourceFromAttr);
            if (language.equals("light")) {
                languageViewHolder.languageName.setTextColor(setLanguageActivity.getResources().getColor(R.color.black));
            } else {
                languageViewHolder.languageName.setTextColor(setLanguageActivity.getResources().getColor(R.color.white));
            }
        }
        // A new listener with variant code 6 is made on every bind, so a recycled row always
        // carries the item it currently shows.
        languageViewHolder.mainLayout.setOnClickListener(new AlbumNameConfirmListener(6, this, languageItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_language_item, viewGroup, false);
        LanguageViewHolder languageViewHolder = new LanguageViewHolder(inflate);
        // The views are looked up once per holder here, so binding only sets values.
        languageViewHolder.mainLayout = (RelativeLayout) inflate.findViewById(R.id.mainLayout);
        languageViewHolder.languageIcon = (ImageView) inflate.findViewById(R.id.languageIcon);
        languageViewHolder.languageName = (TextView) inflate.findViewById(R.id.LanguageName);
        return languageViewHolder;
    }
}

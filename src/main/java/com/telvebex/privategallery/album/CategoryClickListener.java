/*
 * Opens DataDisplayActivity for a tapped category. The image path list goes as Gson JSON into
 * default shared preferences under "arraylistimg", and the label and position go as intent extras.
 * Every tap overwrites that same key, so the preferences hold only the most recently opened
 * category's list.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.util.ArrayList;
import com.google.gson.Gson;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final ArrayList imagePaths;
    public final String label;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, ArrayList arrayList, String str, int i) {
        this.adapter = adapter;
        this.imagePaths = arrayList;
        this.label = str;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.context;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("arraylistimg", new Gson().toJson(this.imagePaths));
        // commit() writes before it returns, so the list is already stored when the activity is
        // started below.
        edit.commit();
        Intent intent = new Intent(context, DataDisplayActivity.class);
        intent.putExtra("filefrom", "categories");
        intent.putExtra("label", this.label);
        intent.putExtra("position", this.position);
        context.startActivity(intent);
    }
}

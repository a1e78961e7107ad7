/*
 * Opens StatusShowActivity for one row of a RecentStatusAdapter. The whole item list passes
 * through default shared preferences as JSON, and the row index passes as an Intent extra. Mode 0
 * (card) and any other mode (play badge) take the same steps.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;
import com.telvebex.privategallery.album.activity.StatusShowActivity;

public final class StatusClickListener2 implements View.OnClickListener {
    public final int mode;

    public final RecentStatusAdapter adapter;

    public final int position;

    public StatusClickListener2(RecentStatusAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RecentStatusAdapter adapter = this.adapter;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(adapter.activity).edit();
                // The full list is stored as JSON under "arraylistimg". position indexes this
                // list, so both must describe the same items.
                edit.putString("arraylistimg", new Gson().toJson(adapter.items));
                // commit() writes synchronously, so the list is stored before the activity starts.
                edit.commit();
                Intent intent = new Intent(adapter.activity, StatusShowActivity.class);
                // position is the index captured when the row was bound, and "from" is always "wp"
                // here.
                intent.putExtra("position", position);
                intent.putExtra("from", "wp");
                adapter.activity.startActivity(intent);
                return;
            default:
                RecentStatusAdapter adapter2 = this.adapter;
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(adapter2.activity).edit();
                edit2.putString("arraylistimg", new Gson().toJson(adapter2.items));
                edit2.commit();
                Intent intent2 = new Intent(adapter2.activity, StatusShowActivity.class);
                intent2.putExtra("position", position);
                intent2.putExtra("from", "wp");
                adapter2.activity.startActivity(intent2);
                return;
        }
    }
}

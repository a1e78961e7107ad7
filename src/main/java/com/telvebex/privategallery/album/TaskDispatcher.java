/*
 * Opens a detail screen for the entries grouped under a clicked map marker. The marker title looks
 * up a list of strings, which is saved as JSON in the default SharedPreferences.
 * DataDisplayActivity then starts with the title and the place flags.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

/**
 * Holds two values captured at construction. onMarkerClick casts them only when it runs, so wrong
 * types show up as a ClassCastException at call time. kind is kept but not read.
 */
public final class TaskDispatcher implements GoogleMap.OnMarkerClickListener {
  public final int kind;

  public final Object first;

  public final Object second;

  public TaskDispatcher(int switchingField, Object foo, Object foo2) {
    this.kind = switchingField;
    this.first = foo;
    this.second = foo2;
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    MapFragment mapFragmentHolder = (MapFragment) first;
    mapFragmentHolder.getClass();
    String title1 = marker.getTitle();
    // If the title has no entry, the lookup returns null and Gson stores the JSON literal null.
    List<String> listName = ((HashMap<String, List<String>>) second).get(title1);
    Fragment fragment = mapFragmentHolder;
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
    edit.putString("arraylistimg", new Gson().toJson(listName));
    // commit writes synchronously, so the list is stored before the next activity starts and can
    // read it.
    edit.commit();
    Intent intent = new Intent(fragment.getActivity(), DataDisplayActivity.class);
    intent.putExtra("filefrom", "place");
    intent.putExtra("fromplace", true);
    intent.putExtra("label", title1);
    fragment.startActivity(intent);
    // Returning false lets the map also run its default marker handling after this one.
    return false;
  }
}

/*
 * Shows a three-column grid of all media items with a search box, and handles back presses on the
 * search screen. onCreate inflates the layout and checks that each required child view exists. It
 * then wraps those views in a binding, fills the adapter from the media list held by
 * MediaGettingHelper, and wires the text watcher and three click listeners. onResume re-creates
 * the static handler and, when Utils.isCallRefrshSearcItem is set, rebuilds the adapter lists from
 * searchList. The adapter, list, handler and back flag are static, so their values outlive one
 * instance, and onResume relies on onCreate having set up the binding and adapter.
 */
package com.telvebex.privategallery.album.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvebex.privategallery.album.AlbumLayoutBinding;
import com.telvebex.privategallery.album.ActionRunnable2;
import com.telvebex.privategallery.album.AllFolderFragment;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.MessageDispatcher;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.RenameTextWatcher;
import com.telvebex.privategallery.album.SearchBarClickListener;
import com.telvebex.privategallery.album.VideoSearchAdapter;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
   /**
    * Static, so it persists across instances; onResume replaces its sourceList and mediaList when
    * a refresh is flagged.
    */
   public static  VideoSearchAdapter searchAdapter;
    public AlbumLayoutBinding binding;
    /**
     * After onCreate this refers to the same object as MediaGettingHelper.mAllMediaModelList;
     * onResume checks its size before posting the delayed action.
     */
    public static ArrayList searchList =new ArrayList();
    /**
     * Replaced in each onResume by a handler built around a MessageDispatcher that holds the
     * current instance.
     */
    public static  Handler searchHandler = new Handler();
    /**
     * Set to true on every back press, including one that only clears the query; nothing in this
     * class sets it back to false.
     */
    public static boolean backPressed =false;

    public SearchActivity() {
        super(0);
    }

    @Override
    public final void onBackPressed() {
        // The analytics event and interstitial call come before the text check, so they fire
        // whether or not the screen then closes.
        Bundle params = new Bundle();
        MainApp.mFirebaseAnalytics.logEvent("SearchAct_onBack", params);

        Intergoogleads.googleinter_show(SearchActivity.this, "SearchAct_onBack");

        backPressed=true;
        // A non-empty query makes back clear the text and hide the keyboard instead of leaving;
        // for example, with "cat" typed, the first press empties the box and a second press closes
        // the screen.
        if (binding.searchInput.getText().length() > 0) {
            binding.searchInput.setText("");
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Utils.themeCheck(this);
        // Inflated without a parent so the root can be cast to RelativeLayout and passed straight
        // to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // id of the view being looked up, reported if it is missing from the layout
        int missingId = R.id.closeSearchButton;
        // Each step stores the next id in missingId before its lookup, so a null anywhere falls
        // through to the throw naming the first absent view; for example, with no rv_search view,
        // missingId equals R.id.rv_search at the throw.
        ImageView closeSearchButton = ViewBindings.findChildViewById(view, R.id.closeSearchButton);
        if (closeSearchButton != null) {
            missingId = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (backButton != null) {
                missingId = R.id.ivSearch;
                ImageView searchButton = ViewBindings.findChildViewById(view, R.id.ivSearch);
                if (searchButton != null) {
                    missingId = R.id.no_data;
                    LinearLayout noDataLayout = ViewBindings.findChildViewById(view, R.id.no_data);
                    if (noDataLayout != null) {
                        missingId = R.id.roundProgressBar;
                        RelativeLayout progressLayout = ViewBindings.findChildViewById(view, R.id.roundProgressBar);
                        if (progressLayout != null) {
                            missingId = R.id.rv_search;
                            RecyclerView searchRecycler = ViewBindings.findChildViewById(view, R.id.rv_search);
                            if (searchRecycler != null) {
                                missingId = R.id.searchCard;
                                // searchCard, title and toolbar are only checked for presence and
                                // are not handed to the binding.
                                if (ViewBindings.findChildViewById(view, R.id.searchCard) != null) {
                                    missingId = R.id.searchEditText;
                                    EditText searchEditText = ViewBindings.findChildViewById(view, R.id.searchEditText);
                                    if (searchEditText != null) {
                                        missingId = R.id.title;
                                        if (ViewBindings.findChildViewById(view, R.id.title) != null) {
                                            missingId = R.id.toolbar;
                                            if (ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                binding = new AlbumLayoutBinding(rootLayout, closeSearchButton, backButton,
                                                        searchButton, noDataLayout, progressLayout, searchRecycler, searchEditText);
                                                setContentView(rootLayout);
                                                // The progress layout is made visible while the
                                                // adapter is filled and hidden again once the list
                                                // and input are set up.
                                                binding.contentLayout.setVisibility(View.VISIBLE);
                                                // The search grid keeps its own 3-column layout
                                                // manager.
                                                binding.albumList.setLayoutManager(new GridLayoutManager(this, 3));

                                                // Takes the shared media list by reference; no copy
                                                // is made here.
                                                searchList= MediaGettingHelper.mAllMediaModelList;
                                                searchAdapter=new VideoSearchAdapter(SearchActivity.this, this,searchList);
                                                binding.albumList.setAdapter(searchAdapter);
                                                // The adapter's display list is emptied and refilled
                                                // from searchList, then only the last position is
                                                // notified.
                                                searchAdapter.mediaList.clear();
                                                searchAdapter.mediaList.addAll(searchList);
                                                searchAdapter.notifyItemChanged(searchAdapter.mediaList.size() - 1);

                                                // With 0 items the empty layout is shown; with 5
                                                // items it is hidden.
                                                if (searchList!=null&&searchList.size()>0){
                                                    binding.emptyLayout.setVisibility(View.GONE);
                                                }else {
                                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                                }
                                                binding.contentLayout.setVisibility(View.GONE);
                                                // A plain-text keyboard with a Done action, focused
                                                // immediately so typing can start without a tap.
                                                binding.searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                                binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                                binding.searchInput.setCursorVisible(true);
                                                binding.searchInput.requestFocus();
                                                // Each text change goes through a RenameTextWatcher
                                                // constructed with 3.
                                                binding.searchInput.addTextChangedListener(new RenameTextWatcher(3));

                                                // The three views share one listener class, told
                                                // apart by the codes 0, 1 and 2.
                                                binding.moreIcon.setOnClickListener(new SearchBarClickListener(this,0));
                                                binding.searchIcon.setOnClickListener(new SearchBarClickListener(this,1));
                                                binding.backIcon.setOnClickListener(new SearchBarClickListener(this,2));

                                                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SearchAct_onCreate");
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the stored id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onResume() {
        super.onResume();

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SearchAct_onResume");

        // The delayed action, built with code 18, is posted 500 ms after resume only when
        // searchList has at least one item.
        if (searchList.size()!=0)
            new Handler().postDelayed(new ActionRunnable2(this, 18), 500);

        // Rebuilt on each resume so the static handler's dispatcher refers to this instance rather
        // than one from an earlier onCreate.
        searchHandler = new Handler(new MessageDispatcher(SearchActivity.this, 3));

        // The flag is cleared before refreshing, so one request causes one rebuild.
        if (Utils.isCallRefrshSearcItem) {
            Utils.isCallRefrshSearcItem=false;

            binding.contentLayout.setVisibility(View.VISIBLE);
            // Both adapter lists become new ArrayLists filled from searchList, so later edits to
            // either list do not change searchList itself.
            searchAdapter.sourceList = new ArrayList<>();
            searchAdapter.mediaList = new ArrayList<>();
            searchAdapter.sourceList.addAll(searchList);
            searchAdapter.mediaList.addAll(searchList);
            // A full refresh is used because every position may have changed, not just one item.
            searchAdapter.notifyDataSetChanged();
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the user's favourite items in a grid screen with a native banner area above them. onCreate
 * inflates the layout and checks each required child view before building the binding. It then
 * opens the database helper, starts LoadFavouritesTask and wires the click and scroll listeners.
 * The banner area is filled either with a locally built "more apps" card from a remote-config list
 * or with a loaded native ad, chosen by global string flags. Selection mode swaps the toolbar for
 * the bottom bar, and the back key leaves selection mode before it leaves the screen. onResume
 * re-reads favourites from the database and, when a shared refresh flag is set, replaces the
 * adapter's items in place.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.NativeAdListener;
import com.telvebex.privategallery.album.ActivityShowPrivateDataBinding;
import com.telvebex.privategallery.album.BackClickListener2;
import com.telvebex.privategallery.album.MoreAppClickListener;
import com.telvebex.privategallery.album.ButtonClickListener;
import com.telvebex.privategallery.album.NativeAdListener2;
import com.telvebex.privategallery.album.ScrollListener;
import com.telvebex.privategallery.album.LoadFavouritesTask;
import com.telvebex.privategallery.album.FavouriteAdapter;
import com.telvebex.privategallery.album.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class FavouriteActivity extends BaseActivity {
    public Dialog moreDialog, loadingDialog;

    /**
     * Static, so every instance shares it and it outlives this screen; onBackPressed sets it to
     * true and nothing in this class sets it back.
     */
    public static boolean backPressed = false;
    /**
     * Replaced by the database result on every onResume; enterSelectionMode uses it for the total
     * count text.
     */
    public ArrayList favouriteList = new ArrayList();
    public GridLayoutManager layoutManager;
    public RelativeLayout nativeAdLayout;
    public boolean isSelecting = false;
    public ArrayList selectedItems = new ArrayList<>();
    public int viewMode;
    public FavouriteAdapter adapter;
    public FrameLayout adContainer;
    public DatabaseHelper databaseHelper;

    public ActivityShowPrivateDataBinding binding;

    public FavouriteActivity() {
        super(0);
    }

    /**
     * Loading is asynchronous: NativeAdListener2 receives the loaded native ad together with the
     * target frame, and NativeAdListener gets the load events for the same unit id.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String id) {
        AdLoader adLoader = new AdLoader.Builder(this, id)
                .forNativeAd(new NativeAdListener2(this, frameLayout))
                .withAdListener(new NativeAdListener(this, id, 1))
                .build();

        Bundle extras = new Bundle();
        String maxRating = Globclass.max_ad_content_rating;
        // The globally configured maximum content rating goes to the AdMob adapter as a network
        // extras bundle, so it applies to this request only.
        extras.putString("max_ad_content_rating", maxRating);
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adLoader.loadAd(request);
    }

    /**
     * Rotates through the remote "more apps" list using the static Globclass.ad_counter, which
     * other screens can also advance. The counter is incremented first and wraps when it reaches
     * the list size. With three entries and a counter of 1, entry 2 is shown; from 2 the counter
     * becomes 3, equals the size, resets to 0 and entry 0 is shown. The caller must ensure the
     * list is non-null and non-empty.
     */
    public final void showMoreAppBanner() {
        // Inflate the small native banner layout
        View someView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);

        // Get references to the views in the layout
        ImageView iconImageView = someView.findViewById(R.id.app_icon);
        TextView titleTextView = someView.findViewById(R.id.app_title);
        TextView descTextView = someView.findViewById(R.id.app_des);
        Button installButton = someView.findViewById(R.id.button_action);

        // Remove all views from the ad container
        adContainer.removeAllViews();
        // Add the custom view to the ad container
        adContainer.addView(someView);

        // Increment the ad counter
        Globclass.ad_counter++;

        // Reset the ad counter if it reaches the list size
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }

        int adCountValue = Globclass.ad_counter;

        // Glide.with on a destroyed activity throws, so the icon load is skipped then; the title
        // and description are still set.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(this)
                    .load(Firebase_remote_confing_class.moreapp_list.get(adCountValue).getAppIcon())
                    .into(iconImageView);
        }
        titleTextView.setText(Firebase_remote_confing_class.moreapp_list.get(adCountValue).getAppName());
        descTextView.setText(Firebase_remote_confing_class.moreapp_list.get(adCountValue).getAppDescription());
        installButton.setText("Install");

        // Both listeners get the same entry index, with 0 for a tap on the card and 1 for a tap on
        // the install button.
        someView.setOnClickListener(new MoreAppClickListener(this, adCountValue,0));
        installButton.setOnClickListener(new MoreAppClickListener(this, adCountValue,1));
    }



    /**
     * Only flips the flag and the bar visibility; the adapter's selection is not touched, which is
     * why onBackPressed calls clearSelection first.
     */
    public final void exitSelectionMode() {
        isSelecting = false;
        binding.bottomBar.setVisibility(View.GONE);
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Starts an ACTION_VIEW intent through the given context; an ActivityNotFoundException is
     * never rethrown, so with no handler the user simply stays on this screen.
     */
    public final void openUrl(final Context context, final String playStoreUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            // The same intent is started again after the failure, and a second
            // ActivityNotFoundException is caught and logged here.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the mode to a column count: 0 gives 3, 1 gives 2, 2 gives 4, and any other value gives
     * 1. For example, mode 2 sets 4 columns. A null layout manager skips only the span change; the
     * adapter is still updated.
     */
    public final void setViewMode(int mode, GridLayoutManager layoutManager) {
        if (layoutManager != null) {
            int spanCount;
            if (mode == 0) {
                spanCount = 3;
            } else if (mode == 1) {
                spanCount = 2;
            } else if (mode == 2) {
                spanCount = 4;
            } else {
                spanCount = 1;
            }
            layoutManager.setSpanCount(spanCount);
        }
        // The preference is written and the list redrawn only when the mode actually changes, so
        // repeating the current mode costs nothing.
        if (adapter != null && adapter.viewType != mode) {
            adapter.viewType = mode;
            Utils.getInstance().setInt(adapter.activity, "prefViewAsFavouriteItem", mode);
            adapter.activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The title gets the selected items joined with the " /" separator and the subtitle gets the
     * whole favourite list with " ", so both counts are refreshed together before the bars are
     * swapped.
     */
    public final void enterSelectionMode() {
        // Update the count texts
        TextView textView = binding.titleText;
        StringBuilder builder = new StringBuilder();
        CommonHelper.setCountTextList(adapter.activity.selectedItems, builder, " /", textView);
        TextView textView2 = binding.subtitleText;
        StringBuilder builder1 = new StringBuilder();
        CommonHelper.setCountTextList(favouriteList, builder1, " ", textView2);
        // Show the selection card
        binding.bottomBar.setVisibility(View.VISIBLE);
        // Hide the toolbar
        binding.toolbar.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {

        // The event is logged and the interstitial is requested on every back press, including one
        // that only leaves selection mode.
        MainApp.mFirebaseAnalytics.logEvent("FavouriteAct_onBack", new Bundle());
        Intergoogleads.googleinter_show(this, "FavouriteAct_onBack");

        backPressed = true;
        // Selection state is read from the bottom bar's visibility rather than from isSelecting.
        if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            adapter.clearSelection();
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // Inflated with no parent; the root is later cast to LinearLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_favourite, null, false);

        // Look up every required view; the first missing one is reported by its resource name
        int id;
        ActivityShowPrivateDataBinding viewBinding = null;
        // Each lookup stores its id before checking it, so a break leaves id naming the first
        // missing view and viewBinding stays null. If R.id.frame were absent, the thrown message
        // would end with that view's resource name. add_lay, exit_ad_txt and title are only
        // checked for presence and are not passed to the binding.
        findViews:
        {
            id = R.id.add_lay;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.btn_back_act;
            ImageView btnBackAct = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnBackAct == null) break findViews;
            id = R.id.exit_ad_txt;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame == null) break findViews;
            id = R.id.img_more;
            ImageView imgMore = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgMore == null) break findViews;
            id = R.id.img_unFavourite;
            ImageView imgUnFavourite = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgUnFavourite == null) break findViews;
            id = R.id.iv_select_all;
            ImageView ivSelectAll = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSelectAll == null) break findViews;
            id = R.id.no_data;
            LinearLayout noData = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (noData == null) break findViews;
            id = R.id.roundProgressBar;
            ProgressBar roundProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (roundProgressBar == null) break findViews;
            id = R.id.rv_favourite;
            CustomeScrollRecyclerView rvFavourite = (CustomeScrollRecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvFavourite == null) break findViews;
            id = R.id.scrollToTopButton;
            ImageView scrollToTopButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (scrollToTopButton == null) break findViews;
            id = R.id.select_back;
            ImageView selectBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (selectBack == null) break findViews;
            id = R.id.selectCard;
            LinearLayout selectCard = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (selectCard == null) break findViews;
            id = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.toolbar;
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break findViews;
            id = R.id.top;
            FrameLayout top = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (top == null) break findViews;
            id = R.id.tv_total;
            TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTotal == null) break findViews;
            id = R.id.tv_total_1;
            TextView tvTotal1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTotal1 == null) break findViews;
            // Reached only when every lookup above returned a view.
            viewBinding = new ActivityShowPrivateDataBinding((LinearLayout) view, btnBackAct, frame, imgMore,
                    imgUnFavourite, ivSelectAll, noData, roundProgressBar, rvFavourite, scrollToTopButton,
                    selectBack, selectCard, toolbar, top, tvTotal, tvTotal1);
        }
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = viewBinding;
        setContentView(view);

        Intergoogleads.googleinter_show(this, "FavouriteAct_onCreate");

        // A failure here is only logged, and the screen carries on without a database helper.
        try {
            databaseHelper = new DatabaseHelper(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onResume dereferences adapter when the refresh flag is set, so it depends on adapter
        // having been assigned before then.
        new LoadFavouritesTask(this).execute();

        // Each button shares one listener class, and the number passed tells the listener which
        // button was pressed.
        binding.firstImage.setOnClickListener(new ButtonClickListener(this, 2));
        binding.secondImage.setOnClickListener(new ButtonClickListener(this, 3));
        binding.fourthImage.setOnClickListener(new ButtonClickListener(this, 4));
        binding.divider.setOnClickListener(new ButtonClickListener(this, 5));
        binding.thirdImage.setOnClickListener(new ButtonClickListener(this, 6));

        // Looked up again by id; nativeAdLayout is kept because onResume toggles its visibility.
        nativeAdLayout = findViewById(R.id.add_lay);
        adContainer = findViewById(R.id.frame);

        // The flags are strings compared with "yes" through equals, so they must be non-null here.
        if (Globclass.Is_Show_Native_FAVOURITE.equals("yes")) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            if (Globclass.only_show_more_app_native_banner.equals("yes")) {

                // These checks are showMoreAppBanner's precondition; when they fail, the layout
                // stays visible but empty.
                if (Firebase_remote_confing_class.moreapp_list != null) {
                    if (Firebase_remote_confing_class.moreapp_list.size() > 0) {
                        showMoreAppBanner();
                    }
                }
            } else {
                // The native ad is requested only when a connection is present; otherwise the
                // frame stays empty.
                if (Globclass.isConnected(this)) {
                    loadNativeAd(adContainer, Globclass.FAVOURITE_NATIVE_BANNER);
                }
            }
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }


        ((CustomeScrollRecyclerView) binding.list).addOnScrollListener(new ScrollListener(this));
        binding.fifthImage.setOnClickListener(new BackClickListener2(this, 0));

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "FavouriteAct_onCreate");
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "FavouriteAct_onResume");
        // This runs after onCreate, so it overrides the visibility set there: the banner shows
        // only when there is at least one favourite and the flag is "yes".
        favouriteList = databaseHelper.getAllFavorites();
        if (!favouriteList.isEmpty() && Globclass.Is_Show_Native_FAVOURITE.equals("yes")) {
            nativeAdLayout.setVisibility(View.VISIBLE);
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }
        // The static flag is cleared before the reload, so one refresh request is handled once.
        // The list is queried again and copied into adapter.items, clearing it and adding all
        // rows, so the adapter keeps the same list object. Three stored favourites give an adapter
        // list of exactly those three.
        if (Utils.isCallRefrshfavouriteItem) {
            Utils.isCallRefrshfavouriteItem = false;
            ArrayList list = favouriteList = databaseHelper.getAllFavorites();
            List items = adapter.items;
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

}

/*
 * Runs a screen with a tab-driven pager and one native ad, and logs each lifecycle step to
 * analytics. onCreate inflates the lazily built binding and applies the saved language when one is
 * stored. It then fills four labels from lazy values, attaches the pager to the tab strip, wires
 * two icon click listeners and starts the mobile ads SDK with a completion listener. loadNativeAd
 * builds a native ad request with a content-rating extra. It hands the loaded-ad and ad-event
 * callbacks the same label, activity and container so either can update the screen.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.TabConfigurator;
import com.telvebex.privategallery.album.PagerAdapter;
import com.telvebex.privategallery.album.AdInitListener;
import com.telvebex.privategallery.album.AdLoaderListener;
import com.telvebex.privategallery.album.NativeAdLoadedListener;
import com.telvebex.privategallery.album.ClickListener;
import com.telvebex.privategallery.album.BindingInitializer;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.CallViewBinding;
import com.telvebex.privategallery.album.BaseActivity2;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts a tab pager whose swipe input is disabled, so the tabs drive paging (the logo opens the
 * app, the call icon the dialer); it also logs lifecycle events and loads one native ad.
 */
public final class CallViewActivity extends BaseActivity2 {
 /**
  * Each Lazy wraps a BindingInitializer with its own index and computes its value once, on the
  * first getValue() call.
  */
 public final Lazy bindingLazy;
 public int currentPosition;
 /**
  * The initializer indexes do not follow the label order: firstLabel uses 4, secondLabel 2,
  * thirdLabel 3 and fourthLabel 1.
  */
 public final Lazy firstLabel;
 public final Lazy fourthLabel;
 public final Lazy secondLabel;
 public final Lazy thirdLabel;
 public static final int START_POSITION = 0;
 /**
  * Only the lazy holders are created here, so nothing touches views or resources before onCreate
  * asks for a value.
  */
 public CallViewActivity() {
  this.bindingLazy = LazyKt.lazy(new BindingInitializer(this, 0));
  this.thirdLabel = LazyKt.lazy(new BindingInitializer(this, 3));
  this.firstLabel = LazyKt.lazy(new BindingInitializer(this, 4));
  this.secondLabel = LazyKt.lazy(new BindingInitializer(this, 2));
  this.fourthLabel = LazyKt.lazy(new BindingInitializer(this, 1));
 }
 @Override
 public final void setLocale(Activity activity, String string) {
  Locale locale = CommonHelper.createLocale(string);
  Resources resources = activity.getResources();
  Configuration configuration = resources.getConfiguration();
  CommonHelper.applyLocale(configuration, locale, resources, configuration);
 }
 /**
  * The analytics event is logged before the request is built, so it counts attempts, not
  * successful loads.
  */
 public final void loadNativeAd(Activity activity, TextView textView, FrameLayout frameLayout) {
  FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
  if (firebaseAnalytics != null) {
   CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_native_call");
  }
  // forNativeAd takes the listener for a loaded native ad, and withAdListener below takes the one
  // for load events such as failure.
  AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000").forNativeAd(new NativeAdLoadedListener(textView, this, activity, frameLayout));
  // Kotlin's Intrinsics check throws a NullPointerException here if the builder call returned
  // null.
  Intrinsics.checkNotNullExpressionValue((Object) builder, "forNativeAd(...)");
  AdLoader adLoader = builder.withAdListener(new AdLoaderListener(textView, this, activity, frameLayout)).build();
  Intrinsics.checkNotNullExpressionValue((Object) adLoader, "build(...)");
  // The maxAdContentRating extra travels in the AdMobAdapter network-extras bundle and caps ads
  // served for this request at the PG rating.
  Bundle bundle = new Bundle();
  bundle.putString("maxAdContentRating", "PG");
  AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
  Intrinsics.checkNotNullExpressionValue((Object) adRequest, "build(...)");
  adLoader.loadAd(adRequest);
 }
 /**
  * The first call inflates the binding through bindingLazy, and later calls return that same
  * instance.
  */
 public final CallViewBinding getBinding() {
  return (CallViewBinding) this.bindingLazy.getValue();
 }
 @Override
 public final void onBackPressed() {
  super.onBackPressed();
  finishAndRemoveTask();
  FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
  if (firebaseAnalytics != null) {
   CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_onbackpress");
  }
 }
 @Override
 public final void onCreate(Bundle bundle) {
  super.onCreate(bundle);
  setContentView(getBinding().getRoot());
  String language = Utils.getInstance().GetLanguage(this, "app_language");
  // An empty stored language skips setLocale, so the device locale stays in effect.
  if (language.length() != 0) {
   setLocale((Activity) this, language);
  }
  getBinding().textSlot1.setText((String) this.firstLabel.getValue());
  getBinding().textSlot2.setText((String) this.secondLabel.getValue());
  getBinding().labelText.setText((String) this.thirdLabel.getValue());
  getBinding().textSlot3.setText((String) this.fourthLabel.getValue());
  // The adapter has to be set before the mediator below attaches, since TabLayoutMediator reads
  // the pager's adapter when attach() runs.
  getBinding().viewPager.setAdapter(new PagerAdapter(this));
  // Swiping is turned off, so the page can only change through the tabs.
  getBinding().viewPager.setUserInputEnabled(false);
  // TabConfigurator(7) configures each tab as the mediator creates it, and attach() links tab
  // selection to pager position.
  new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, new TabConfigurator(7)).attach();
  // Both icons share ClickListener, and the index passed in (0 or 1) sets which action each click
  // runs.
  getBinding().iconImage2.setOnClickListener(new ClickListener(this, 0));
  getBinding().iconImage1.setOnClickListener(new ClickListener(this, 1));
  // AdInitListener is called once the ads SDK finishes initializing.
  MobileAds.initialize(this, new AdInitListener(this, 0));
  // MainApp.mFirebaseAnalytics is static and may be null, so events are logged only once it is
  // set; the same check guards every log call in this class.
  FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
  if (firebaseAnalytics != null) {
   CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_oncreate");
  }
 }
 @Override
 public final void onPause() {
  super.onPause();
  FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
  if (firebaseAnalytics != null) {
   CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_onpause");
  }
 }
 @Override
 public final void onResume() {
  super.onResume();
  FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
  if (firebaseAnalytics != null) {
   CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_onresume");
  }
 }
}

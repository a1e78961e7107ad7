/*
 * Builds the settings screen. onCreate inflates activity_setting and checks each required view in
 * turn, then either wraps them in a SettingsBinding or throws a NullPointerException naming the
 * first missing id. Next it seeds three switches from booleans in the CALL_FEATURE preferences
 * file and sets a theme switch and a recycle-bin switch from other stored values. It also shows
 * the app version and attaches CheckboxToggleListener and SettingsActionListener instances, each
 * carrying this activity and an int code. updateToggle keeps a switch and its stored flag in step.
 * setPreferenceWithConfirm stores an enabled flag at once but routes disabling through a dialog
 * from createConfirmDialog. onResume refreshes the language label whenever the screen returns.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.CheckboxToggleListener;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.DialogConfirmListener;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.PreferenceUpdateRunnable;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.SettingsActionListener;
import com.telvebex.privategallery.album.SettingsBinding;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

import java.util.Locale;

public class SettingActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until onCreate finishes building it. updateToggle and onResume both read it, so both
     * rely on onCreate having succeeded.
     */
    public SettingsBinding binding;

    public SettingActivity() {
        super(0);
    }

    /**
     * Builds a two-button confirmation dialog but does not show it. massageId and descriptionId
     * are string resource ids for the title and body. Each button gets a DialogConfirmListener
     * holding the dialog and one of the two runnables: code 0 for the proceed button and code 1
     * for the keep-it button.
     */
    public static Dialog createConfirmDialog(Context context, int massageId, int descriptionId, Runnable onYesClick, Runnable onNoClick) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is full width and as tall as
        // its content.
        dialog.getWindow().setLayout(-1, -2);
        // The back key and outside touches cannot close it, which leaves closing to the two
        // buttons' listeners.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Inflated with a null root, so the layout's own root layout parameters are ignored; the
        // window size set above applies instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        TextView tvProcessed = view.findViewById(R.id.tvProcessed);
        TextView btnKeepIt = view.findViewById(R.id.tvKeepIt);

        tvTitle.setText(massageId);
        tvDescription.setText(descriptionId);

        tvProcessed.setOnClickListener(new DialogConfirmListener(dialog, onYesClick, 0));

        btnKeepIt.setOnClickListener(new DialogConfirmListener(dialog, onNoClick, 1));

        // The content view is set after the texts and listeners are in place. The caller still has
        // to call show().
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * Turning a flag on stores true right away with apply(), which updates the in-memory value at
     * once and saves to disk in the background. Turning it off stores nothing here. Instead a
     * confirmation dialog opens whose proceed and keep-it buttons run PreferenceUpdateRunnable
     * with codes 0 and 1, both given the same key, preferences and activity.
     */
    public static void setPreferenceWithConfirm(SettingActivity settingActivity, boolean checked, SharedPreferences sharedPreferences, String key, int titleId) {
        if (checked) {
            sharedPreferences.edit().putBoolean(key, true).apply();
        } else {
            // titleId picks the dialog title, while the body is proceed_dialog_description on
            // every call.
            Dialog dialog = createConfirmDialog(settingActivity, titleId, R.string.proceed_dialog_description,
                    new PreferenceUpdateRunnable(settingActivity, key, sharedPreferences, 0), new PreferenceUpdateRunnable(settingActivity, key, sharedPreferences, 1));

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Maps each of the three call-feature keys to one switch: the missed-call key to switch2, the
     * complete-call key to switch1 and the no-answer key to switch3. The switch is set first, then
     * the flag is stored with apply(). Any other key changes no switch but is still written under
     * that key. A null key throws at the first equals.
     */
    public final void updateToggle(String prefKey, boolean isChecked, SharedPreferences prefs) {
        if (prefKey.equals("IS_MISSED_CALL_FEATURE_ENABLE")) {
            binding.switch2.setChecked(isChecked);
        } else if (prefKey.equals("IS_COMPLETE_CALL_FEATURE_ENABLE")) {
            binding.switch1.setChecked(isChecked);
        } else if (prefKey.equals("IS_NO_ANSWER_FEATURE_ENABLE")) {
            binding.switch3.setChecked(isChecked);
        }
        prefs.edit().putBoolean(prefKey, isChecked).apply();
    }

    @Override
    public final void onBackPressed() {
        // This analytics event is logged on both of the paths below.
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SettingAct_onBack");

        // When Utils.isthemeclick is set, back starts MainActivity and finishes this screen
        // instead of taking the normal back step. The flag is cleared first so a later back press
        // takes the normal path. Example: with the flag true, one back press sets it to false,
        // starts MainActivity and finishes this activity.
        if (Utils.isthemeclick) {
            Utils.isthemeclick=false;

            startActivity(new Intent(SettingActivity.this, MainActivity.class));
            finish();
        } else {
            // With the flag false, back is handled entirely by the superclass.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // Inflated with no parent. It becomes the content view only after every required view
        // below has been found.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);

        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.btn_back_act;
        // The lookups follow a fixed nested order. The first null skips every later lookup and
        // unwinds to the throw at the end.
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_back_act);
        if (btnBack != null) {
            missingId = R.id.completeView;
            LinearLayout completeView = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.completeView);
            if (completeView != null) {
                missingId = R.id.darkModeView;
                LinearLayout darkModeView = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.darkModeView);
                if (darkModeView != null) {
                    missingId = R.id.ll_language;
                    LinearLayout llLanguage = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_language);
                    if (llLanguage != null) {
                        missingId = R.id.ll_privacy;
                        LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_privacy);
                        if (llPrivacy != null) {
                            missingId = R.id.ll_rate_us;
                            LinearLayout llRateUs = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_rate_us);
                            if (llRateUs != null) {
                                missingId = R.id.ll_share_app;
                                LinearLayout llShareApp = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_share_app);
                                if (llShareApp != null) {
                                    missingId = R.id.missCallView;
                                    LinearLayout missCallView = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.missCallView);
                                    if (missCallView != null) {
                                        missingId = R.id.night_mode_switch;
                                        SwitchCompat nightModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.night_mode_switch);
                                        if (nightModeSwitch != null) {
                                            missingId = R.id.noAnsView;
                                            LinearLayout noAnsView = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.noAnsView);
                                            if (noAnsView != null) {
                                                missingId = R.id.recyclebin;
                                                LinearLayout recycleBin = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.recyclebin);
                                                if (recycleBin != null) {
                                                    missingId = R.id.recyclebin_switch;
                                                    SwitchCompat recycleBinSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.recyclebin_switch);
                                                    if (recycleBinSwitch != null) {
                                                        missingId = R.id.switchCompleteCall;
                                                        SwitchCompat switchCompleteCall = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchCompleteCall);
                                                        if (switchCompleteCall != null) {
                                                            missingId = R.id.switchMissCall;
                                                            SwitchCompat switchMissCall = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchMissCall);
                                                            if (switchMissCall != null) {
                                                                missingId = R.id.switchNoAnswer;
                                                                SwitchCompat switchNoAnswer = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchNoAnswer);
                                                                if (switchNoAnswer != null) {
                                                                    missingId = R.id.title;
                                                                    // The title and toolbar only have to exist; neither
                                                                    // is passed to the binding.
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.title) != null) {
                                                                        missingId = R.id.toolbar;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar) != null) {
                                                                            missingId = R.id.txtAppLanguage;
                                                                            TextView txtAppLanguage = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtAppLanguage);
                                                                            if (txtAppLanguage != null) {
                                                                                missingId = R.id.txt_version;
                                                                                TextView txtVersion = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_version);
                                                                                if (txtVersion != null) {
                                                                                    // The root is cast to RelativeLayout, so the
                                                                                    // layout's root element must be one, or this line
                                                                                    // throws a ClassCastException.
                                                                                    binding = new SettingsBinding((RelativeLayout) inflate, btnBack,
                                                                                            completeView,
                                                                                            darkModeView,
                                                                                            llLanguage,
                                                                                            llPrivacy,
                                                                                            llRateUs,
                                                                                            llShareApp,
                                                                                            missCallView,
                                                                                            nightModeSwitch,
                                                                                            noAnsView,
                                                                                            recycleBin,
                                                                                            recycleBinSwitch,
                                                                                            switchCompleteCall,
                                                                                            switchMissCall,
                                                                                            switchNoAnswer,
                                                                                            txtAppLanguage,
                                                                                            txtVersion);

                                                                                    // The screen is shown only once the binding is
                                                                                    // complete, so every later binding access below has
                                                                                    // a non-null view.
                                                                                    setContentView((View) inflate);
                                                                                    // MODE_PRIVATE keeps the CALL_FEATURE file readable
                                                                                    // only by this app. updateToggle writes to the
                                                                                    // preferences object handed to it, and the listeners
                                                                                    // below get this same object.
                                                                                    SharedPreferences callNotifyPref = getSharedPreferences("CALL_FEATURE", Context.MODE_PRIVATE);

                                                                                    // Each flag defaults to true when it has never been
                                                                                    // stored, so a fresh install shows all three
                                                                                    // switches on.
                                                                                    boolean missCallEnabled = callNotifyPref.getBoolean("IS_MISSED_CALL_FEATURE_ENABLE", true);
                                                                                    boolean completeCallEnabled = callNotifyPref.getBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", true);
                                                                                    boolean noAnswerCallEnabled = callNotifyPref.getBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true);

                                                                                    // This uses the same key-to-switch pairing as
                                                                                    // updateToggle, so a later toggle lands on the
                                                                                    // switch that was read here.
                                                                                    binding.switch2.setChecked(missCallEnabled);
                                                                                    binding.switch1.setChecked(completeCallEnabled);
                                                                                    binding.switch3.setChecked(noAnswerCallEnabled);

                                                                                    View completeCallContainer = binding.rowAbout;
                                                                                    // Three rows share one listener class and the same
                                                                                    // preferences, told apart by codes: rowAbout gets 0,
                                                                                    // rowChangePass gets 1 and rowJunk gets 2.
                                                                                    completeCallContainer.setOnClickListener(new CheckboxToggleListener(this, callNotifyPref, 0));

                                                                                    binding.rowChangePass.setOnClickListener(new CheckboxToggleListener(this, callNotifyPref, 1));

                                                                                    binding.rowJunk.setOnClickListener(new CheckboxToggleListener(this, callNotifyPref, 2));

                                                                                    try {
                                                                                        // Reads this app's own package info with no extra
                                                                                        // flags. The label joins three parts with single
                                                                                        // spaces: the txt_version string, the versionName,
                                                                                        // then the txt_a_release string.
                                                                                        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                                                                                        String versionName = info.versionName;
                                                                                        CharSequence text = getResources().getString(R.string.txt_version) + " " + versionName + " " + getResources().getString(R.string.txt_a_release);
                                                                                        binding.txtCP.setText(text);
                                                                                    } catch (PackageManager.NameNotFoundException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                    // Only the exact value "light" turns rowRate off;
                                                                                    // any other value turns it on. GetTheme must not
                                                                                    // return null here, or equals throws.
                                                                                    if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
                                                                                        binding.rowRate.setChecked(false);
                                                                                    } else {
                                                                                        binding.rowRate.setChecked(true);
                                                                                    }
                                                                                    // Inverted: switch0 is on when "recyclemove" is
                                                                                    // false or was never written, and off when it is
                                                                                    // true.
                                                                                    if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                                                                                        binding.switch0.setChecked(true);
                                                                                    } else {
                                                                                        binding.switch0.setChecked(false);
                                                                                    }

                                                                                    // Seven controls share SettingsActionListener, each
                                                                                    // with its own code from 0 to 6. rowVoiceLock takes
                                                                                    // 0 but is wired last, so the codes do not follow
                                                                                    // the order of these calls.
                                                                                    binding.rowHiddenImg.setOnClickListener(new SettingsActionListener(this, 1));

                                                                                    binding.rowResetPass.setOnClickListener(new SettingsActionListener(this, 2));

                                                                                    // The back arrow is wired through code 3 of the
                                                                                    // shared listener rather than to onBackPressed
                                                                                    // directly.
                                                                                    binding.btnBack.setOnClickListener(new SettingsActionListener(this, 3));

                                                                                    binding.rowChangeLang.setOnClickListener(new SettingsActionListener(this, 4));

                                                                                    binding.rowAppLock.setOnClickListener(new SettingsActionListener(this, 5));
                                                                                    binding.rowPrivate.setOnClickListener(new SettingsActionListener(this, 6));

                                                                                    binding.rowVoiceLock.setOnClickListener(new SettingsActionListener(this, 0));

                                                                                    // Logged only after every view has been found and
                                                                                    // wired, because a failed lookup throws before
                                                                                    // reaching this line.
                                                                                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SettingAct_onCreate");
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified form package:id/name. For example, if only
        // the version text were absent, the message would end in id/txt_version.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Logs straight through the analytics instance with an empty Bundle, unlike the
        // CommonHelper calls elsewhere in this file.
        MainApp.mFirebaseAnalytics.logEvent("SettingAct_onResume", new Bundle());

        // Runs on every resume, so the label follows Locale.getDefault() at that moment.
        // getDisplayLanguage names the language in the default locale itself, for example English
        // for an English default.
        String currentLanguage = Locale.getDefault().getDisplayLanguage();
        binding.tvPrivacy.setText(currentLanguage);
    }
}

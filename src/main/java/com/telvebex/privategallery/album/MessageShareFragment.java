/*
 * Fragment that lays out three selectable texts plus a free-text input and hands a chosen text to
 * a messaging app. onCreateView first applies any saved app language to the resources. It then
 * takes the lazily created PhotoEditDialogBinding and attaches one TabClickListener3 per tappable
 * view, each with its own action number, plus a focus listener on the input. Those listeners call
 * the static sendSms, which tries one specific messaging package, then a generic SMS view intent,
 * and finally just opens the default messaging app.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.telvebex.privategallery.album.constant.Utils;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageShareFragment extends Fragment {
    /**
     * The binding is created on the first getValue, which happens in onCreateView; later reads
     * return the same instance, so both reads below see one view tree.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 8));

    public static void sendSms(Context context, String text) {
        try {
            // This is only a package lookup: a NameNotFoundException skips to the fallbacks, while
            // an installed package gets an explicit SENDTO intent with the text in sms_body.
            context.getPackageManager().getPackageInfo("com.google.android.apps.messaging", 1);
            Intent smsIntent = new Intent("android.intent.action.SENDTO");
            smsIntent.setData(Uri.parse("smsto:"));
            smsIntent.putExtra("sms_body", text);
            smsIntent.setPackage("com.google.android.apps.messaging");
            smsIntent.addFlags(268435456);
            context.startActivity(smsIntent);
        } catch (PackageManager.NameNotFoundException notInstalled) {
            try {
                // When the package is missing, this fallback uses a VIEW intent on the SMS MIME
                // type that still carries the text.
                Intent smsIntent2 = new Intent("android.intent.action.VIEW");
                smsIntent2.setType("vnd.android-dir/mms-sms");
                smsIntent2.putExtra("sms_body", text);
                smsIntent2.addFlags(268435456);
                context.startActivity(smsIntent2);
            } catch (Exception e) {
                e.printStackTrace();
                // As a last resort, this opens whatever app handles the messaging category,
                // without the text.
                Intent intent2 = new Intent("android.intent.action.MAIN");
                intent2.addCategory("android.intent.category.APP_MESSAGING");
                intent2.addCategory("android.intent.category.DEFAULT");
                intent2.setFlags(268435456);
                context.startActivity(intent2);
            }
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // An empty stored language leaves the current locale untouched. Any other value becomes
        // both the JVM default and the resources configuration, and this runs before the binding
        // is first read, so inflation happens after the locale change.
        String language = Utils.getInstance().GetLanguage(getActivity(), "app_language");
        if (language.length() != 0) {
            Context context = requireContext();
            Intrinsics.checkNotNull(context, "requireContext(...)");
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, locale, resources, configuration);
        }
        Lazy lazy = this.binding;
        PhotoEditDialogBinding photoEditDialogBinding = (PhotoEditDialogBinding) lazy.getValue();
        // Action numbers 0 to 3 select the share, delete, rename and move tabs, and 4 is a tap on
        // the text input. Numbers 5 to 8 are the four icons, each of which sends the text
        // belonging to the tab that reveals it.
        photoEditDialogBinding.actionShare.setOnClickListener(new TabClickListener3(photoEditDialogBinding, this, 0));
        TabClickListener3 actionDeleteListener = new TabClickListener3(photoEditDialogBinding, this, 1);
        photoEditDialogBinding.actionDelete.setOnClickListener(actionDeleteListener);
        TabClickListener3 actionRenameListener = new TabClickListener3(photoEditDialogBinding, this, 2);
        photoEditDialogBinding.actionRename.setOnClickListener(actionRenameListener);
        TabClickListener3 actionMoveListener = new TabClickListener3(photoEditDialogBinding, this, 3);
        photoEditDialogBinding.actionMove.setOnClickListener(actionMoveListener);
        TabClickListener3 nameInputListener = new TabClickListener3(photoEditDialogBinding, this, 4);
        EditText editText = photoEditDialogBinding.nameInput;
        editText.setOnClickListener(nameInputListener);
        editText.setOnFocusChangeListener(new FocusHighlightListener(photoEditDialogBinding, this));
        TabClickListener3 iconMoveListener = new TabClickListener3(photoEditDialogBinding, this, 5);
        photoEditDialogBinding.iconMove.setOnClickListener(iconMoveListener);
        TabClickListener3 iconInfoListener = new TabClickListener3(photoEditDialogBinding, this, 6);
        photoEditDialogBinding.iconInfo.setOnClickListener(iconInfoListener);
        TabClickListener3 iconFavoriteListener = new TabClickListener3(photoEditDialogBinding, this, 7);
        photoEditDialogBinding.iconFavorite.setOnClickListener(iconFavoriteListener);
        TabClickListener3 iconCheckListener = new TabClickListener3(photoEditDialogBinding, this, 8);
        photoEditDialogBinding.iconCheck.setOnClickListener(iconCheckListener);

        // The root LinearLayout of the same cached binding is what the fragment displays.
        LinearLayout root = ((PhotoEditDialogBinding) lazy.getValue()).rootLayout;
        Intrinsics.checkNotNull(root, "getRoot(...)");
        return root;
    }
}

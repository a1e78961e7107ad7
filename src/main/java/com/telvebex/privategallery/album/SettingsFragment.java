package com.telvebex.privategallery.album;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvebex.privategallery.album.activity.SettingActivity;

/**
 * Fourth page of the call-end screen (fragment_more): quick actions for the number of the call
 * that just ended, plus a link to the after-call settings.
 */
public final class SettingsFragment extends Fragment {
    public StatusLayoutBinding binding;

    /**
     * Number of the finished call, as CallViewActivity received it; null when the extra is
     * missing.
     */
    public final String getPhoneNumber() {
        return requireActivity().getIntent().getStringExtra("phoneNumber");
    }

    /**
     * Starts the intent; a device with no app for it leaves the page as it is.
     */
    public final void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BindingFactory kind 2 inflates fragment_more with this fragment's inflater.
        binding = (StatusLayoutBinding) new BindingFactory(this, 2).invoke();
        binding.bodyPanel.setOnClickListener(v -> {
            // cl_add_caller_to_your_contacts_g_call
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, getPhoneNumber());
            open(intent);
        });
        binding.footerPanel.setOnClickListener(v -> {
            // cl_after_call_setting_g_call: the call-end switches live on the settings screen.
            open(new Intent(requireActivity(), SettingActivity.class));
        });
        binding.leftPanel.setOnClickListener(v -> {
            // cl_calender_g_call
            open(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI));
        });
        binding.rightPanel.setOnClickListener(v -> {
            // cl_message_g_call
            String number = getPhoneNumber();
            open(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number))));
        });
        binding.topPanel.setOnClickListener(v -> {
            // cl_send_mail_g_call
            open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        });
        binding.bottomPanel.setOnClickListener(v -> {
            // cl_web_g_call
            open(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER));
        });
        return binding.getRoot();
    }
}

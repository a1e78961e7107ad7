/*
 * Builds the reminder screen's view binding on demand. With switchId 0 it inflates the layout
 * through the fragment's layout inflater, looks up each required child view by id in a fixed
 * order, and wraps the root and the found views in a ReminderBinding. Any other switchId just
 * returns the fragment it was given. Lookups stop at the first missing view, and that view's
 * resource name goes into a NullPointerException, so a layout that lacks any listed id fails as
 * soon as invoke runs. Several lookups only check that a view is present and do not pass it on.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;

public final class ReminderBindingInitializer extends Lambda implements Supplier {
    /**
     * switchId is fixed at construction and chooses what invoke returns, so one class serves two
     * roles.
     */
    public final int switchId;
    /**
     * This is where case 0 gets its layout inflater, and it is also the value returned as is for
     * any other switchId.
     */
    public final ReminderFragment fragment;

    /**
     * The 0 passed up is the supplier's arity.
     */
    public ReminderBindingInitializer(final ReminderFragment reminderFragment, final int switchId) {
        super(0);
        this.switchId = switchId;
        this.fragment = reminderFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                // With no parent, the inflated root is returned detached, and attaching it to a
                // container is left to the caller.
                final View view = this.fragment.getLayoutInflater().inflate(R.layout.fragment_notification, null,
                        false);
                // Each lookup records its id first so a missing view can be reported by name.
                int missingId = R.id.btnCancel;
                // findChildViewById searches the hierarchy under the inflated root, and a null
                // result means the layout has no view with that id.
                final ConstraintLayout btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.btn_create_reminder_g_call;
                    final ConstraintLayout btnCreateReminder = ViewBindings.findChildViewById(view,
                            R.id.btn_create_reminder_g_call);
                    if (btnCreateReminder != null) {
                        missingId = R.id.btn_save_g_call;
                        final ConstraintLayout btnSave = ViewBindings.findChildViewById(view, R.id.btn_save_g_call);
                        if (btnSave != null) {
                            missingId = R.id.cl_add_reminder_view_g_call;
                            final ConstraintLayout addReminderView = ViewBindings.findChildViewById(view,
                                    R.id.cl_add_reminder_view_g_call);
                            if (addReminderView != null) {
                                missingId = R.id.cl_reminder_view_g_call;
                                final ConstraintLayout reminderView = ViewBindings.findChildViewById(view,
                                        R.id.cl_reminder_view_g_call);
                                if (reminderView != null) {
                                    missingId = R.id.date_number_picker_g_call;
                                    final NumberPicker datePicker = ViewBindings.findChildViewById(view,
                                            R.id.date_number_picker_g_call);
                                    if (datePicker != null) {
                                        missingId = R.id.datePickersLinearL;
                                        // datePickersLinearL, imageView2, llButtons,
                                        // llCustomMessage and textView3 must all exist, but they
                                        // are only checked here and are not stored in the binding.
                                        if (ViewBindings.<LinearLayout>findChildViewById(view,
                                                R.id.datePickersLinearL) != null) {
                                            missingId = R.id.et_msg_g_call;
                                            final EditText messageInput = ViewBindings.findChildViewById(view,
                                                    R.id.et_msg_g_call);
                                            if (messageInput != null) {
                                                missingId = R.id.hour_number_picker_g_call;
                                                final NumberPicker hourPicker = ViewBindings.findChildViewById(view,
                                                        R.id.hour_number_picker_g_call);
                                                if (hourPicker != null) {
                                                    missingId = R.id.imageView2;
                                                    if (ViewBindings.<ImageView>findChildViewById(view,
                                                            R.id.imageView2) != null) {
                                                        missingId = R.id.ivEdit;
                                                        final ImageView editIcon = ViewBindings.findChildViewById(view,
                                                                R.id.ivEdit);
                                                        if (editIcon != null) {
                                                            missingId = R.id.llButtons;
                                                            if (ViewBindings.<LinearLayout>findChildViewById(view,
                                                                    R.id.llButtons) != null) {
                                                                missingId = R.id.llCustomMessage;
                                                                if (ViewBindings.<LinearLayout>findChildViewById(view,
                                                                        R.id.llCustomMessage) != null) {
                                                                    missingId = R.id.minute_number_picker_g_call;
                                                                    final NumberPicker minutePicker = ViewBindings.findChildViewById(view,
                                                                            R.id.minute_number_picker_g_call);
                                                                    if (minutePicker != null) {
                                                                        missingId = R.id.progressBar;
                                                                        final ProgressBar progressBar = ViewBindings.findChildViewById(view,
                                                                                R.id.progressBar);
                                                                        if (progressBar != null) {
                                                                            missingId = R.id.rv_reminder_g_call;
                                                                            // The reminder RecyclerView is the last child kept
                                                                            // for the binding; textView3 after it is only
                                                                            // checked for presence.
                                                                            final RecyclerView reminderList = ViewBindings.findChildViewById(view,
                                                                                    R.id.rv_reminder_g_call);
                                                                            if (reminderList != null) {
                                                                                missingId = R.id.textView3;
                                                                                if (ViewBindings.<TextView>findChildViewById(view,
                                                                                        R.id.textView3) != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's root element has to be one. The twelve
                                                                                    // child views follow the root in the constructor's
                                                                                    // positional order. Reordering same-typed arguments,
                                                                                    // such as swapping btnCancel and btnSave, would
                                                                                    // still compile but would bind views to the wrong
                                                                                    // fields.
                                                                                    return new ReminderBinding(
                                                                                            (ConstraintLayout) view,
                                                                                            btnCancel, btnCreateReminder, btnSave,
                                                                                            addReminderView, reminderView, datePicker,
                                                                                            messageInput, hourPicker, editIcon,
                                                                                            minutePicker, progressBar, reminderList);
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
                // This is reached only when some lookup returned null. missingId then still holds
                // that view's id: if ivEdit is absent, the message names ivEdit, because the later
                // ids were never assigned.
                final String resourceName = view.getResources().getResourceName(missingId);
                // The view is reported by its resource name rather than its numeric id, so the
                // failure points straight at the missing layout entry instead of showing up later
                // as a null dereference.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            default:
                // No inflation happens on this path.
                return this.fragment;
        }
    }
}

package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.ListAdapter;

import java.util.Collection;
import java.util.Objects;

/**
 * Collector for reminder state: shows the progress bar while loading and pushes the loaded list to
 * the fragment's adapter.
 */
public final class ReminderListCollector extends SuspendLambdaBase implements SuspendFunction2 {
    public Object state;
    public final ReminderFragment fragment;

    public ReminderListCollector(final ReminderFragment fragment, final Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        final ReminderListCollector collector = new ReminderListCollector(this.fragment, continuation);
        collector.state = value;
        return collector;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ReminderListCollector) this.create((ReminderState) o, (Continuation) o2)).invokeSuspend(
                CoroutineSingletons.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the resume value carries a failure before any state is read.
        CoroutineScopeFactory.throwOnFailure(o);
        final ReminderState reminderState = (ReminderState) this.state;
        // Loading is matched by equality with the singleton; any other state that is not
        // ReminderLoadedState leaves the views untouched.
        boolean isLoading = AppConfig.areEqual(reminderState, LoadingState.INSTANCE);
        final ReminderFragment fragment = this.fragment;
        if (isLoading) {
            // 0 is View.VISIBLE; 8 below is View.GONE.
            fragment.getBinding().progressBar.setVisibility(0);
        } else if (reminderState instanceof ReminderLoadedState) {
            fragment.getBinding().progressBar.setVisibility(8);
            final ReminderLoadedState reminderLoadedState = (ReminderLoadedState) reminderState;
            Objects.toString(reminderLoadedState.reminders);
            // An empty list is swapped for the shared EmptyReminderList instance rather than
            // submitted as is.
            if (!((Collection) reminderLoadedState.reminders).isEmpty()) {
                final ListAdapter adapter = fragment.reminderAdapter;
                // The adapter must be set before the first state arrives; otherwise this throws
                // for the unset property.
                if (adapter == null) {
                    AppConfig.throwUninitializedPropertyAccess("reminderAdapter");
                    throw null;
                }
                adapter.submitList(reminderLoadedState.reminders);
            } else {
                final ListAdapter adapter = fragment.reminderAdapter;
                if (adapter == null) {
                    AppConfig.throwUninitializedPropertyAccess("reminderAdapter");
                    throw null;
                }
                adapter.submitList(EmptyReminderList.INSTANCE);
            }
        }
        return CoroutineSingletons.INSTANCE;
    }
}

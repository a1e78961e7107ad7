/*
 * Reacts to each ReminderState passed to invoke. A loading state shows the fragment's loading bar.
 * A loaded state hides the bar and submits the data list to the fragment's reminder adapter. Any
 * other state changes nothing. create copies the collector and stores the incoming state in the
 * state field, and invoke then runs invokeSuspend on that copy, so each state gets its own
 * instance.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.ListAdapter;

import java.util.Collection;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend reads it once.
     */
    public Object state;
    public final ReminderFragment fragment;

    public ReminderListCollector(final ReminderFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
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
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the resume value carries a failure, before any view is touched.
        ResultKt.throwOnFailure(o);
        final ReminderState reminderState = (ReminderState) this.state;
        // Loading is detected by equality with the single LoadingState instance, while the loaded
        // case is detected by type.
        boolean isLoading = Intrinsics.areEqual(reminderState, LoadingState.INSTANCE);
        final ReminderFragment fragment = this.fragment;
        if (isLoading) {
            fragment.getBinding().loadingBar.setVisibility(0);
        } else if (reminderState instanceof ReminderLoadedState) {
            fragment.getBinding().loadingBar.setVisibility(8);
            final ReminderLoadedState reminderLoadedState = (ReminderLoadedState) reminderState;
            Objects.toString(reminderLoadedState.data);
            // An empty list is swapped for Kotlin's shared empty list instance rather than
            // submitted as is.
            if (!((Collection) reminderLoadedState.data).isEmpty()) {
                final ListAdapter adapter = fragment.reminderAdapter;
                // reminderAdapter is a late-initialized property, so reaching this before it is
                // set throws UninitializedPropertyAccessException instead of submitting a list.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reminderAdapter");
                    throw null;
                }
                adapter.submitList(reminderLoadedState.data);
            } else {
                final ListAdapter adapter = fragment.reminderAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reminderAdapter");
                    throw null;
                }
                adapter.submitList(CollectionsKt.emptyList());
            }
        }
        // Returning Unit completes the step without suspending.
        return Unit.INSTANCE;
    }
}

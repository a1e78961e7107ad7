package com.telvebex.privategallery.album;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the reminder list as shared state in the ViewModel scope. The state starts as
 * LoadingState.
 */
public final class CallNotificationFragmentViewModel extends ViewModel {
    public final CallReminderRepositoryImpl repository;
    public final StateFlow<ReminderState> state;

    public CallNotificationFragmentViewModel(CallReminderRepositoryImpl callReminderRepository) {
        super();
        Intrinsics.checkNotNullParameter(callReminderRepository, "callReminderRepository");
        this.repository = callReminderRepository;
        Flow<List<ReminderEntity>> asFlow = ((ReminderDaoImpl) callReminderRepository.getReminderDao1()).getAll();
        // Reminder lists from the DAO must not be null. Runs of equal consecutive values then
        // collapse to a single emission.
        ReminderFlowAdapter reminderFlowAdapter = new ReminderFlowAdapter(FlowKt.distinctUntilChanged(FlowKt.filter(asFlow, (reminders, continuation) -> Boolean.valueOf(reminders != null))));
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingStarted sharingConfig = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        LoadingState loadingState = LoadingState.INSTANCE;
        // Sharing stops 5 s after the last subscriber leaves; readers first see LoadingState.
        this.state = FlowKt.stateIn(reminderFlowAdapter, viewModelScope, sharingConfig, loadingState);
    }
}

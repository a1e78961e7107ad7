package com.telvebex.privategallery.album;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * Exposes the reminder list as shared state in the ViewModel scope. The state starts as
 * LoadingState.
 */
public final class CallNotificationFragmentViewModel extends ViewModel {
    public final CallReminderRepositoryImpl repository;
    public final SettingsFlow state;

    public CallNotificationFragmentViewModel(CallReminderRepositoryImpl callReminderRepository) {
        super();
        AppConfig.checkNotNullParameter(callReminderRepository, "callReminderRepository");
        this.repository = callReminderRepository;
        DataFlow asFlow = ((ReminderDaoImpl) callReminderRepository.reminderDao).getAll();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
        // Reminders from the DAO must pass ReminderFilter.PREDICATE. Runs of equal consecutive
        // values then collapse to a single emission.
        ReminderFlowAdapter reminderFlowAdapter = new ReminderFlowAdapter(PrefsManager.distinctUntilChanged(PrefsManager.filter(asFlow, ReminderFilter.PREDICATE)));
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingConfig sharingConfig = new SharingConfig(5000L, Long.MAX_VALUE);
        LoadingState loadingState = LoadingState.INSTANCE;
        BufferedFlow.Companion.getClass();
        SharingDefaults sharingDefaults = SharingDefaults.INSTANCE;
        ContextHolder contextHolder = new ContextHolder(8, reminderFlowAdapter, EmptyContext.INSTANCE);
        ActionEvent MutableStateFlow = AppConfig.MutableStateFlow(loadingState);
        SharingJob sharingJob;
        // Unless the config equals SortOrderHolder.sortByName, UNDISPATCHED starts collecting at
        // once on the calling thread.
        CoroutineStart coroutineStart = sharingConfig.equals(SortOrderHolder.sortByName) ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED;
        SharingCollector sharingCollector = new SharingCollector(sharingConfig, (DataFlow) contextHolder.collector, MutableStateFlow, null);
        CoroutineContext combineScope = PrefsManager.combineScope(viewModelScope, (CoroutineContext) contextHolder.context);
        if (coroutineStart == CoroutineStart.LAZY) {
            sharingJob = new LazyStartedFlow(combineScope, sharingCollector);
        } else {
            sharingJob = new EagerStartedFlow(combineScope, true);
        }
        sharingJob.start(coroutineStart, sharingJob, sharingCollector);
        // state wraps the same flow the collector writes to, so readers first see LoadingState.
        this.state = new SettingsFlow(MutableStateFlow);
    }
}

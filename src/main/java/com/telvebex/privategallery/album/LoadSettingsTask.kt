package com.telvebex.privategallery.album

import kotlinx.coroutines.flow.collectLatest

class LoadSettingsTask(
    private val store: ReminderFragment
) {
    suspend fun invoke() {
        val viewModel = store.viewModel.value
        val iUserPreferences = viewModel.state
        // The block is bound to the fragment that owns this view model.
        val updater = ReminderListCollector(store, null)
        // The collector is a suspend lambda over each state; a newer state cancels the previous run.
        @Suppress("UNCHECKED_CAST")
        iUserPreferences.collectLatest(updater as suspend (Any?) -> Unit)
    }
}

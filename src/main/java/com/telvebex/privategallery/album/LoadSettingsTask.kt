package com.telvebex.privategallery.album

class LoadSettingsTask(
    private val store: ReminderFragment
) {
    suspend fun invoke() {
        val viewModel = store.viewModel.value
        val iUserPreferences = viewModel.state
        // The block is bound to the fragment that owns this view model.
        val updater = LoadSettingsBlock(store)
        PrefsManager.applySettings(iUserPreferences, updater)
    }
}

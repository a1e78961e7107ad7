/*
 * Hands the stored reminder to the repository of the fragment's current view model through
 * insertAndSchedule.
 */
package com.telvebex.privategallery.album

class ActionInvoker(
    private val store: ReminderFragment,
    private val request: ReminderEntity
) {
    suspend fun invoke() {
        // The view model is read on each call, not when the invoker is built.
        val currentViewModel = store.viewModel.value
        val repository = currentViewModel.repository
        repository.insertAndSchedule(request)
    }
}

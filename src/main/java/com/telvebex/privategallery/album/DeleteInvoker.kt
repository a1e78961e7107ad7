package com.telvebex.privategallery.album

class DeleteInvoker(
    private val store: ReminderFragment,
    private val request: ReminderEntity
) {
    suspend fun invoke() {
        val value = store.viewModel.value
        // The cast throws unless repository.reminderDao1 is a ReminderDaoImpl.
        val value2 = value.repository
        (value2.reminderDao1 as ReminderDaoImpl).delete(request)
    }
}

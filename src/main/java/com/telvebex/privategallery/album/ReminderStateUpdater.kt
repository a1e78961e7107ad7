package com.telvebex.privategallery.album

/**
 * Writes the edited reminder back through the fragment's view-model DAO.
 */
internal suspend fun updateReminderState(fragment: ReminderFragment, reminder: ReminderEntity) {
    fragment.viewModel.value.
        repository.reminderDao1.update(reminder)
}

package com.telvebex.privategallery.album

/**
 * Writes the edited reminder back through the fragment's view-model DAO and moves its alarm to
 * the new time (same request code, so the old alarm is replaced).
 */
internal suspend fun updateReminderState(fragment: ReminderFragment, reminder: ReminderEntity) {
    fragment.viewModel.value.
        repository.reminderDao1.update(reminder)
    fragment.viewModel.value.repository.setAlarm(reminder)
}

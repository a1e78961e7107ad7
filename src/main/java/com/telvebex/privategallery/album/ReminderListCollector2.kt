/*
 * Forwards each upstream value to the target as a ReminderLoadedState after casting it to a
 * reminder list. A value that is not a List throws ClassCastException.
 */
package com.telvebex.privategallery.album

import kotlinx.coroutines.flow.FlowCollector

class ReminderListCollector2(
    private val target: FlowCollector<ReminderLoadedState>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<ReminderEntity>
        target.emit(ReminderLoadedState(list))
    }
}

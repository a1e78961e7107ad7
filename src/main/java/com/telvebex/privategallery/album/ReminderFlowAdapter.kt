/*
 * Wraps a flow of reminder lists so each list reaches collectors as a ReminderLoadedState,
 * converted by ReminderListCollector2.
 */
package com.telvebex.privategallery.album

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReminderFlowAdapter(
    private val source: Flow<List<ReminderEntity>>
) : Flow<ReminderLoadedState> {

    override suspend fun collect(collector: FlowCollector<ReminderLoadedState>) {
        source.collect(ReminderListCollector2(collector))
    }
}

package com.telvebex.privategallery.album

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * The command() body of kotlinx's WhileSubscribed sharing policy, with its two settings passed in
 * (the policy class itself is internal to kotlinx).
 */
class SharingCommandCollector(private val startDelay: Long, private val stopTimeout: Long) {
    suspend fun invoke(collector: FlowCollector<SharingCommand>, count: Int) {
        if (count <= 0) {
            // No subscribers left: wait for startDelay before stopping.
            delay(startDelay)
            // When stopTimeout is zero or less, STOP is skipped and the reset follows right after
            // startDelay.
            if (stopTimeout > 0) {
                // Stop first, then wait stopTimeout before resetting the replay cache.
                collector.emit(SharingCommand.STOP)
                delay(stopTimeout)
            }
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            return
        }
        // Any positive count starts sharing at once, with no delay.
        collector.emit(SharingCommand.START)
    }
}

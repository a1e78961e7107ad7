package com.telvebex.privategallery.album

class SharingCommandCollector(private val config: SharingConfig) {
    suspend fun invoke(collector: FlowCollector<SharingCommand>, count: Int) {
        if (count <= 0) {
            // No subscribers left: wait for config.startDelay before stopping.
            MapBuilder.delay(config.startDelay)
            // When stopTimeout is zero or less, STOP is skipped and the reset follows right after
            // startDelay.
            if (config.stopTimeout > 0) {
                // Stop first, then wait config.stopTimeout before resetting the replay cache.
                collector.emit(SharingCommand.STOP)
                MapBuilder.delay(config.stopTimeout)
            }
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            return
        }
        // Any positive count starts sharing at once, with no delay.
        collector.emit(SharingCommand.START)
    }
}

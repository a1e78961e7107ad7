/*
 * Combines a readable state flow, a mutable shared flow and FlowEmitter in one type.
 */
package com.telvebex.privategallery.album;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface ValueStream extends StateFlow, MutableSharedFlow, FlowEmitter {}

/*
 * Holds an event and its callback for a given time. Running the task passes the event to the
 * callback. The sequence number starts at -1.
 */
package com.telvebex.privategallery.album;

public final class ScheduledCallbackTask extends ScheduledTask {
  public final Event payload;
  public final Callback handler;

  public ScheduledCallbackTask(Event payload, long time, Callback handler) {
    this.payload = payload;
    this.time = time;
    this.sequence = -1;
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.onEvent(payload);
  }

  @Override
  public final String toString() {
    return super.toString() + handler;
  }
}

/*
 * Runs one of three connection jobs picked by taskType, with subject and argument cast to match
 * that job. Type 0 hands merged peer settings to the connection listener. Type 1 hands a new
 * stream to the listener; if that throws IOException, it logs the error at level 4 and closes the
 * stream with PROTOCOL_ERROR. Any other type applies a settings frame received by a
 * ConnectionReader and schedules a type 0 task on the listener queue, so the listener sees
 * settings only after they are stored on the connection.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

public final class ConnectionTask extends AbstractLambda implements ZeroArgFunction {
    public final int taskType;
    public final Object subject;
    public final Object argument;

    public ConnectionTask(int i, Object obj, Object obj2) {
        super(0);
        this.taskType = i;
        this.subject = obj;
        this.argument = obj2;
    }

    @Override // com.telvebex.privategallery.album.ZeroArgFunction
    public final Object invoke() {
        int i = this.taskType;
        Placeholders n = Placeholders.INSTANCE;
        switch (i) {
            case 0:
                FrameConnection frameConnection = (FrameConnection) this.subject;
                // The argument is the ObjectHolder filled by the settings path, so the listener
                // receives the merged settings rather than the raw frame.
                SlotMask settings = (SlotMask) ((ObjectHolder) this.argument).element;
                frameConnection.listener.onSettings(frameConnection, settings);
                return n;
            case 1:
                FrameConnection frameConnection2 = (FrameConnection) this.subject;
                try {
                    // the listener may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    frameConnection2.listener.onStream((ConnectionStream) this.argument);
                    return n;
                } catch (IOException e) {
                    PlatformBase platformBase = PlatformBase.INSTANCE;
                    PlatformBase.INSTANCE.getClass();
                    PlatformBase.log(4, "Http2Connection.Listener failure for " + frameConnection2.connectionName, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((ConnectionStream) this.argument).closeWithError(ErrorCode.PROTOCOL_ERROR, e);
                        return n;
                    } catch (IOException e2) {
                        // A second failure while closing the stream is dropped once the first
                        // error has been logged.
                        return n;
                    }
                }
            default:
                ConnectionReader reader = (ConnectionReader) this.subject;
                SlotMask settings2 = (SlotMask) this.argument;
                // Carries the merged settings out of the locked block and into the scheduled type
                // 0 task.
                ObjectHolder holder = new ObjectHolder();
                FrameConnection frameConnection3 = reader.connection;
                long delta;
                ConnectionStream[] streamsToNotify;
                // The writer lock is held across both the settings swap and the acknowledgement,
                // so no other frame is written between them; the connection lock covers only the
                // swap.
                synchronized (frameConnection3.writer) {
                    synchronized (frameConnection3) {
                        SlotMask oldPeerSettings = frameConnection3.peerSettings;
                        SlotMask mergedSettings = new SlotMask();
                        mergedSettings.mergeFrom(oldPeerSettings);
                        mergedSettings.mergeFrom(settings2);
                        holder.element = mergedSettings;
                        // Both values are widened to long before subtracting, so the difference
                        // cannot overflow int; for example, old 65535 and merged 70000 give a
                        // delta of 4465.
                        delta = ((long) mergedSettings.getValueOrDefault()) - ((long) oldPeerSettings.getValueOrDefault());
                        // Streams are copied into an array under the lock only when there is
                        // something to adjust, and the array is walked after both locks are
                        // released.
                        if (delta != 0 && !frameConnection3.streams.isEmpty()) {
                            streamsToNotify = (ConnectionStream[]) frameConnection3.streams.values().toArray(new ConnectionStream[0]);
                        } else {
                            streamsToNotify = null;
                        }
                        SlotMask newPeerSettings = (SlotMask) holder.element;
                        Intrinsics.checkNotNullParameter(newPeerSettings, "<set-?>");
                        frameConnection3.peerSettings = newPeerSettings;
                        TaskQueue.schedule(frameConnection3.listenerQueue, frameConnection3.connectionName + " onSettings", new ConnectionTask(0, frameConnection3, holder));
                    }
                    try {
                        frameConnection3.writer.applyAndAckSettings((SlotMask) holder.element);
                    } catch (IOException e3) {
                        // A failed write fails the whole connection instead of propagating.
                        frameConnection3.failConnection(e3);
                    }
                }
                if (streamsToNotify != null) {
                    for (ConnectionStream stream : streamsToNotify) {
                        synchronized (stream) {
                            // Each stream is changed under its own monitor. With a delta of 4465,
                            // every writeLimit grows by 4465 and threads waiting on the stream are
                            // woken; a negative delta only shrinks the limits and wakes nobody.
                            stream.writeLimit += delta;
                            if (delta > 0) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return n;
        }
    }
}

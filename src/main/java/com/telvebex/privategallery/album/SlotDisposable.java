/*
 * Removes a pending entry from a RingBuffer. It clears the entry only while the buffer is locked,
 * its index is not below the buffer's head, and the slot still holds this object. A slot already
 * consumed or reused by another entry is left untouched.
 */
package com.telvebex.privategallery.album;

// Clears its own slot in the ring buffer when disposed, if it still occupies it.
public final class SlotDisposable implements Disposable {
    public final RingBuffer buffer;
    public final long index;
    public final Object value;
    public final Callback owner;

    public SlotDisposable(RingBuffer buffer, long index, Object value, Callback owner) {
        this.buffer = buffer;
        this.index = index;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        RingBuffer buffer = this.buffer;
        synchronized (buffer) {
            if (index >= buffer.head()) {
                Object[] objArr = buffer.slots;
                AppConfig.checkNotNull(objArr);
                // The mask assumes a power-of-two slot count, e.g. 8 slots and index 13 give slot
                // 13 & 7 = 5.
                int mask = objArr.length - 1;
                long index = this.index;
                if (objArr[((int) index) & mask] == this) {
                    TimeFormatter.setSlot(objArr, index, TimeFormatter.EMPTY);
                    buffer.pollTail();
                }
            }
        }
    }
}

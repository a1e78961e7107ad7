/*
 * Stores a default Message2, an info string and an object array, and decodes an int flags value
 * from the start of info; getSyntax maps flag bits to 1, 2 or 3.
 */
package com.telvebex.privategallery.album;

public final class MessageSchemaInfo {
    public final Message2 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageSchemaInfo(Message2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // info must be non-empty, because charAt(0) throws otherwise.
        int value = info.charAt(0);
        if (value < 55296) {
            this.flags = value;
            return;
        }
        // Flags spread over further chars while each is >= 0xD800, 13 bits per char
        value = value & 0x1FFF;
        int index = 1;
        int shift = 13;
        int next;
        while ((next = info.charAt(index++)) >= 55296) {
            value |= (next & 0x1FFF) << shift;
            shift += 13;
        }
        // The first char below 0xD800 supplies the top bits: chars 0xD805 then 0x0002 give 5 | 2
        // << 13 = 16389.
        this.flags = value | next << shift;
    }

    public final Message2 getDefaultInstance() {
        return this.defaultInstance;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getInfo() {
        return this.info;
    }

    public final int getSyntax() {
        // Bit 1 takes precedence: flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
        return (this.flags & 1) != 0 ? 1 : ((this.flags & 4) == 4 ? 3 : 2);
    }
}

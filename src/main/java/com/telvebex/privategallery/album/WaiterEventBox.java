/*
 * Wraps one WaiterCallback. toString renders it as "WaiterEB(" followed by the callback's own
 * toString and ")", or "null" if no callback was given.
 */
package com.telvebex.privategallery.album;

public final class WaiterEventBox {
    public final WaiterCallback callback;

    public WaiterEventBox(WaiterCallback waiterCallback){
        this.callback = waiterCallback;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("WaiterEB(");
        result.append(this.callback);
        result.append(')');
        return result.toString();
    }
}

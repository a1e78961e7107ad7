/*
 * Holds a coroutine context with two arrays of the same given size, for values and thread-context
 * entries; index starts at 0 and is not changed here.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class CallFrame {

    public  int index;
    public  final CoroutineContext context;
    public  final Object[] values;
    public  final ThreadContextElement[] entries;

      public CallFrame(int size, CoroutineContext coroutineContext) {
        context = coroutineContext;
        values = new Object[size];
        entries = new ThreadContextElement[size];
               }
           }

/*
 * Narrows an RxJava QueueDisposable of Object and redeclares its requestFusion method.
 */
package com.telvebex.privategallery.album;

public interface CountProvider extends io.reactivex.rxjava3.operators.QueueDisposable<Object> {
    int requestFusion(int mode);

}

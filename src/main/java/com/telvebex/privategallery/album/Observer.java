/*
 * Narrows RxJava's Observer to Object values and redeclares its four callbacks unchanged.
 */
package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer extends io.reactivex.rxjava3.core.Observer<Object> {
    void onSubscribe(Disposable d);


    void onNext(Object value);

    void onComplete();

    void onError(Throwable e);
}

/*
 * Sends every Rx error through ExceptionEngine.handleException, so subclasses implement only the
 * ApiException overload.
 */
package com.ixvafen.zycheguanjia.mvp.support;

import com.ixvafen.zycheguanjia.mvp.http.exception.ApiException;
import com.ixvafen.zycheguanjia.mvp.http.exception.ExceptionEngine;

import rx.Subscriber;

/**
 * A subscriber that gets every error as an ApiException.
 */
public abstract class MyObserver<T> extends Subscriber<T> {

    /**
     * Final, so no subclass can bypass the conversion.
     */
    @Override
    public final void onError(Throwable e) {
        onError(ExceptionEngine.handleException(e));
    }

    protected abstract void onError(ApiException e);
}

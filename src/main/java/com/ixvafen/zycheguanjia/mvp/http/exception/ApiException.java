package com.ixvafen.zycheguanjia.mvp.http.exception;

/**
 * A failed request as the observers see it. The message is the cause's own, which
 * SampleProgressObserver reads to pick its toast.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}

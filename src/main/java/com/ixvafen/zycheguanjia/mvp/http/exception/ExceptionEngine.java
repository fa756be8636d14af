package com.ixvafen.zycheguanjia.mvp.http.exception;

public class ExceptionEngine {

    /**
     * Any failure of a request as an ApiException; one already is passes through.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(e);
    }
}

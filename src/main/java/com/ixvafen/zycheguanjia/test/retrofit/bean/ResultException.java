/*
 * Unchecked exception that carries a numeric error code, set in its constructor, alongside its
 * message.
 */
package com.ixvafen.zycheguanjia.test.retrofit.bean;

public class ResultException extends RuntimeException {

    private int errCode = 0;

    public ResultException(int errCode,String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}

package com.ixvafen.zycheguanjia.mvp.bean;

/**
 * The platform's reply envelope: retCode 0 is success, message explains a failure, tokenId comes
 * with a login, data is the reply's payload.
 *
 * @param <T> payload type
 */
public class BaseBean<T> {
    private int retCode;
    private String message;
    private String tokenId;
    private T data;

    public int getRetCode() {
        return retCode;
    }

    public String getMessage() {
        return message;
    }

    public String getTokenId() {
        return tokenId;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "retCode=" + retCode +
                ", message='" + message + '\'' +
                ", tokenId='" + tokenId + '\'' +
                ", data=" + data +
                '}';
    }
}

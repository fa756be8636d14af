package com.ixvafen.zycheguanjia.test.retrofit.bean;

/**
 * A failed reply: the platform's error id and message.
 */
public class ErrResponse {
    private String errId;
    private String message;

    @Override
    public String toString() {
        return "ErrResponse{" +
                "errId='" + errId + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}

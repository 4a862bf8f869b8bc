package com.zenreren.mutimedia.model;

/**
 * Envelope of the multimedia web API: status 200 or 201 is success.
 */
public class MultimediaWebApiResponce<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}

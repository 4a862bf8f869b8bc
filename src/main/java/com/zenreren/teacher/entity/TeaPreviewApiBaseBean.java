package com.zenreren.teacher.entity;

/**
 * Envelope of the preview web API.
 */
public class TeaPreviewApiBaseBean<T> {
    private int ErrCode;
    private String Msg;
    private T Data;
}

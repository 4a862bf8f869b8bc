/*
 * An envelope with no setters. An unfilled StatusCode reads 0, not 200, so it counts as a failure.
 */
package com.zenreren.cpbase.authentication.library;

/**
 * 通用返回：StatusCode 为 200 表示成功。
 */
public class BaseResult<T> {

    private int StatusCode;
    private T Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public T getData() {
        return Data;
    }
}

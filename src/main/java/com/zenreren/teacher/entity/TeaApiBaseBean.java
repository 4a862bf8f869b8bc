package com.zenreren.teacher.entity;

/**
 * Envelope of the teacher web API: Code "00" is success; Data is the answer and Total its extra
 * (the row count of a paged list).
 */
public class TeaApiBaseBean<T, E> {
    private String Code;
    private String Msg;
    private T Data;
    private E Total;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public T getData() {
        return Data;
    }

    public E getTotal() {
        return Total;
    }
}

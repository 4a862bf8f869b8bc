/*
 * One page of payment records: page size, page index, total count and the record list. Getters
 * only, so getList returns null if the list was never filled.
 */
package com.example.memberVip.bean;

import java.util.List;

public class MemberRecordResponse {
    private int PageSize;
    private int PageIndex;
    private int Count;
    /**
     * The field may share the name List with its type because Java keeps variable and type names
     * apart.
     */
    private List<MemberRecordInfo> List;

    public List<MemberRecordInfo> getList() {
        return List;
    }

    public int getCount() {
        return Count;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }
}

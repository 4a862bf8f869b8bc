/*
 * A read-only holder: with no setter, ProductUseRange stays 0 unless it is filled reflectively.
 */
package com.zenreren.cpbase.authentication.base;

/**
 * 产品使用信息：ProductUseRange 为产品适用学段。
 */
public class ProductUserBean {

    private int ProductUseRange;

    public int getProductUseRange() {
        return ProductUseRange;
    }
}

/*
 * Holds three integer identifiers: _all is 0, item is 1 and presenter is 2.
 */
package com.zenreren.ai.test.examination;

public class BR {
    public static final int _all = 0;

    public static final int item = 0x00000001;
    public static final int presenter = 0x00000002;
}

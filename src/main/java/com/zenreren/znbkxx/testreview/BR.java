/*
 * Integer ids for bindable variables, which the mapper's reverse table turns back into names.
 */
package com.zenreren.znbkxx.testreview;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;
}

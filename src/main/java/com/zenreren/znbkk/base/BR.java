/*
 * Fixed integer ids, 0 to 2, that binding classes compare with a variableId argument.
 */
package com.zenreren.znbkk.base;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;
}

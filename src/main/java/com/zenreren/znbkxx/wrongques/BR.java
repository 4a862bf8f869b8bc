/*
 * Integer keys for data-binding variables; zero is the all-properties key.
 */
package com.zenreren.znbkxx.wrongques;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;
}

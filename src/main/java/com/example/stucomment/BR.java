/*
 * Integer keys for data-binding variables; _all (0) means every property.
 */
package com.example.stucomment;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;
}

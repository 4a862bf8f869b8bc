package com.example.wordSpell;

/**
 * Ids of the data binding variables.
 */
public class BR
{
  /**
   * Each binding variable needs its own id, and 0 is held by _all, so item and presenter must not
   * reuse it.
   */
  public static final int _all = 0;
  public static final int item = 1;
  public static final int presenter = 2;
}

/*
 * Holds binding variable ids, of which only the catch-all id 0 is defined.
 */
package com.dorbetec.ai.aigc;

public class BR {
  public static final int _all = 0;
}

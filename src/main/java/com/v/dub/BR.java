/*
 * Integer ids for binding variable names, which InnerBrLookup maps back to strings.
 */
package com.v.dub;

public class BR {
  public static final int _all = 0;

  public static final int OnClickListener = 1;

  public static final int onClickListener = 2;
}

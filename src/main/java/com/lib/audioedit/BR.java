/*
 * Integer ids naming binding variables, with id 0 for _all.
 */
package com.lib.audioedit;

public class BR {
    public static final int OnClickListener = 1;

    public static final int _all = 0;

    public static final int onClickListener = 2;
}

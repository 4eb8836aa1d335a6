/*
 * Binding-variable ids 0 to 4, with the same numbers and names as the app's BR.
 */
package com.liulishuo.okdownload.fix.bug;

public class BR {
  public static final int _all = 0;

  public static final int globalDataVm = 1;

  public static final int hostActivity = 2;

  public static final int ownerActivity = 3;

  public static final int vm = 4;
}

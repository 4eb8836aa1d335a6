/*
 * Integer ids for data-binding variable names, used as binding keys.
 */
package android.slc.core;

public class BR {
  public static final int _all = 0;

  public static final int globalDataVm = 1;

  public static final int hostActivity = 2;

  public static final int ownerActivity = 3;

  public static final int vm = 4;
}

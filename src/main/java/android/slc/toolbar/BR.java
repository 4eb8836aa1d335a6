/*
 * Integer ids for data binding variables: 0 is _all, and 1 to 4 each name one bindable variable.
 */
package android.slc.toolbar;

public class BR {
  public static final int _all = 0;

  public static final int globalDataVm = 1;

  public static final int hostActivity = 2;

  public static final int ownerActivity = 3;

  public static final int vm = 4;
}

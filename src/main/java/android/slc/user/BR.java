/*
 * Data binding variable ids, equal to the toolbar package's; DataBinderMapperImpl's BR table turns
 * these same numbers back into names.
 */
package android.slc.user;

public class BR {
  public static final int _all = 0;

  public static final int globalDataVm = 1;

  public static final int hostActivity = 2;

  public static final int ownerActivity = 3;

  public static final int vm = 4;
}

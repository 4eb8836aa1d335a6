package android.slc.sys;

/**
 * Binding variable ids, the same numbering as the other modules' BR; 0 is _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int globalDataVm = 1;

  public static final int hostActivity = 2;

  public static final int ownerActivity = 3;

  public static final int vm = 4;
}

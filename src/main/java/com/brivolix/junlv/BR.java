/*
 * Binding-variable ids; DataBinderMapperImpl's InnerBrLookup maps these same numbers back to their
 * names.
 */
package com.brivolix.junlv;

public class BR {
  public static final int _all = 0;

  public static final int globalDataVm = 1;

  public static final int hostActivity = 2;

  public static final int ownerActivity = 3;

  public static final int vm = 4;
}

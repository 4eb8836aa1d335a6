package android.slc.scaffold;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brivolix.junlv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorsRelease";
  public static final int VERSION_CODE = 202;
  public static final String VERSION_NAME = "0.4.2";
}

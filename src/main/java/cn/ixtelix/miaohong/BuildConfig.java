package cn.ixtelix.miaohong;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.ixtelix.miaohong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vanilla";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.1.0";
  public static final boolean IS_TEST = false;
}

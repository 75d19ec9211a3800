package uni.UNI934EC37;

public final class BuildConfig {
    public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "uni.UNI934EC37";

  public static final String BUILD_TYPE = "release";

  public static final String OAK = "01f5699d875738e1223de9d1fda666bc1";

  public static final int VERSION_CODE = 119;

  public static final String VERSION_NAME = "1.1.2";

  public static final String UTSVersion = "39333445433337";
}

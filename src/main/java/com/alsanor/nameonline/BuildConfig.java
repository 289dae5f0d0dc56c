package com.alsanor.nameonline;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.alsanor.nameonline";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 27;

  public static final String VERSION_NAME = "9.13.1";

  public static final String LIVE_BASE_URL = "https://backend.example/";

  public static final String LIVE_ESEWA_CLIENT_ID = "JAoEAwBTIgsaCgEVGBMSHwwWC1M1ARVdSykNAUkrJ0w2OEg4PDIxNg==";

  public static final String LIVE_ESEWA_SECRETE_KEY = "JAdCLeYMZtovPgOEJEFDTleGF0Q1NXRxNmkRGV==";

  public static final String LIVE_KHALTI_PUBLIC_KEY = "KHALTI_PUBLIC_KEY_PLACEHOLDER";
}

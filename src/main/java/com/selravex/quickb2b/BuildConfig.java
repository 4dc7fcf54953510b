package com.selravex.quickb2b;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quickb2b.hydroProduce";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  // Settings of this build: the back end (here the stub server of stubs/, on this machine) and the
  // client code that names this app's company to it.
  public static final String BASE_URL = "http://localhost:8186/";
  public static final String CLIENT_CODE = "SLX100";
}

package com.dormelio.myosount;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}

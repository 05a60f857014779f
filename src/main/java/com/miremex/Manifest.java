/*
 * Exposes one app-specific permission name as a compile-time string constant.
 */
package com.miremex;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.miremex.zhidemaihaitao.android.permission.JPUSH_MESSAGE";
  }
}

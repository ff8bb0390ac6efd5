/*
 * Declares one custom permission name, ending with the application id.
 */
package com.elvorio.wsy;

public final class Manifest {
  public static final class permission {
    public static final String zhongxiaolianhe = "getui.permission.GetuiService.com.elvorio.zhongxiaolianhe";
  }
}

/*
 * Declares the app's maps receive permission name as a string constant.
 */
package com.zalmefen.acgreatentertainer;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE = "com.zalmefen.acgreatentertainer.permission.MAPS_RECEIVE";
  }
}

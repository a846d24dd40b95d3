/*
 * Stand-in for AppUpdate's Constant: the FileProvider authority the installer intent uses.
 */
package com.azhon.appupdate.config;

public final class Constant {
    public static String AUTHORITIES;
}

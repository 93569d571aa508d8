/*
 * Two mutable boolean display flags, both on by default.
 */
package com.callanor.utils;

public class AppStyle {

    public static boolean ABOUT_APP_NAME = true;

    public static boolean POWERED_BY = true;

}

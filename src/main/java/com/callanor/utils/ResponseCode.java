/*
 * HTTP-style status numbers; getConfig compares SUCCESS with the response body's status field.
 */
package com.callanor.utils;

public class ResponseCode {

    public static final int SUCCESS = 200;
    public static final int SESSION_EXPIRED = 401;
}

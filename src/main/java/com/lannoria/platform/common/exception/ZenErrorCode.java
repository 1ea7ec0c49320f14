/*
 * Platform result codes: getResult maps each known code to a short text and any other, such as 0,
 * to "unknown result". Only the two login codes are constants; the others are bare numbers in the
 * switch.
 */
package com.lannoria.platform.common.exception;

public class ZenErrorCode {
    
    public static final int LOGIN_SUCCESS = 1031;
    public static final int LOGIN_FAILED = 1032;
    
    public static String getResult(int code) {
        switch (code) {
        case 1002:
            return "order data missing";
        case 1011:
            return "init finished";
        case 1021:
            return "pay succeeded";
        case 1022:
            return "pay cancelled";
        case 1023:
            return "pay failed";
        case 1024:
            return "pay in progress";
        case LOGIN_SUCCESS:
            return "login succeeded";
        case LOGIN_FAILED:
            return "login failed";
        default:
            return "unknown result";
        }
    }
}

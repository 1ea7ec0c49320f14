package com.lannoria.platform.common.exception;

public class ZenErrorCode {
    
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
        default:
            return "unknown result";
        }
    }
}

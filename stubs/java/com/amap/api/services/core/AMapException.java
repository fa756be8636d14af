// Stand-in for the AMap web-service SDK's error type: AMap's web service is a remote server that
// cannot be had; only the success code the app compares with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}

// Stand-in for the AMap web-service SDK's geocoding result: the app only names the type in a callback.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

// Stand-in for the Baidu location SDK's LocationClient. The app only declares a field of this
// type and never starts it, so the device's location is never asked for.
package com.baidu.location;

public class LocationClient {
}

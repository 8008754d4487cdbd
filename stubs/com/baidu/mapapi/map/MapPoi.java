// Stand-in for the Baidu map SDK's MapPoi: a point of interest printed on the map. The stand-in
// map prints none, so onMapPoiClick is never called; only the type is needed.
package com.baidu.mapapi.map;

public class MapPoi {
}

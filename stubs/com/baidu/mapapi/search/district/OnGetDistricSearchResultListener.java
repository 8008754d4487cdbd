// Stand-in for the Baidu map SDK's OnGetDistricSearchResultListener (the SDK's spelling):
// receives DistrictSearch's answers.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
	void onGetDistrictResult(DistrictResult result);
}

// Not an SDK class: the table of places that the stand-in POI and district searches answer
// from, in place of Baidu's search server. It is the seed file esfserver/seed.json on the class
// path ("cities": id, City, WebName, outline [[lat,lng],...]; "villages": cityId,
// Village, lat, lng), read once with Gson.
// A city matches a searched name when its City starts with the name or its WebName equals it.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {
	private static final String SEED = "esfserver/seed.json";
	private static Seed seed;

	private PlaceTable() {
	}

	/** The villages of the cities named cityName that the keyword names (or that contain it). */
	public static List<PoiInfo> findVillages(String cityName, String keyword) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		if (keyword == null || keyword.length() == 0) {
			return found;
		}
		Seed s = seed();
		for (City city : s.cities) {
			if (!city.isNamed(cityName)) {
				continue;
			}
			for (int i = 0; i < s.villages.size(); i++) {
				Village village = s.villages.get(i);
				if (village.cityId != city.id || village.Village == null || village.Village.length() == 0) {
					continue;
				}
				if (keyword.contains(village.Village) || village.Village.contains(keyword)) {
					PoiInfo poi = new PoiInfo();
					poi.uid = uid(i);
					poi.location = new LatLng(village.lat, village.lng);
					found.add(poi);
				}
			}
		}
		return found;
	}

	/** True when uid is the uid of a village that findVillages gives. */
	public static boolean hasVillage(String uid) {
		Seed s = seed();
		for (int i = 0; i < s.villages.size(); i++) {
			if (uid(i).equals(uid)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The outline of the first city named cityName: null when there is no such city, an empty
	 * list when the city has no outline.
	 */
	public static List<LatLng> findCityOutline(String cityName) {
		for (City city : seed().cities) {
			if (city.isNamed(cityName)) {
				List<LatLng> outline = new ArrayList<LatLng>();
				if (city.outline != null) {
					for (double[] point : city.outline) {
						outline.add(new LatLng(point[0], point[1]));
					}
				}
				return outline;
			}
		}
		return null;
	}

	private static String uid(int villageIndex) {
		return "village-" + villageIndex;
	}

	private static synchronized Seed seed() {
		if (seed == null) {
			InputStream in = PlaceTable.class.getClassLoader().getResourceAsStream(SEED);
			if (in == null) {
				throw new IllegalStateException(SEED + " is not on the class path");
			}
			try {
				Reader reader = new InputStreamReader(in, "UTF-8");
				Seed read = new Gson().fromJson(reader, Seed.class);
				if (read.cities == null) {
					read.cities = new ArrayList<City>();
				}
				if (read.villages == null) {
					read.villages = new ArrayList<Village>();
				}
				seed = read;
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + SEED, e);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return seed;
	}

	private static class Seed {
		List<City> cities;
		List<Village> villages;
	}

	private static class City {
		int id;
		String City;
		String WebName;
		double[][] outline;

		boolean isNamed(String name) {
			if (name == null || name.length() == 0) {
				return false;
			}
			return (City != null && City.startsWith(name)) || name.equals(WebName);
		}
	}

	private static class Village {
		int cityId;
		String Village;
		double lat;
		double lng;
	}
}

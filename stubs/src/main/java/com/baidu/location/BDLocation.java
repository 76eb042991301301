// Stand-in for the Baidu location SDK (obfuscated build), which no registry serves: one location fix.
package com.baidu.location;

/**
 * The SDK's obfuscated build names its getters: c() latitude, b() longitude, f() address.
 */
public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String address;

	BDLocation(double latitude, double longitude, String address) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}

	/** getLatitude. */
	public double c() {
		return latitude;
	}

	/** getLongitude. */
	public double b() {
		return longitude;
	}

	/** getAddrStr; null when no address was asked for. */
	public String f() {
		return address;
	}
}

// Stand-in for the Baidu location SDK (obfuscated build), which no registry serves: the options of a location request.
package com.baidu.location;

/**
 * The SDK's obfuscated build names its setters a(...): a(String) sets the coordinate type,
 * a(int) the scan span in ms, a(boolean) whether an address is wanted.
 */
public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;
	String coorType = "gcj02";
	int scanSpan;
	boolean needAddress;

	public void setLocationMode(LocationMode locationMode) {
		this.locationMode = locationMode;
	}

	/** setCoorType: "gcj02", "bd09ll", ... */
	public void a(String coorType) {
		this.coorType = coorType;
	}

	/** setScanSpan: the interval between fixes in ms; below 1000 means one fix only. */
	public void a(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	/** setIsNeedAddress. */
	public void a(boolean needAddress) {
		this.needAddress = needAddress;
	}
}

/*
 * Task categories; typeId2Type maps 1 to GUIDE_LINE through 6 to OTHER.
 */
package com.dataeye;

public enum DCTaskType {
	GUIDE_LINE, MAIN_LINE, BRANCH_LINE, DAILY, ACTIVITY, OTHER;

	/** AIR端从1起编号，未知的编号归为OTHER */
	public static DCTaskType typeId2Type(int typeId) {
		return typeId >= 1 && typeId <= values().length ? values()[typeId - 1] : OTHER;
	}
}

/*
 * Small static helpers: a dp-to-pixel conversion from the display density, a check for a string
 * that is not blank, and local midnight of the current day.
 */
package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

	/**
	 * dp times the screen density, rounded: 40dp at 3x density is 120 px.
	 */
	public static int convertDipToPixels(Context context, float dips) {
		return Math.round(dips * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * True for a string that holds more than white space.
	 */
	public static boolean isValid(String str) {
		// trim removes only characters up to U+0020, so a string made of other white space, such
		// as U+3000, still counts as valid.
		return str != null && str.trim().length() > 0;
	}

	/**
	 * The start of today in milliseconds, so an address that carries it changes once a day.
	 */
	public static long getTodayTimestamp() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today.getTimeInMillis();
	}
}

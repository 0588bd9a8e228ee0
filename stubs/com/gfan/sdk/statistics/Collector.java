/*
 * Stand-in for the app store's statistics SDK, which no registry serves: it only logs what it is
 * told.
 */
package com.gfan.sdk.statistics;

import android.content.Context;
import android.util.Log;

public class Collector {

	private static final String TAG = "Collector";

	public static void onError(Context context) {
		Log.d(TAG, "onError " + context.getClass().getName());
	}

	public static void setAppClickCount(String click) {
		Log.d(TAG, "click " + click);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getName());
	}

}

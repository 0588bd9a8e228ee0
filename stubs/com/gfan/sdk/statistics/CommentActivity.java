/*
 * Stand-in for the app store SDK's comment screen, which no registry serves: a plain screen that
 * the Comment menu item opens.
 */
package com.gfan.sdk.statistics;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CommentActivity extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText("Comment");
		setContentView(tv);
	}

}

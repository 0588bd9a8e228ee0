/*
 * Shows the outcome text for the survey total: the count extra sent by DoSurvey is matched through
 * Control.result against the levels in the survey XML. Like the other screens, it reports to the
 * Collector statistics hooks and passes menu items to Control.
 */
package cn.tormedex.android.surveyframework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import cn.tormedex.android.surveyframework.sf_900008.R;

import com.gfan.sdk.statistics.Collector;

public class Result extends Activity implements ICommon {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		Collector.onError(this);
		Collector.setAppClickCount(this.getResources().getString(
				R.string.app_name)
				+ ",Result Activity.");

		Control c = new Control(this);

		Intent in = this.getIntent();

		// 0 when the intent has no count extra, which then picks whichever level covers 0.
		int count = in.getIntExtra("count", 0);
		Log.d(LOG_TAG, "count for survey result:" + count);
		String result = c.result(count);

		TextView tv = (TextView) findViewById(R.id.result);
		tv.setText(result);
	}

	@Override
	protected void onResume() {
		Collector.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Collector.onPause(this);
		super.onPause();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle all of the possible menu actions.
		Control c = new Control(this);
		c.parseMainMenu(this, item);
		return false;
	}

}

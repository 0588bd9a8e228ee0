/*
 * Robolectric test of Result: each case builds the screen from an intent carrying the score in the
 * "count" extra and reads the level text it shows.
 */
package cn.tormedex.android.surveyframework;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.tormedex.android.surveyframework.sf_900008.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	private String resultFor(int count) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("count", count);
		Result result = Robolectric.buildActivity(Result.class, in).setup().get();
		return ((TextView) result.findViewById(R.id.result)).getText().toString();
	}

	@Test
	public void showsTheLevelWhoseRangeHoldsTheCountElseTheLastLevel() {
		assertEquals("Your habits are fair.", resultFor(16));
		// 16 falls inside the fair range, while 100 lies beyond every range, so the last level,
		// good, is shown.
		assertEquals("Your habits are good.", resultFor(100));
	}

}

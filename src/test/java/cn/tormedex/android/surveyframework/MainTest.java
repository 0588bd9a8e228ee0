/*
 * Robolectric test of the start screen: after setup the detail text view holds the app
 * description, and clicking the dosurvey view starts DoSurvey and finishes Main, so Back does not
 * return to it.
 */
package cn.tormedex.android.surveyframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.tormedex.android.surveyframework.sf_900008.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startScreenShowsTheDetailAndItsButtonOpensTheSurvey() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TextView detail = (TextView) main.findViewById(R.id.app_detail);
		// Only the opening sentence is checked, so the rest of the detail text can change without
		// breaking the test.
		assertTrue(detail.getText().toString().startsWith("Three questions on your daily habits."));

		main.findViewById(R.id.dosurvey).performClick();
		assertEquals(DoSurvey.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

}

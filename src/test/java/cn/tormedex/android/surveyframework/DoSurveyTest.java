/*
 * Robolectric tests of DoSurvey's paging and scoring over its three questions. Each test starts
 * from a freshly set-up activity showing the first question and finds the buttons and both answer
 * containers by id: radios for single choice, checkboxes for multiple choice. Clicking an answer
 * adds or removes its code in the activity's count. Next empties the containers before moving on,
 * and on the last question starts Result with the count.
 */
package cn.tormedex.android.surveyframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.tormedex.android.surveyframework.sf_900008.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoSurveyTest {

	private DoSurvey survey;
	private Button pre, next;
	private RadioGroup radios;
	private LinearLayout checkboxes;

	@Before
	public void start() {
		survey = Robolectric.buildActivity(DoSurvey.class).setup().get();
		pre = (Button) survey.findViewById(R.id.pre);
		next = (Button) survey.findViewById(R.id.next);
		radios = (RadioGroup) survey.findViewById(R.id.myRadioGroup);
		checkboxes = (LinearLayout) survey.findViewById(R.id.LinearLayout_list);
	}

	@Test
	public void checkedAnswersAddUpToTheCountThatFinishHandsToResult() {
		// single choice, codes 1 and 2: the second click leaves only 2
		radios.getChildAt(0).performClick();
		radios.getChildAt(1).performClick();
		// Clicking the second radio takes the first one's 1 back off the count.
		assertEquals(2, survey.getCount());
		next.performClick();
		// The emptied radio group shows that Next moved on to a question answered with checkboxes.
		assertEquals(0, radios.getChildCount());

		// multiple choice, codes 4 and 8: unchecking takes the code off
		checkboxes.getChildAt(0).performClick();
		checkboxes.getChildAt(1).performClick();
		checkboxes.getChildAt(0).performClick();
		// Trace: 2 carried over, plus 4, plus 8, minus 4 on uncheck gives 10.
		assertEquals(10, survey.getCount());
		next.performClick();
		assertEquals(0, checkboxes.getChildCount());

		// single choice, codes 16 and 32
		radios.getChildAt(0).performClick();
		next.performClick();
		Intent result = shadowOf(survey).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		// 10 plus the first radio's 16 gives 26; the default of -1 makes a missing extra fail the
		// check.
		assertEquals(26, result.getIntExtra("count", -1));
	}

	@Test
	public void previousAndNextStepThroughTheQuestions() {
		TextView name = (TextView) survey.findViewById(R.id.question_name);
		pre.performClick();
		// Previous on the first question only shows an error toast and stays put.
		assertEquals(survey.getString(R.string.str_pre_error), ShadowToast.getTextOfLatestToast());

		next.performClick();
		String second = name.getText().toString();
		assertEquals(survey.getString(R.string.str_next), next.getText().toString());
		next.performClick();
		// On the last question the Next button is relabelled as finish.
		assertEquals(survey.getString(R.string.finish), next.getText().toString());

		pre.performClick();
		assertEquals(second, name.getText().toString());
		assertEquals(survey.getString(R.string.str_next), next.getText().toString());
		next.performClick();
		// Next after stepping back only moves forward again, so no Result is started.
		assertNull(shadowOf(survey).getNextStartedActivity());
		assertFalse(second.equals(name.getText().toString()));

		// back on a question shown again unchecked, its earlier answer no longer counts
		pre.performClick();
		pre.performClick();
		radios.getChildAt(0).performClick();
		next.performClick();
		pre.performClick();
		radios.getChildAt(0).performClick();
		// The count would be 2 if the first visit's 1 were still counted.
		assertEquals(1, survey.getCount());
	}

}

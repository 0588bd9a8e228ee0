/*
 * Robolectric tests of DoSurvey's options menu and of Control.isWorked. Each menu check builds a
 * fresh, fully set-up DoSurvey, fills a RoboMenu through onCreateOptionsMenu and selects one item
 * by id. It then checks either the activity started next and whether the survey screen finishes,
 * or the latest alert dialog and its message. The exit dialog's positive button is also pressed to
 * check that the app's own package is sent to the background.
 */
package cn.tormedex.android.surveyframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.tormedex.android.surveyframework.sf_900008.R;

import com.gfan.sdk.statistics.CommentActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

	/**
	 * The full setup runs first because the menu items start screens and show dialogs from a live
	 * activity.
	 */
	private DoSurvey select(int id) {
		DoSurvey survey = Robolectric.buildActivity(DoSurvey.class).setup().get();
		RoboMenu menu = new RoboMenu(survey);
		survey.onCreateOptionsMenu(menu);
		survey.onOptionsItemSelected(menu.findItem(id));
		return survey;
	}

	private void assertOpens(int id, Class<?> screen, boolean finishes) {
		DoSurvey survey = select(id);
		Intent in = shadowOf(survey).getNextStartedActivity();
		assertEquals(screen.getName(), in.getComponent().getClassName());
		assertEquals(finishes, survey.isFinishing());
	}

	private AlertDialog assertDialog(int id, int message) {
		DoSurvey survey = select(id);
		// This takes whichever alert dialog was shown last, so it must follow the select call that
		// showed it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(survey.getString(message), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void menuItemsOpenTheirScreensAndDialogs() {
		// Detail and Start are expected to finish the survey screen, while Comment leaves it open
		// underneath.
		assertOpens(R.id.menu_detail, Main.class, true);
		assertOpens(R.id.menu_start, DoSurvey.class, true);
		assertOpens(R.id.menu_comment, CommentActivity.class, false);
		assertDialog(R.id.menu_about, R.string.menu_about_content);
		AlertDialog exit = assertDialog(R.id.menu_exist, R.string.menu_exist_content);
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click reaches its listener through a message on the main looper, so idling
		// it lets the exit handler run before the check.
		shadowOf(Looper.getMainLooper()).idle();
		ActivityManager am = (ActivityManager) exit.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// The shadow records the package handed to killBackgroundProcesses, so this shows the exit
		// path passed the app's own package.
		assertEquals(exit.getContext().getPackageName(), shadowOf(am).getBackgroundPackage());
	}

	@Test
	public void isWorkedTellsWhetherAServiceRuns() {
		// The activity is built without its lifecycle only to reach an application context.
		Context app = Robolectric.buildActivity(Main.class).get().getApplicationContext();
		RunningServiceInfo info = new RunningServiceInfo();
		info.service = new ComponentName(app, "some.Service");
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// The match goes by the listed service's class name: "some.Service" is listed and found,
		// "other.Service" is not.
		shadowOf(am).setServices(Collections.singletonList(info));
		assertTrue(Control.isWorked(app, "some.Service"));
		assertFalse(Control.isWorked(app, "other.Service"));
	}

}

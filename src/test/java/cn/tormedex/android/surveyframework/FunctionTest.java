/*
 * Function.time2String is checked on a fixed local time, with the default locale set to US so the
 * short style gives a known date form.
 */
package cn.tormedex.android.surveyframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class FunctionTest {

	@Test
	public void formatsTimeInTheShortStyleOrTheGivenPattern() {
		Locale.setDefault(Locale.US);
		Calendar c = Calendar.getInstance();
		c.set(2006, Calendar.JANUARY, 2, 15, 4);
		Date d = c.getTime();
		String shortStyle = Function.time2String(d);
		// Only the date prefix and the 3:04 hour part are checked, not the text that follows.
		assertTrue(shortStyle, shortStyle.startsWith("1/2/06") && shortStyle.contains("3:04"));
		assertEquals("2006-01-02 15:04", Function.time2String(d, "yyyy-MM-dd HH:mm"));
	}

}

package cn.tormedex.android.surveyframework;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Function {
	
	
	/**
	 * get the current time
	 * @return		String time of the current time
	 */
	public static String currentTime(){
		return time2String(new Date());
	}
	/**
	 * change the design time to string
	 * @param d     Date Object will change
	 * @return      String date
	 */
	public static String time2String(Date d){
		// Uses the default locale's short date and time style.
		DateFormat df=DateFormat.getInstance();
		return df.format(d);
	}
	
	/** 
	 * get the current time with format
	 * @param format format of date time
	 * @return    time with specific format
	 */
	public static String currentTime(String format){
		return time2String(new Date(),format);
	}
	/**
	 * change the design time to string
	 * @param d     Date Object will change
	 * @param format format of date time
	 * @return      String date with specific format
	 */
	public static String time2String(Date d,String format){
		// A new formatter per call, so none is shared between threads. An invalid pattern throws
		// IllegalArgumentException; "HH:mm" gives hour and minute.
		SimpleDateFormat df=new SimpleDateFormat(format);
		return df.format(d);
	}
	
}

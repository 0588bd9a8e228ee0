/*
 * Constants shared by the classes that implement this: the log tag and the question type DoSurvey
 * compares against; any type other than PROTOTYPE gets radio buttons.
 */
package cn.tormedex.android.surveyframework;

public interface ICommon {	
	public static final String LOG_TAG="surveyframework";
	public static final String DB_NAME="plannedimmunity.db";
	public static final String DB_PATH = "/data/data/cn.tormedex.android.plannedimmunity/databases/";
	
	public static final String PROTOTYPE="prototype";
	public static final String SINGELON="singelon";
	
	public static final String SEX_ALL="all";
	public static final String SEX_MALE="male";	
	public static final String SEX_FEMALE="female";	
	
}

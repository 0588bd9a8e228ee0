/*
 * Loads the survey definition from a raw XML resource and turns it into PQuestion/PAnswer lists,
 * the app detail map and the result text for a score; it also handles the options menu shared by
 * the activities. readXML parses a fresh Document on each call and caches it in dom, and
 * readSurveyDetail() reuses dom only when it is already set. Each activity builds its own Control
 * around itself, so readXML and the exit dialog use that activity as their context.
 */
package cn.tormedex.android.surveyframework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MenuItem;

import cn.tormedex.android.surveyframework.sf_900008.R;

import com.gfan.sdk.statistics.CommentActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Control implements ICommon {

	/**
	 * Last Document parsed by readXML or set through setDom; null until then, and a failed parse
	 * leaves the previous value unchanged.
	 */
	private Document dom;

	private Activity context;

	public ProgressDialog myDialog;

	public Control(Activity context) {
		this.setContext(context);

	}

	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	/**
	 * Set to true once the OK button of the exit dialog has run; openExitDialog returns it.
	 */
	private boolean flag = false;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * Walks the level elements in document order, reading the min, max and content children of
	 * each, and stops at the first level whose half-open range [min, max) holds count. Content is
	 * taken before the range test, so with no match the last level's content comes back, and with
	 * no level elements the empty string. Example: with levels 0–5 and 5–10, count 5 gives the
	 * second level's text, and count 12 also gives it because it was read last.
	 */
	public String result(int count) {
		String result = "";
		NodeList list = this.readXML().getElementsByTagName("level");
		for (int i = 0; i < list.getLength(); i++) {
			Node level = list.item(i);
			NodeList nls = level.getChildNodes();
			// Reset for each level, so a level without min or max keeps 0 for it; if both are
			// missing, the range is empty and never matches.
			int min = 0, max = 0;
			for (int j = 0; j < nls.getLength(); j++) {
				Node child = nls.item(j);
				if (child.getNodeName().equalsIgnoreCase("min")) {
					min = Integer.parseInt(child.getFirstChild().getNodeValue()
							.toString());
				} else if (child.getNodeName().equalsIgnoreCase("max")) {
					max = Integer.parseInt(child.getFirstChild().getNodeValue()
							.toString());
				} else if (child.getNodeName().equalsIgnoreCase("content")) {
					result =child.getFirstChild().getNodeValue().toString();
				}
			}

			if (count >= min && count < max) {
				break;
			}

		}
		return result;

	}

	/**
	 * parse the question from xml.
	 * 
	 * @return question list
	 */
	public List<PQuestion> parseQuestion() {
		return parseQuestion(this.readXML());

	}

	public List<PQuestion> parseQuestion(Document dom) {
		List<PQuestion> result = new ArrayList<PQuestion>();

		NodeList list = dom.getElementsByTagName("question");
		for (int i = 0; i < list.getLength(); i++) {
			PQuestion q = new PQuestion();
			Node n = list.item(i);
			NodeList nls = n.getChildNodes();
			for (int j = 0; j < nls.getLength(); j++) {
				Node child = nls.item(j);
				if (child.getNodeName().equalsIgnoreCase("name")) {
					q.setName(child.getFirstChild().getNodeValue().toString());
				} else if (child.getNodeName().equalsIgnoreCase("type")) {
					q.setType(child.getFirstChild().getNodeValue().toString());
				} else if (child.getNodeName().equalsIgnoreCase("answers")) {
					q.setAnswers(parseAnswer(q, child));
				}

			}
			result.add(q);

		}

		return result;

	}

	/**
	 * Each child of the answers element becomes a candidate PAnswer, named from its title child
	 * and coded from its code child, which is parsed as an int.
	 */
	private List<PAnswer> parseAnswer(PQuestion q, Node n) {
		List<PAnswer> result = new ArrayList<PAnswer>();
		NodeList answers = n.getChildNodes();

		for (int i = 0; i < answers.getLength(); i++) {
			Node a = answers.item(i);
			NodeList items = a.getChildNodes();
			PAnswer pa = new PAnswer();
			pa.setParent(q);

			for (int j = 0; j < items.getLength(); j++) {

				Node nt = items.item(j);
				if (nt.getNodeName().equalsIgnoreCase("title")) {

					pa.setName(nt.getFirstChild().getNodeValue().toString());

				} else if (nt.getNodeName().equalsIgnoreCase("code")) {
					pa.setCode(Integer.parseInt(nt.getFirstChild().getNodeValue().toString()));

				}

			}
			// Only candidates whose title set a name are kept, which drops the whitespace text
			// nodes between answer elements because they have no title child.
			if (pa.getName() != null) {
				result.add(pa);
			}

		}

		return result;
	}

	/**
	 * Reopens and reparses the resource on every call and stores the result in dom; after a
	 * configuration, parse or read error, which is printed and swallowed, it returns null.
	 */
	public Document readXML() {
		// parse the survey xml bundled as a raw resource
		Resources r = context.getResources();
		InputStream is = r.openRawResource(R.raw.surveydb);

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			dom = db.parse(is);
			return dom;
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {

			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return null;

	}

	/**
	 * read survey detail from xml
	 * 
	 * @return Map that save app_name,app_detail as key value
	 */
	public Map<String, String> readSurveyDetail() {
		// Parses only when nothing is cached yet; if that parse fails, dom stays null and an empty
		// map is returned.
		if (dom == null) {
			this.readXML();
		}

		return readSurveyDetail(dom);
	}

	public Map<String, String> readSurveyDetail(Document dom) {
		Map<String, String> result = new HashMap<String, String>();
		if (dom != null) {

			result.put("app_name", tagValue(dom, "app_name"));
			result.put("app_detail", tagValue(dom, "app_detail"));

		}

		return result;

	}

	private String tagValue(Document dom, String tagName) {
		Node n = dom.getElementsByTagName(tagName).item(0);
		return n.getFirstChild().getNodeValue().toString();
	}

	/**
	 * parse menu for survey
	 */
	public boolean parseMainMenu(Activity c, MenuItem item) {
		// Detail and Start relaunch Main or DoSurvey with the current intent's extras and finish
		// the current activity; Comment opens on top without finishing. Ids not listed are
		// ignored. Always returns true.
		switch (item.getItemId()) {
		case R.id.menu_detail:
			Intent i = new Intent();
			i.putExtras(c.getIntent());
			i.setClass(c, Main.class);
			c.startActivity(i);
			c.finish();
			break;
		case R.id.menu_start:
			Intent in = new Intent();
			in.putExtras(c.getIntent());
			in.setClass(c, DoSurvey.class);
			c.startActivity(in);
			c.finish();
			break;
		case R.id.menu_about:
			this.openOptionsDialog(c);
			break;			
		case R.id.menu_exist:
			this.openExitDialog(c);
			break;
		case R.id.menu_comment:
			Intent icomment = new Intent(c,CommentActivity.class);
			icomment.putExtras(c.getIntent());
			c.startActivity(icomment);
			break;
		}
		return true;

	}

	/**
	 * hook that subclasses may override; does nothing by default.
	 */
	public void importComplate(){
		
	}
	

	private void openOptionsDialog(Context c) {
		new AlertDialog.Builder(c)
				.setTitle(R.string.menu_about)
				.setMessage(R.string.menu_about_content)
				.setPositiveButton(R.string.str_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int i) {

							}

						}).show();
	}

	/**
	 * No only closes the dialog; OK asks the ActivityManager to restart this Control's package and
	 * sets flag. show() returns before any button is pressed, so the returned value is the flag as
	 * it was before this dialog.
	 */
	private boolean openExitDialog(Context c) {
		new AlertDialog.Builder(c)
				.setTitle(R.string.menu_exist)
				.setMessage(R.string.menu_exist_content)
				.setNegativeButton(R.string.str_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int i) {

							}
						})
				.setPositiveButton(R.string.str_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int i) {
								ActivityManager am = (ActivityManager) getContext().getSystemService(
										Context.ACTIVITY_SERVICE);
								am.restartPackage(getContext().getPackageName());
								setFlag(true);

							}

						}).show();

		return this.isFlag();
	}

	/**
	 * True when the fully qualified class name of one of the first 30 running services returned by
	 * the ActivityManager equals serviceName.
	 */
	public static boolean isWorked(Context context,String serviceName) {
		ActivityManager am = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		List<RunningServiceInfo> runningService = am.getRunningServices(30);

		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals(serviceName)) {
				return true;
			}
		}
		return false;
	}

	public Document getDom() {
		return dom;
	}

	public void setDom(Document dom) {
		this.dom = dom;
	}

}

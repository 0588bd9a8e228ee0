/*
 * Runs the survey one question per screen, summing the codes of checked answers into count and
 * passing the total to Result. init loads the questions and wires Previous; after every move,
 * parseQuestion rebuilds the answer views for the current position and updateNext rebinds Next.
 * Each answer view gets a CustomOnCheckedChangeListener that adds its code when checked and
 * subtracts it when unchecked.
 */
package cn.tormedex.android.surveyframework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.tormedex.android.surveyframework.sf_900008.R;

import com.gfan.sdk.statistics.Collector;

import java.util.List;

public class DoSurvey extends Activity implements ICommon {

	private int count = 0;

	/**
	 * Index into contents of the question on screen.
	 */
	private int position = 0;

	/**
	 * The count on entering each question, restored when Previous shows that question again unchecked.
	 */
	private int[] counts;
	
	
   /**
    * LayoutInflater used for inflate each item text view.
    */
	private LayoutInflater myInflater;
	
	private List<PQuestion> contents;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dosurvey);
		Collector.onError(this);
		Collector.setAppClickCount(this.getResources().getString(R.string.app_name)+",DoSurvey Activity.");
		init();
		parseQuestion();
	}

	/**
	 * contents must hold at least one question, because parseQuestion reads index 0 right after
	 * init; counts gets one slot per question.
	 */
	private void init() {
		Control c = new Control(this);
		contents = c.parseQuestion();
		counts = new int[contents.size()];

		Button pre = (Button) findViewById(R.id.pre);

		pre.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				pre();
			}

		});

		updateNext();

	}

	
	
	/**
	 * Going back restores the total saved when the earlier question was entered, dropping the
	 * codes chosen on it and on later questions. Example: check code 3 on question 0 (count 3),
	 * Next saves counts[1] = 3, check 2 (count 5), then Previous sets count to counts[0], which is
	 * 0.
	 */
	private void pre() {
		if (position > 0) {
			position--;
			count = counts[position];
			parseQuestion();
			updateNext();
		} else {
			Toast.makeText(this, R.string.str_pre_error, Toast.LENGTH_SHORT)
					.show();
		}

	}

	private void next() {
		position++;
		// Saves the total on entering the new question; next is bound only while position is below
		// the last index, so this slot exists.
		counts[position] = count;
		parseQuestion();
		updateNext();
	}

	private void updateNext() {
		Button next = (Button) findViewById(R.id.next);
		// On the last question the button calls goResult instead of next; goResult leaves this
		// activity open, so Back returns to it.
		if (position == contents.size() - 1) {
			// if this is the last question, turn the Next button into the
			// finish button.
			next.setText(R.string.finish);
			next.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					goResult();
				}

			});

		} else {
			next.setText(R.string.str_next);
			next.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					next();
				}

			});
		}

	}
	
	
	
	private void goResult(){
		Intent in=new Intent(this,Result.class);
		in.putExtra("count", count);
		this.startActivity(in);		
	}

	private void parseQuestion() {
		myInflater = LayoutInflater.from(this);
		PQuestion q = contents.get(position);
		Log.d(LOG_TAG, "question type is :" + q.getType());
		LinearLayout ll = (LinearLayout) findViewById(R.id.LinearLayout_list);
		// Old checkboxes are discarded with their listeners and are not unchecked, so their codes
		// stay in count.
		ll.removeAllViews();
		RadioGroup rg = (RadioGroup) findViewById(R.id.myRadioGroup);
		// Removed first, so that clearCheck() unchecks no answer and the count keeps its code.
		rg.removeAllViews();
		rg.clearCheck();
		// Only PROTOTYPE shows checkboxes; every other type shows radio buttons in the group.
		if (q.getType().equalsIgnoreCase(PROTOTYPE)) {
			for (PAnswer answer : q.getAnswers()) {
				View convertView = myInflater.inflate(
						R.layout.dosurvey_row_checkbox,null);
				CheckBox cb = (CheckBox) convertView
						.findViewById(R.id.answer);
				cb.setText(answer.getName());
				cb
						.setOnCheckedChangeListener(new CustomOnCheckedChangeListener(
								this, answer.getCode()));
				
				ll.addView(convertView);
			}

		} else {
			for (PAnswer answer : q.getAnswers()) {
				RadioButton rb = new RadioButton(this);
				rb.setText(answer.getName());
				rb
						.setOnCheckedChangeListener(new CustomOnCheckedChangeListener(
								this, answer.getCode()));
				rg.addView(rb);

			}

			// Unchecks every other button when one is checked, so each switch subtracts the old
			// code through its listener and adds the new one, leaving one radio code in count.
			rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				public void onCheckedChanged(RadioGroup group, int checkedId) {

					Log.d(LOG_TAG, "checked radio button id in group:"
							+ checkedId);

					for (int i = 0; i < group.getChildCount(); i++) {
						RadioButton rb = (RadioButton) group.getChildAt(i);
						Log.d(LOG_TAG, "radio button id in group:"
								+ rb.getId());
						if (rb.getId() != checkedId) {
							rb.setChecked(false);
						}
					}

				}

			});

		}

		TextView qt = (TextView) findViewById(R.id.question_name);
		qt.setText(q.getName());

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
		// Menu handling goes to Control, and false is returned whatever the item.
		return false;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}

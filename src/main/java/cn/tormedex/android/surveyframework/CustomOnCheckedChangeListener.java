package cn.tormedex.android.surveyframework;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Holds the answer's code: checking adds it to the survey count, unchecking subtracts it. Example:
 * codes 2 and 5 checked give 7; unchecking 2 leaves 5.
 */
class CustomOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener,ICommon {
	private int code;
	
	private DoSurvey context;
	public CustomOnCheckedChangeListener(DoSurvey context,int code){
		this.context=context;
		this.code=code;
		Log.d("survyframework","initial CustomOnCheckedChangeListener with code:"+code);
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			context.setCount(context.getCount()+code);
		}
		else{
			context.setCount(context.getCount()-code);
		}
		
	}

}

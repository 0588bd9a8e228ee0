package cn.tormedex.android.surveyframework;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * id is the answer's code: checking adds it to the survey count, unchecking subtracts it. Example:
 * codes 2 and 5 checked give 7; unchecking 2 leaves 5.
 */
class CustomOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener,ICommon {
	private int id;
	
	private DoSurvey context;
	public CustomOnCheckedChangeListener(DoSurvey context,int id){
		this.context=context;
		this.id=id;
		Log.d("survyframework","initial CustomOnCheckedChangeListener with id:"+id);
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			context.setCount(context.getCount()+id);
		}
		else{
			context.setCount(context.getCount()-id);
		}
		
	}

}

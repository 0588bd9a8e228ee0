/*
 * Start screen: shows the survey's app_detail text, read from the XML through Control, and its
 * button opens DoSurvey and finishes this activity. Collector statistics hooks run on create,
 * resume and pause, and Control handles the options menu as it does for the other activities.
 */
package cn.tormedex.android.surveyframework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.tormedex.android.surveyframework.sf_900008.R;

import com.gfan.sdk.statistics.Collector;

import java.util.Map;

public class Main extends Activity {
    /** Called when the activity is first created. */

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        Collector.onError(this);
        Collector.setAppClickCount(this.getResources().getString(R.string.app_name)+",Main Activity.");
        Control c=new Control(this);      
        Map<String,String> map=c.readSurveyDetail();
        
        TextView tv=(TextView)findViewById(R.id.app_detail);
        // If the XML failed to parse, the map is empty and this gets null.
        tv.setText(map.get("app_detail"));
        
        Button b=(Button) findViewById(R.id.dosurvey);
        b.setOnClickListener(new Button.OnClickListener() {
		
            public void onClick(View v) {
            	 submit();
            }
        });
        
        
    }
    public void submit(){
        // Started with a new intent, so no extras from this activity's intent are carried over,
        // unlike the menu's Start item.
        Intent in=new Intent(this,DoSurvey.class);
        this.startActivity(in);
        this.finish();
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
      Control c=new Control(this);
      c.parseMainMenu(this, item);
      // Returns false whatever Control does with the item.
      return false;
  }
}

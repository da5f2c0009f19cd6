/*
 * Small screen that sends the text from the "no" field to MainActivity as the "filename" extra
 * when submit is tapped, and closes with a bottom-right animation on back.
 */
package com.milaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import animation.ActivityAnimator;

import java.lang.reflect.Method;

public class MenuScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_screen);

		
		findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			intent1.setClass(MenuScreen.this, MainActivity.class);
			// The text is read when submit is tapped and passed unchecked, even if it is empty.
			intent1.putExtra("filename", ((EditText)findViewById(R.id.no)).getText().toString());
			startActivity(intent1);
				
			}
		});
		 
	}
	
	public void back(View v) {
		this.finish();
		this.finish();
		try {
			ActivityAnimator animator = new ActivityAnimator();
			Method method = animator.getClass().getMethod(
					"appearBottomRightAnimation", Activity.class);
			method.invoke(animator, MenuScreen.this);
		} catch (Exception e) {

		}
	}
	
	/**
	 * The back key goes through back() so the exit animation is attempted.
	 */
	public void onBackPressed() {
		back(null);
	}
 

}

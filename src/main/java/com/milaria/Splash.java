/*
 * Startup screen that loads shared display sizes and stored settings into the static fields from
 * Constants, shows a splash layout, and after a delay replaces itself with FirstActivity. The
 * other screens read these loaded values, so this screen needs to run first.
 */
package com.milaria;

import static com.milaria.utils.Constants.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import animation.ActivityAnimator;

import java.lang.reflect.Method;

public class Splash extends Activity {

	int Measuredwidth;
	int Measuredheight;
	/**
	 * Set once the move to FirstActivity has begun, so the delayed task cannot start it a second
	 * time.
	 */
	boolean isChangedStat = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
		// Stores the screen size in shared static fields for the other screens.
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		sp_fav = getSharedPreferences(prefName_fav, MODE_PRIVATE);
		editor_fav = sp_fav.edit();
		sp = getSharedPreferences(prefName, MODE_PRIVATE);
		editor = sp.edit();
		// The stored size is an offset from 10; with no saved value, the font size is 10 + 5 = 15.
		fontSize = 10 + sp.getInt("size", 5);
		lastpage = sp.getInt("page", 1);
		tasbihCount = sp.getInt("tasbihCount", 0);
		setContentView(R.layout.activity_splash);
		Handler h = new Handler();
		// After 5 seconds the splash moves on to FirstActivity, unless it was left before. The
		// flag makes sure the move happens only once.
		h.postDelayed(new Runnable() {
			public void run() {
				if (!isChangedStat && !isFinishing()) {
					isChangedStat = true;
					showDisclaimer();
				}
			}
		}, 5000);
		TextView tv11 = (TextView) findViewById(R.id.title14);
		setFont(tv11, this);
	}

	public void showDisclaimer() {
		// The splash is finished before FirstActivity starts, so Back from there does not return
		// here. The animation is then applied through reflection.
		finish();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, FirstActivity.class);
		startActivity(intent);
		ActivityAnimator n = new ActivityAnimator();
		try {
			Method method = n.getClass().getMethod("appearTopLeftAnimation", Activity.class);
			method.invoke(n, this);

		} catch (Exception e) {
			// A failure to run the animation is shown as a long toast; FirstActivity has already
			// been started.
			Toast.makeText(this, "An error occured " + e.toString(), Toast.LENGTH_LONG).show();
		}
	}

}

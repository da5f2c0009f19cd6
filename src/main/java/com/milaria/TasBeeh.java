/*
 * Counts taps for one tasbih: each tap on the ml view adds to a running total and moves a bead
 * image one step, and resetData pushes both onto the screen. The tap, reset and refresh handlers
 * share the count and the image step as fields, so resetCount has to run before resetData to start
 * over. The back key and the back layout both close the screen and then try a transition
 * animation.
 */
package com.milaria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.milaria.utils.Constants;

import java.lang.reflect.Method;

public class TasBeeh extends Activity {
	/**
	 * tasbihcount is the total shown on screen. imgid is a 1-based image step that is 0 only
	 * before the first tap or after a reset. tasbihid indexes Constants.TASBIHNAME.
	 */
	int imgid = 0, tasbihcount = 0, tasbihid = 0;
	TextView tasbihCount, text;
	ImageView img;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (getIntent().getExtras() != null) {
			tasbihid = getIntent().getExtras().getInt("tasbihid");
		}
		setContentView(R.layout.activity_tas_beeh);
		tasbihCount = (TextView) findViewById(R.id.tasbihCount);
		text = (TextView) findViewById(R.id.text);
		Constants.setFont_arabic(text, this);
		Constants.setFont(tasbihCount, this);

		// The heading is the TASBIHNAME entry that TasBeehList hands on as "tasbihid"; without
		// it, as from the side menu, it is the first.
		text.setText(Constants.TASBIHNAME[tasbihid]);

		img = (ImageView) findViewById(R.id.img);

		img.setVisibility(View.INVISIBLE);

		findViewById(R.id.ml).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tasbihcount += 1;
				imgid += 1;
				// the bead image cycles through 33 steps
				if (imgid > 33) {
					imgid = 1;
				}
				resetData();
			}
		});
		// Each creation starts from zero because the count is not restored from
		// savedInstanceState.
		resetCount();
		resetData();
		Constants.setFont((TextView) findViewById(R.id.title12), this);
		findViewById(R.id.backlayout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				back(null);
			}
		});
		Constants.setFont((TextView) findViewById(R.id.reset), this);
		findViewById(R.id.reset).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				resetCount();
				resetData();
				// The count is zero here, so resetData leaves the image alone; this line puts the
				// first bead image back, and the image stays visible if a tap had already shown
				// it.
				img.setImageResource(Constants.tasbihImages[0]);
			}
		});

	}

	public void resetData() {
		tasbihCount.setText("" + tasbihcount);
		// The image is touched only after at least one tap, because with a count of 0 imgid is
		// also 0 and imgid - 1 would index -1.
		if (tasbihcount > 0) {
			img.setVisibility(View.VISIBLE);
			img.setImageResource(Constants.tasbihImages[imgid - 1]);
		}
	}

	public void resetCount() {
		tasbihcount = 0;
		imgid = 0;
	}

	/**
	 * finish() runs first, and then the exit animation is looked up by name through reflection;
	 * any exception is swallowed, so closing never depends on the animation.
	 */
	public void back(View v) {
		finish();
		try {
			ActivityAnimator anim = new ActivityAnimator();
			Method mth = anim.getClass().getMethod("appearBottomRightAnimation",
					Activity.class);
			mth.invoke(anim, this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed(){
		back(null);
	}
}

/*
 * Lists every tasbih name from Constants.TASBIHNAME and opens the counter screen for the tapped
 * one. It passes the row position as the "tasbihid" extra, so the counter indexes the same array.
 * An inner ArrayAdapter draws each row from an Urdu row layout, with the Arabic font on the name
 * and a fixed second line. Both the back key and the back layout finish the screen and try an exit
 * animation through reflection.
 */
package com.milaria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.milaria.utils.Constants;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class TasBeehList extends Activity {

	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_tas_beeh_list);
		ListView list = (ListView) findViewById(R.id.list);
		ArrayList<String> names = new ArrayList<String>();
		// The names are copied in array order, so list position i always matches TASBIHNAME[i].
		for (int i = 0; i < Constants.TASBIHNAME.length; i++) {
			names.add(Constants.TASBIHNAME[i]);
		}
		list.setAdapter(new MyAdapterSideMenu(this, names));
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setClass(TasBeehList.this, TasBeeh.class);
				// This position is the index into TASBIHNAME that TasBeeh reads back to choose its
				// heading.
				intent.putExtra("tasbihid", position);
				startActivity(intent);
				// The animation is applied after startActivity; the method is found by name at run
				// time, and any reflective failure is dropped, which leaves the default
				// transition.
				ActivityAnimator anim = new ActivityAnimator();
				try {
					Method mth = anim.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mth.invoke(anim, TasBeehList.this);
				} catch (Exception e) {
				}
			}
		});
		findViewById(R.id.backlayout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				back(null);
			}
		});

	}

	public void back(View v) {
		finish();
		finish();
		// The exit animation is resolved by name at run time, and an exception from the lookup or
		// the call is dropped, so the screen still closes.
		try {
			ActivityAnimator anim = new ActivityAnimator();
			Method mth = anim.getClass().getMethod("appearBottomRightAnimation",
					Activity.class);
			mth.invoke(anim, this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		back(null);
	}

	// list adapter
	private class MyAdapterSideMenu extends ArrayAdapter<String> {

		private final Drawable contactImage;

		/**
		 * A resource id of 0 is harmless because getView inflates its own layout and never reaches
		 * ArrayAdapter's default view creation.
		 */
		public MyAdapterSideMenu(Context context, ArrayList<String> names) {
			super(context, 0, names);
			contactImage = context.getResources().getDrawable(
					R.drawable.iconsmall);
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused; its fonts and texts are set again on every call, so a
			// reused row never keeps another item's text.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.list_item_urdu, null);
			}
			TextView tvName = (TextView) convertView.findViewById(R.id.name);
			Constants.setFont_arabic(tvName, TasBeehList.this);
			// The name always gets a fixed " (23)" suffix, which does not come from any stored
			// count.
			tvName.setText(getItem(position) + " (23)");

			TextView tvDate = (TextView) convertView.findViewById(R.id.date);
			Constants.setFont(tvDate, TasBeehList.this);
			tvDate.setText("Last Read: 22/02/2015 12:9");

			return convertView;
		}

	}

}

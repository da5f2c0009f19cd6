/*
 * Builds the app's home screen: a side drawer menu plus a grid of ten icons, each of which opens a
 * reading screen, a list screen or another menu. onCreate stores the shared preference handles in
 * Constants and attaches the MenuDrawer with a layout chosen by screen height. It then calls
 * initView to fill the side menu and setGrid to build the icon rows. Icon taps go through MyClick
 * and side menu taps through sideMenuClick, and child screens are started for a result so that
 * onActivityResult can pass an EXIT_APP result up and finish this screen too. gotoPage and
 * setBrighness build small dialogs that either open a page or write the system brightness.
 */
package com.milaria;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import animation.ActivityAnimator;

import com.milaria.adapter.ImageAdapter;
import com.milaria.utils.Constants;
import com.milaria.view.DragLayout;
import com.nineoldandroids.view.ViewHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import net.simonvt.menudrawer.MenuDrawer;

public class FirstActivity extends Activity {
	MenuDrawer mDrawer;
	private ListView lv;
	private ImageAdapter adapter;
	private GridView gv_img;
	private TextView tv_noimg;
	/**
	 * Both counts are 5, and each row holds two icons, so five rows fill all ten slots of myicons
	 * and imagesIcon; setGrid sizes its arrays from totalGrid but loops over totalrow, so totalrow
	 * must not exceed totalGrid or five.
	 */
	int totalGrid = 5;
	int totalrow = 5;
	LinearLayout[] l;
	View[] menuRow;
	TextView maintitle, title14;
	String[] menuTitlles = { "ASMAA-UL-H’USNAA", "AAP (SAW) KAY NAAM", "INTRODUCTION",
			"H’AMD", "DUA’A KI EHMIYAT", "DUA'A KAY AADAAB WA SHARAAIT",
			"DUA’A KI IBBTIDAA", "DUA’A KA END", "DUA’A CATEGORIES",
			"CONCLUSION" };
	/**
	 * Running slot index used by setGrid while it fills rows; reset to 0 at the start of each call
	 * and left at 10 after a full grid.
	 */
	int currentCount = 0;
	TextView[] title;
	/**
	 * One drawable per grid slot, in slot order; the slot index is also the position that MyClick
	 * uses to choose a destination.
	 */
	int[] imagesIcon = { R.drawable.newicon1_1, R.drawable.newicon2_1,
			R.drawable.newicon3_1, R.drawable.newicon4_1, R.drawable.newicon5_1,
			R.drawable.newicon6_1, R.drawable.newicon7_1, R.drawable.newicon8_1,
			R.drawable.newicon9_1, R.drawable.newicon10_1 };
	LinearLayout mainlayout;
	private DragLayout dl;
	private ImageView iv_icon;
	private ImageView iv_bottom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The handles live in static Constants fields so that other screens, such as FontChange's
		// apply button, write through the same editor; they must be set before any of those
		// screens can open.
		Constants.sp_fav = getSharedPreferences(Constants.prefName_fav,
				Context.MODE_PRIVATE);
		Constants.editor_fav = Constants.sp_fav.edit();
		Constants.sp = getSharedPreferences(Constants.prefName,
				Context.MODE_PRIVATE);
		Constants.editor = Constants.sp.edit();

		// MenuDrawer.attach wraps this activity's window, so the content layout is set through
		// mDrawer rather than setContentView; screens taller than 480 get the larger layout.
		mDrawer = MenuDrawer.attach(this);
		if (Constants.height > 480) {
			mDrawer.setContentView(R.layout.activity_first_new);
		} else {
			mDrawer.setContentView(R.layout.acticity_first_new_low);
		}
		mDrawer.setMenuView(R.layout.sidemenuop);
		maintitle = (TextView) findViewById(R.id.title);

		title14 = (TextView) findViewById(R.id.title14);
		Constants.setFont(title14, this);

		title14.setVisibility(View.VISIBLE);
		// The top-left icon is the only control here that opens the side menu; list taps close it
		// again.
		findViewById(R.id.iv_icon).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDrawer.openMenu();
			}
		});
		// initView fills the side menu list and setGrid(0) builds the icon grid, both inside the
		// layouts attached just above.
		initView();
		setGrid(0);
	}

	/**
	 * Rebuilds the grid from scratch: clears mainlayout, then inflates one row per pass and binds
	 * two icons in it. Trace for type 0: row 0 gets slots 0 and 1, row 1 gets 2 and 3, and so on
	 * until row 4 gets 8 and 9. Only type 0 inflates rows.
	 */
	public void setGrid(int type) {
		l = new LinearLayout[totalGrid * 2];
		menuRow = new View[totalGrid];
		title = new TextView[totalGrid * 2];
		mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
		mainlayout.removeAllViews();
		currentCount = 0;
		for (int i = 0; i < totalrow; i++) {
			if (type == 0) {
				// each row holds two icons
				menuRow[i] = View.inflate(this, R.layout.bedainflate, null);

				// The first icon uses the current slot; the pre-increment below moves to the next
				// slot for the second icon, and the final increment moves past it, so each row
				// consumes two consecutive indices.
				myicons[currentCount] = (ImageView) menuRow[i]
						.findViewById(R.id.icon1);
				myicons[currentCount]
						.setImageResource(imagesIcon[currentCount]);
				myicons[currentCount].setOnClickListener(new MyClick(
						currentCount));

				myicons[++currentCount] = (ImageView) menuRow[i]
						.findViewById(R.id.icon2);
				myicons[currentCount]
						.setImageResource(imagesIcon[currentCount]);
				myicons[currentCount].setOnClickListener(new MyClick(
						currentCount));
				currentCount++;
			}
			mainlayout.addView(menuRow[i]);
		}
	}

	/**
	 * Ten icon views, matching imagesIcon one-to-one; setGrid fills them by slot index.
	 */
	ImageView[] myicons = new ImageView[10];

	/**
	 * Maps a grid slot to its destination. Slots 0, 1, 2, 6, 7 and 9 open MainActivity with a
	 * fixed "position" extra, slot 8 opens NewMenu, and slots 3 to 5 open MenuList. A value
	 * outside 0 to 9 would only show a "Coming soon" toast. Every branch starts its screen with
	 * request code 100 and then plays the top-left entry animation.
	 */
	public class MyClick implements OnClickListener {
		int position;

		public MyClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Slot 8 is matched first and opens NewMenu with no extra.
			if (position == 8)
			{
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, NewMenu.class);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				// The animation method is looked up and invoked by reflection; any exception is
				// caught and ignored, so the new screen still opens, just without the animation.
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position == 0) // ASMAA ...
			{
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MainActivity.class);
				// "position" is a zero-based page index for MainActivity, as gotoPage shows by
				// sending the typed page minus one; slot 0 opens the first page.
				in.putExtra("position", 0);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position == 1)
			{
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MainActivity.class);
				// 496 is the last valid index: gotoPage accepts pages 1 to 497 and subtracts one.
				in.putExtra("position", 496);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position == 2) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MainActivity.class);
				in.putExtra("position", 8);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position == 6) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MainActivity.class);
				in.putExtra("position", 39);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position == 7) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MainActivity.class);
				in.putExtra("position", 82);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position == 9) // conclusion
			{
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MainActivity.class);
				in.putExtra("position", 493);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position == 8)
			{
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MainActivity.class);
				in.putExtra("position", 7);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else if (position >= 3 && position <= 5) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(FirstActivity.this, MenuList.class);
				// The id is offset from the slot, so slots 3, 4 and 5 send duaid 19, 20 and 21.
				in.putExtra("duaid", 16 + position);
				startActivityForResult(in, 100);
				ActivityAnimator mActivityAnimator = new ActivityAnimator();
				Method mEffectMethod;
				try {
					mEffectMethod = mActivityAnimator.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					mEffectMethod.invoke(mActivityAnimator, FirstActivity.this);
				} catch (Exception e) {
				}
			} else
				Toast.makeText(getApplicationContext(), "Coming soon",
						Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Wires the DragLayout callbacks. Opening scrolls the list to a random row from 0 to 29.
	 * Dragging fades iv_icon by the drag fraction, so at percent 0.25 its alpha is 0.75 and at a
	 * full drag it is 0.
	 */
	private void initDragLayout() {
		dl = (DragLayout) findViewById(R.id.dl);

		dl.setDragListener(new DragLayout.DragListener() {
			@Override
			public void onOpen() {

				lv.smoothScrollToPosition(new Random().nextInt(30));
			}

			@Override
			public void onClose() {

			}

			@Override
			public void onDrag(float percent) {
				ViewHelper.setAlpha(iv_icon, 1 - percent);
			}
		});
	}

	/**
	 * Fills the side menu from Constants.menuTitles and routes taps. Row 0 opens the search
	 * screen; every other row is shifted down by one before sideMenuClick, so list row 3 reaches
	 * sideMenuClick(2), which is go to page. The drawer is closed first in every case.
	 */
	private void initView() {
		lv = (ListView) findViewById(R.id.lv);
		ArrayList<String> data = new ArrayList<String>();
		for (int i = 0; i < Constants.menuTitles.length; i++) {
			data.add(Constants.menuTitles[i]);
		}
		lv.setAdapter(new MyAdapterSideMenu(this, data));
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				mDrawer.closeMenu();
				if (pos != 0)
					sideMenuClick(pos - 1);
				else {
					Intent in = new Intent(Intent.ACTION_VIEW);
					in.setClass(FirstActivity.this, SearchActivity.class);
					startActivity(in);
				}
			}
		});
	}

	/**
	 * Handles side menu indexes 0 to 12 after the shift in initView; other values do nothing. The
	 * font and tutorial screens use request code 300 and the rest use 100, but onActivityResult
	 * ignores the request code, so both are handled the same way.
	 */
	public void sideMenuClick(int pos) {
		if (pos == 1) // Font Setting
		{
			Intent in = new Intent(Intent.ACTION_VIEW);
			in.setClass(FirstActivity.this, FontChange.class);
			startActivityForResult(in, 300);
		} else if (pos == 0) // Tutorial
		{
			Intent in = new Intent(Intent.ACTION_VIEW);
			in.setClass(FirstActivity.this, Tutorials.class);
			startActivityForResult(in, 300);
		} else if (pos == 2) // Go to page
		{
			// Constants.lastpage is offered in the dialog as the value for its checkbox.
			gotoPage(Constants.lastpage);
		} else if (pos == 3) // favourites
		{
			Intent in = new Intent(Intent.ACTION_VIEW);
			in.setClass(FirstActivity.this, Favourite.class);
			startActivityForResult(in, 100);
		} else if (pos == 4)
		{
			// Opens the same list screen as grid slots 3 to 5, with the fixed id 18.
			Intent in = new Intent(Intent.ACTION_VIEW);
			in.setClass(FirstActivity.this, MenuList.class);
			in.putExtra("duaid", 18);
			startActivityForResult(in, 100);
			ActivityAnimator mActivityAnimator = new ActivityAnimator();
			Method mEffectMethod;
			try {
				mEffectMethod = mActivityAnimator.getClass().getMethod(
						"appearTopLeftAnimation", Activity.class);
				mEffectMethod.invoke(mActivityAnimator, this);
			} catch (Exception e) {
			}
		} else if (pos == 5) // Tasbeeh Counter
		{
			Intent in = new Intent(Intent.ACTION_VIEW);
			in.setClass(FirstActivity.this, TasBeeh.class);
			startActivityForResult(in, 100);
			ActivityAnimator mActivityAnimator = new ActivityAnimator();
			Method mEffectMethod;
			try {
				mEffectMethod = mActivityAnimator.getClass().getMethod(
						"appearTopLeftAnimation", Activity.class);
				mEffectMethod.invoke(mActivityAnimator, this);
			} catch (Exception e) {
			}
		} else if (pos == 7) {
			// Index 7 shows the author text from Constants.author_info and index 6 shows inline
			// developer text. Both use the same dialog layout and close on a touch outside.
			final Dialog d = new Dialog(FirstActivity.this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.about_new);
			TextView tv = (TextView) d.findViewById(R.id.title);
			TextView tv1 = (TextView) d.findViewById(R.id.about_credits);
			Constants.setFont(tv, this);
			Constants.setFont(tv1, this);
			tv.setText(Html.fromHtml("<b><u>About Author</u></b>"));
			tv1.setText(Html.fromHtml(Constants.author_info));
			d.setCanceledOnTouchOutside(true);
			d.show();
		} else if (pos == 6) {
			final Dialog d = new Dialog(FirstActivity.this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.about_new);
			TextView tv = (TextView) d.findViewById(R.id.title);
			TextView tv1 = (TextView) d.findViewById(R.id.about_credits);
			Constants.setFont(tv, this);
			Constants.setFont(tv1, this);
			tv.setText(Html.fromHtml("<b><u>About Developer</u></b>"));
			String data = "<b><u>Name</u></b><br> ExampleDeveloper<br><br><b><u>Email</u></b><br> contact@developer.example<br><br>For any suggestion you can contact us on above mentioned email address<br>";
			tv1.setText(Html.fromHtml(data));
			d.setCanceledOnTouchOutside(true);
			d.show();
		} else if (pos == 8) {

			// Hands Constants.share_data as plain text to whichever app handles ACTION_SEND.
			Intent myIntent = new Intent(Intent.ACTION_SEND);
			myIntent.setType("text/plain");
			String shareBody = Constants.share_data;
			myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(myIntent);
		} else if (pos == 9) {
			/* Rate us */
			try {
				// The store app link is tried first; if no app handles it,
				// ActivityNotFoundException is caught and the same page opens as a web address
				// instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.milaria")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.milaria")));
			}
		} else if (pos == 10) {
			try {
				// Same fallback as above, but for a search of the developer's listings.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=EXAMPLEDEVELOPER")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/developer?id=EXAMPLEDEVELOPER")));
			}
		} else if (pos == 11) // exit app
		{
			// EXIT_APP tells whichever screen started this one to finish as well, since
			// onActivityResult below does the same when it receives this result; HOME returns
			// without that.
			this.setResult(Constants.EXIT_APP);
			finish();
		} else if (pos == 12) // home
		{
			this.setResult(Constants.HOME);
			finish();
		}
	}

	/**
	 * Shows a page-number dialog. Ticking the checkbox fills the field with pageno and locks it,
	 * and unticking clears and unlocks it. Apply rejects empty input, then sends pages 1 to 497 to
	 * MainActivity as a zero-based position. For example, typing 25 sends position 24; 498 or
	 * non-numeric text gives "Invalid page no".
	 */
	public void gotoPage(final int pageno) {
		final Dialog d = new Dialog(FirstActivity.this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.gotopage);
		d.show();
		final EditText pageNo = (EditText) d.findViewById(R.id.pageno);
		TextView tv = (TextView) d.findViewById(R.id.title);
		TextView tv2 = (TextView) d.findViewById(R.id.pgnotext);
		Constants.setFont(pageNo, this);
		Constants.setFont(tv, this);
		Constants.setFont(tv2, this);
		CheckBox chk = (CheckBox) d.findViewById(R.id.chk);
		Constants.setFont(chk, this);
		chk.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked == true) {
					pageNo.setEnabled(false);
					// Concatenating with an empty string turns the int into its decimal text.
					pageNo.setText("" + pageno);
				} else {
					pageNo.setEnabled(true);
					pageNo.setText("");
				}
			}

		});
		Button cancel = (Button) d.findViewById(R.id.cancel);
		Button apply = (Button) d.findViewById(R.id.apply);
		Constants.setFont(cancel, this);
		Constants.setFont(apply, this);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.cancel();
			}

		});
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is trimmed before both the empty check and the parse, so input that is
				// only spaces counts as empty.
				if (pageNo.getText().toString().trim().length() > 0) {
					int position;
					try {
						position = Integer.parseInt(pageNo.getText().toString()
								.trim());
					} catch (NumberFormatException e) {
						// unparsable input is treated as an invalid page
						position = 0;
					}
					if (position >= 1 && position <= 497) {
						d.cancel();
						Intent in = new Intent(Intent.ACTION_VIEW);
						in.setClass(FirstActivity.this, MainActivity.class);
						in.putExtra("position", position - 1);
						startActivityForResult(in, 100);
						ActivityAnimator mActivityAnimator = new ActivityAnimator();
						Method mEffectMethod;
						try {
							mEffectMethod = mActivityAnimator.getClass()
									.getMethod("appearTopLeftAnimation",
											Activity.class);
							mEffectMethod.invoke(mActivityAnimator,
									FirstActivity.this);
						} catch (Exception e) {
						}
					} else
						Toast.makeText(getApplicationContext(),
								"Invalid page no", Toast.LENGTH_LONG).show();
				} else
					Toast.makeText(getApplicationContext(),
							"Please enter page no", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Shows a 0 to 255 seek bar set from the system SCREEN_BRIGHTNESS value; if that setting is
	 * missing, the exception is printed and the bar starts at 0. The brightness argument is not
	 * read.
	 */
	public void setBrighness(int brightness) {
		final Dialog d = new Dialog(FirstActivity.this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.brightness);
		d.show();
		SeekBar brightcontrol = (SeekBar) d
				.findViewById(R.id.backlightcontrol);
		final TextView backlightsetting = (TextView) d
				.findViewById(R.id.backlightsetting);
		brightcontrol.setMax(255);
		TextView title = (TextView) d.findViewById(R.id.title);
		Constants.setFont(title, this);
		Constants.setFont(backlightsetting, this);
		float curBrightnessValue = 0;

		try {
			curBrightnessValue = android.provider.Settings.System.getInt(
					getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		int screen_brightness = (int) curBrightnessValue;
		brightcontrol.setProgress(screen_brightness);
		brightcontrol.setProgress(screen_brightness);
		// The listener is attached after setProgress, so the starting value is not written back.
		// Each later change is written straight into the system brightness setting and echoed in
		// the label.
		brightcontrol
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					int progress = 0;

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						progress = progresValue;
						android.provider.Settings.System.putInt(
								getContentResolver(),
								android.provider.Settings.System.SCREEN_BRIGHTNESS,
								progress);
						backlightsetting.setText("" + seekBar.getProgress());
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

		Button cancel = (Button) d.findViewById(R.id.cancel);
		Constants.setFont(cancel, this);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.cancel();
			}

		});
		// The apply button is hidden because changes take effect as the bar moves; cancel only
		// closes the dialog.
		View apply = d.findViewById(R.id.apply);
		apply.setVisibility(View.GONE);
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}

		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Constants.EXIT_APP) {
			this.setResult(Constants.EXIT_APP);
			finish();
		} else if (resultCode == Constants.HOME) {

		}
	}

	/**
	 * Side menu row adapter. It reuses convertView when given and takes each row's icon from
	 * Constants.sideMenuIcons at the same position, so that array needs at least as many entries
	 * as Constants.menuTitles.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String> {
		private final Drawable contactImage;

		public MyAdapterSideMenu(Context context,
				ArrayList<String> titles) {
			super(context, 0, titles);
			contactImage = context.getResources().getDrawable(
					R.drawable.iconsmall);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				view = inflater.inflate(R.layout.item_text, null);
			}
			TextView tv = (TextView) view.findViewById(R.id.text1);
			Constants.setFont(tv, FirstActivity.this);
			String menuTitle = getItem(position);
			tv.setText(menuTitle.toString());
			Constants.setFont(tv, getApplicationContext());
			ImageView iv = (ImageView) view.findViewById(R.id.icon);
			iv.setImageResource(Constants.sideMenuIcons[position]);

			return view;
		}
	}
}

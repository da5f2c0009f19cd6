/*
 * Builds the app's main category screen inside a slide-out drawer, showing 18 entries either as a
 * two-column grid or as a one-column list, and routes taps to the screens that follow. onCreate
 * attaches the drawer, wires the two tab labels, builds the list layout through setGrid and fills
 * the side menu through initView; each later tab tap calls setGrid again to rebuild the whole
 * layout. Category taps open MenuList with the tapped index, and side-menu taps go through
 * sideMenuClick, which opens screens, dialogs, sharing or store pages. EXIT_APP and HOME result
 * codes from child screens are passed up by finishing this screen with the same code.
 */
package com.milaria;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import animation.ActivityAnimator;

import com.milaria.utils.Constants;

import java.lang.reflect.Method;
import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;

public class NewMenu extends Activity {
	private ImageView iv_bottom;
	private ImageView iv_icon;
	private TextView tv_noimg;

	/**
	 * Number of rows setGrid inflates; it is reset on every call (9 rows for the grid, 18 for the
	 * list), so the starting value is replaced before any loop reads it.
	 */
	int totalrow = 9;

	/**
	 * Icons indexed like the title arrays: entry k shows menuIcons[k] in both layouts, so the
	 * three arrays must stay in the same order.
	 */
	int menuIcons[] = { R.drawable.menu1_icon, R.drawable.menu2_icon,
			R.drawable.menu3_icon, R.drawable.menu4_icon, R.drawable.menu5_icon,
			R.drawable.menu6_icon, R.drawable.menu7_icon, R.drawable.menu8_icon,
			R.drawable.menu9_icon, R.drawable.menu10_icon,
			R.drawable.menu11_icon, R.drawable.menu12_icon,
			R.drawable.menu13_icon, R.drawable.menu14_icon,
			R.drawable.menu15_icon, R.drawable.menu16_icon,
			R.drawable.menu17_icon, R.drawable.menu18_icon, };

	/**
	 * Holds one view per category (18), which matches the number of entries built in both layout
	 * modes.
	 */
	ImageView menuImage[] = new ImageView[9 * 2];

	/**
	 * Grid-mode titles; the embedded newlines keep the short titles on two lines so grid cells
	 * line up. setGrid reads only indexes 0 to 17.
	 */
	String menuTitlles[] = { "KHAAS DUA’AEN\n",
			"FARISHTAY, NABEEY\nAUR SAH’AABEE", "ISLAAMEE MAHEENAY AUR DIN",
			"MAUSAM\n", "ROZAANAH KA\nMAA’MOOL", "ROZAANAH KI\nI’BAADAT",
			"SAFAR\n", "BEEMAARIYON KA\nE’LAAJ", "DUNIYAAWEE\nZAROORATEIN",
			"BANDON KAY\nH’UQOOQ", "SHAR SAY\nBACHNAA", "PARAYSHAANIYON\nKA H’AL",
			"H’IFAAZAT\n", "AAZMAAISH\nRANJ-O-GUM, SABR",
			"ZINDAGEE KA SAFAR (SHAADEE SAY MAUT TAK)",
			"HIDAAYAT AUR GUNAAHON KI BAKHSHISH", "AAKHIRAT\n",
			"DUA’A KI QABOOLIYAT AUR ALLAAH KA SHUKR", "" };
	/**
	 * List-mode titles, indexed the same as the grid titles but written out in full because each
	 * list row has the whole width.
	 */
	String menuTitlles_list[] = { "KHAAS DUA’AEN\n",
			"FARISHTON, NABIYON AUR SAH’AABIYON KI DUA’AEN",
			"ISLAAMEE MAHEENAY AUR DIN", "MAUSAM", "ROZAANAH KA MAA’MOOL",
			"ROZAANAH KI I’BAADAT", "SAFAR", "BEEMAARIYON KA E’LAAJ",
			"DUNIYAAWEE ZAROORATEIN", "BANDON KAY H’UQOOQ", "SHAR SAY BACHNAA",
			"MUSHKILON AUR PARAYSHAANIYON KA H’AL", "H’IFAAZAT",
			"AAZMAAISH, RANJ-O-GUM (DEPRESSION) AUR SABR",
			"ZINDAGEE KA SAFAR (SHAADEE SAY MAUT TAK)",
			"HIDAAYAT AUR GUNAAHON KI BAKHSHISH", "AAKHIRAT",
			"DUA’A KI QABOOLIYAT AUR ALLAAH KA SHUKR" };

	TextView maintitle;
	View menuRow[];
	TextView title[];
	LinearLayout l[];
	/**
	 * Running category index while rows are built; in grid mode it moves two steps per row, in
	 * list mode one.
	 */
	int currentCount = 0;
	LinearLayout mainlayout;
	MenuDrawer mDrawer;
	/**
	 * Size of the per-entry view arrays for the current layout; both modes give 18.
	 */
	int totalGrid = 0;

	private ListView lv;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// The window feature must be requested before any content view is set, which is why this
		// comes before the drawer is attached.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Both preference files and their editors are kept in static fields of Constants rather
		// than locally.
		Constants.sp_fav = getSharedPreferences(Constants.prefName_fav,
				MODE_PRIVATE);
		Constants.editor_fav = Constants.sp_fav.edit();
		Constants.sp = getSharedPreferences(Constants.prefName, MODE_PRIVATE);
		Constants.editor = Constants.sp.edit();

		// After attach, the content and menu layouts are both part of this activity's view tree,
		// so the findViewById calls below find views from either layout.
		mDrawer = MenuDrawer.attach(this);
		mDrawer.setContentView(R.layout.mymenu_new);
		mDrawer.setMenuView(R.layout.sidemenuop);

		// Index 0 is the grid tab and 1 the list tab; the index is what TabTextClick passes to
		// setGrid.
		tabtextview[0] = (TextView) findViewById(R.id.grid);
		tabtextview[0].setOnClickListener(new TabTextClick(0));
		tabtextview[1] = (TextView) findViewById(R.id.list);
		tabtextview[1].setOnClickListener(new TabTextClick(1));

		Constants.setFont(tabtextview[0], NewMenu.this);
		Constants.setFont(tabtextview[1], NewMenu.this);

		findViewById(R.id.iv_icon).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mDrawer.openMenu();
			}
		});

		// Starts in list mode; this must come after the tab views are assigned because setGrid
		// recolours them.
		setGrid(1);

		// Fills the drawer's ListView only after the drawer menu layout is in place.
		initView();
	}

	/**
	 * Field initialisers run at construction, before onCreate, so this array already exists when
	 * onCreate fills it.
	 */
	TextView tabtextview[] = new TextView[2];

	/**
	 * Rebuilds the main layout for type 0 (grid) or any other value (list), rebuilding from empty
	 * each time so switching tabs never stacks old rows.
	 */
	public void setGrid(int type) {

		if (type == 0) {
			totalrow = 9;
			totalGrid = 9 * 2;

			// The selected tab gets the first colour as background and the second as text; the
			// other tab gets them swapped.
			tabtextview[0].setBackgroundColor(Color.parseColor("#971111"));
			tabtextview[0].setTextColor(Color.parseColor("#F7CC80"));
			tabtextview[1].setTextColor(Color.parseColor("#971111"));
			tabtextview[1].setBackgroundColor(Color.parseColor("#F7CC80"));

		} else {
			totalrow = 18;
			totalGrid = 18;

			tabtextview[0].setTextColor(Color.parseColor("#971111"));
			tabtextview[0].setBackgroundColor(Color.parseColor("#F7CC80"));
			tabtextview[1].setBackgroundColor(Color.parseColor("#971111"));
			tabtextview[1].setTextColor(Color.parseColor("#F7CC80"));

		}

		// Fresh arrays on every call, so references from the previous layout are dropped along
		// with its views.
		l = new LinearLayout[totalGrid];
		menuRow = new View[totalGrid];
		title = new TextView[totalGrid];

		mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
		// Clearing first and resetting the counter makes repeated calls idempotent; without it a
		// second tap would append a second copy of every row.
		mainlayout.removeAllViews();
		currentCount = 0;
		
		for (int i = 0; i < totalrow; i++) {
			if (type == 0) {
				// grid: two entries per row
				menuRow[i] = View.inflate(NewMenu.this, R.layout.menu_inflator, null);
				// Grid row i fills the left cell with entry 2i and the right cell with 2i+1; for
				// example row 4 holds entries 8 and 9, and row 8 the last pair 16 and 17.
				l[currentCount] = (LinearLayout) menuRow[i].findViewById(R.id.l1);
				title[currentCount] = (TextView) menuRow[i].findViewById(R.id.t1);
				title[currentCount].setText(menuTitlles[currentCount]);
				Constants.setFont(title[currentCount], NewMenu.this);
				l[currentCount].setOnClickListener(new OptionClick(currentCount));

				menuImage[currentCount] = (ImageView) menuRow[i].findViewById(R.id.img1);
				menuImage[currentCount].setImageResource(menuIcons[currentCount]);
				// Incremented between the two cells so the right cell reads the next title and
				// icon and its click listener carries the next index.
				currentCount++;

				l[currentCount] = (LinearLayout) menuRow[i].findViewById(R.id.l2);
				title[currentCount] = (TextView) menuRow[i].findViewById(R.id.t2);
				title[currentCount].setText(menuTitlles[currentCount]);
				Constants.setFont(title[currentCount], NewMenu.this);
				l[currentCount].setOnClickListener(new OptionClick(currentCount));

				menuImage[currentCount] = (ImageView) menuRow[i].findViewById(R.id.img2);
				menuImage[currentCount].setImageResource(menuIcons[currentCount]);
				currentCount++;

			} else {

				// List row i holds exactly one entry, so here the row index and currentCount stay
				// equal.
				menuRow[i] = View.inflate(NewMenu.this, R.layout.menu_listrow,null);
				title[currentCount] = (TextView) menuRow[i].findViewById(R.id.text1);
				title[currentCount].setText(menuTitlles_list[currentCount]);

				l[currentCount] = (LinearLayout) menuRow[i].findViewById(R.id.mla);

				l[currentCount].setBackgroundResource(R.drawable.patti);

				l[currentCount].setOnClickListener(new OptionClick(currentCount));
				title[currentCount].setTextColor(Color.parseColor("#971111"));
				Constants.setFont(title[currentCount],NewMenu.this);
				menuImage[currentCount] = (ImageView) menuRow[i].findViewById(R.id.icon);
				menuImage[currentCount].setImageResource(menuIcons[currentCount]);
				currentCount++;
			}
			// menuRow is indexed by row, not entry, which in grid mode leaves its upper half
			// unfilled.
			mainlayout.addView(menuRow[i]);
		}
	}

	/**
	 * Copies Constants.menuTitles into the side-menu adapter and maps item taps to actions.
	 */
	private void initView() {
		lv = (ListView) findViewById(R.id.lv);
		ArrayList<String> menuname = new ArrayList<String>();
		for (int i = 0; i < Constants.menuTitles.length; i++) {
			menuname.add(Constants.menuTitles[i]);
		}
		MyAdapterSideMenu adp = new MyAdapterSideMenu(this, menuname);
		lv.setAdapter(adp);
		

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mDrawer.closeMenu();

				// Row 0 opens search directly; every other row is shifted down by one before
				// sideMenuClick, so drawer row 1 reaches case 0.
				if (position != 0) {
					sideMenuClick(position - 1);
				} else {

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setClass(NewMenu.this, SearchActivity.class);
					startActivity(intent);

				}

			}
		});
	}

	protected void onResume() {
		super.onResume();

	}

	/**
	 * Closes the screen and then plays the exit transition; the animation method is looked up by
	 * name, and any failure in lookup or invocation is ignored so closing still works.
	 */
	public void back(View v) {
		finish();
		finish();
		try {
			ActivityAnimator ai = new ActivityAnimator();
			Method m = ai.getClass().getMethod("appearBottomRightAnimation",
					Activity.class);
			m.invoke(ai, NewMenu.this);
		} catch (Exception e) {

		}
	}

	/**
	 * Sends the hardware back key through the same close-and-animate path as the back button.
	 */
	public void onBackPressed() {

		back(null);
	}

	private void shake() {
	}

	/**
	 * Side-menu adapter that inflates its own row layout; super gets resource 0 because getView
	 * never uses the default inflation.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String> {
		private final Drawable contactImage;

		public MyAdapterSideMenu(Context context, ArrayList<String> titles) {
			super(context, 0, titles);
			Resources r = context.getResources();
			contactImage = r.getDrawable(R.drawable.iconsmall);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// Reuses a recycled row when the list offers one and only inflates on first display.
			if (view == null) {
				view = LayoutInflater.from(getContext()).inflate(
						R.layout.item_text, null);
			}

			TextView tvTitle = (TextView) view.findViewById(R.id.text1);
			Constants.setFont(tvTitle, NewMenu.this);
			String menu_data = getItem(position).toString();
			tvTitle.setText(menu_data);
			ImageView img = (ImageView) view.findViewById(R.id.icon);
			// Icon is chosen by the same position as the title, so Constants.sideMenuIcons must
			// have at least as many entries as Constants.menuTitles.
			img.setImageResource(Constants.sideMenuIcons[position]);

			return view;
		}

	}

	/**
	 * Click handler bound to one category index at build time, so rebuilt layouts get new handlers
	 * with matching indexes.
	 */
	public class OptionClick implements OnClickListener {
		int position;

		public OptionClick(int position) {
			this.position = position;

		}

		@Override
		public void onClick(View arg0) {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(NewMenu.this, MenuList.class);
			// The category index 0 to 17 travels as "duaid"; request code 100 lets
			// onActivityResult pass exit and home codes back up.
			intent.putExtra("duaid", position);

			startActivityForResult(intent, 100);
			ActivityAnimator ai = new ActivityAnimator();
			try {
				Method m = ai.getClass().getMethod("appearTopLeftAnimation",
						Activity.class);
				m.invoke(ai, NewMenu.this);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Tab handler whose stored index is passed straight to setGrid: 0 builds the grid, 1 the list.
	 */
	public class TabTextClick implements OnClickListener {
		int position;

		public TabTextClick(int position) {
			this.position = position;

		}

		@Override
		public void onClick(View arg0) {
			setGrid(position);

		}
	}

	/**
	 * Carries out side-menu action 0 to 12, where the index is the drawer row minus one; any other
	 * value does nothing.
	 */
	public void sideMenuClick(int position) {

		if (position == 1) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(NewMenu.this, FontChange.class);
			startActivityForResult(intent, 300);

		} else if (position == 0) {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, Tutorials.class);
			startActivityForResult(intent, 300);
		} else if (position == 2) {
			// Opens the page dialog with the last saved page as the value the checkbox can fill
			// in.
			gotoPage(Constants.lastpage);

		} else if (position == 3) {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, Favourite.class);
			startActivityForResult(intent, 100);

		} else if (position == 4) {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, MenuList.class);
			// Uses index 18, one past the last category index 17 that the grid and list pass.
			intent.putExtra("duaid", 18);
			startActivityForResult(intent, 100);
			ActivityAnimator ai = new ActivityAnimator();
			try {
				Method m = ai.getClass().getMethod("appearTopLeftAnimation",
						Activity.class);
				m.invoke(ai, NewMenu.this);
			} catch (Exception e) {

			}
		} else if (position == 5) {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, TasBeeh.class);
			startActivityForResult(intent, 100);
			ActivityAnimator ai = new ActivityAnimator();
			try {
				Method m = ai.getClass().getMethod("appearTopLeftAnimation",
						Activity.class);
				m.invoke(ai, NewMenu.this);
			} catch (Exception e) {

			}
		} else if (position == 7) {
			// Cases 7 and 6 build the same untitled dialog and differ only in the title and body
			// HTML; tapping outside dismisses it.
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.about_new);

			TextView mTitle = (TextView) dialog.findViewById(R.id.title);
			TextView mContent = (TextView) dialog.findViewById(R.id.about_credits);

			Constants.setFont(mTitle, this);
			Constants.setFont(mContent, this);
			
			mTitle.setText(Html.fromHtml("<b><u>About Author</u></b>"));
			mContent.setText(Html.fromHtml(Constants.author_info));
			dialog.setCanceledOnTouchOutside(true);
			
			dialog.show();

		} else if (position == 6) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.about_new);

			TextView mTitle = (TextView) dialog.findViewById(R.id.title);
			TextView mContent = (TextView) dialog.findViewById(R.id.about_credits);

			Constants.setFont(mTitle, this);
			Constants.setFont(mContent, this);
			
			mTitle.setText(Html.fromHtml("<b><u>About Developer</u></b>"));
			mContent.setText(Html
					.fromHtml("<b><u>Name</u></b><br> ExampleStudio<br><br><b><u>Email</u></b><br> support@examplestudio.example<br><br>For any suggestion you can contact us on above mentioned email address<br>"));
			dialog.setCanceledOnTouchOutside(true);
			
			dialog.show();

		} else if (position == 8) {
			// Sends Constants.share_data as plain text to whatever app the user picks.
			Intent sharintent = new Intent(android.content.Intent.ACTION_SEND);
			sharintent.setType("text/plain");
			String shareBody = Constants.share_data;
			sharintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(sharintent);

		} else if (position == 9) {
			// Tries the store app's market scheme first and falls back to the store web page when
			// no app can handle that scheme.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.milaria")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.milaria")));
			}

		} else if (position == 10) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=EXAMPLESTUDIO")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/developer?id=EXAMPLESTUDIO")));
			}

		} else if (position == 11) {

			// Finishes with EXIT_APP so the caller can close too, the same code onActivityResult
			// forwards from child screens.
			setResult(Constants.EXIT_APP);
			finish();
		} else if (position == 12) {

			setResult(Constants.HOME);
			finish();
		}

	}

	/**
	 * Shows a page-entry dialog; pageNO is only used when the checkbox fills the field, otherwise
	 * the typed value decides.
	 */
	public void gotoPage(final int pageNO) {
		final Dialog dialog = new Dialog(NewMenu.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gotopage);
		dialog.show();

		final EditText pageno = (EditText) dialog.findViewById(R.id.pageno);

		TextView mTitle = (TextView) dialog.findViewById(R.id.title);

		TextView pgnotext = (TextView) dialog.findViewById(R.id.pgnotext);

		Constants.setFont(pageno, NewMenu.this);
		Constants.setFont(mTitle, NewMenu.this);
		Constants.setFont(pgnotext, NewMenu.this);

		CheckBox mcheckbox = (CheckBox) dialog.findViewById(R.id.chk);
		Constants.setFont(mcheckbox, NewMenu.this);
		mcheckbox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checking locks the field to the saved page, for example 42, and
						// unchecking clears it so a new number can be typed.
						if (isChecked) {
							pageno.setEnabled(false);
							pageno.setText(pageNO + "");
						} else {
							pageno.setEnabled(true);
							pageno.setText("");
						}

					}
				});

		Button mbtcancel = (Button) dialog.findViewById(R.id.cancel);
		Button mbtnext = (Button) dialog.findViewById(R.id.apply);
		Constants.setFont(mbtcancel, NewMenu.this);
		Constants.setFont(mbtnext, NewMenu.this);

		mbtcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.cancel();
			}
		});

		mbtnext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Blank or whitespace-only input stops here with a prompt and the dialog stays
				// open.
				if (pageno.getText().toString().trim().length() > 0) {
					int pageNoFinal;
					try {
						pageNoFinal = Integer.parseInt(pageno.getText()
								.toString().trim());
					} catch (NumberFormatException e) {
						// out-of-range or malformed input counts as invalid
						pageNoFinal = 0;
					}
					// Only 1 to 497 is accepted; text like "abc" or a number too large for an int
					// parses to 0 and is rejected the same way.
					if (pageNoFinal >= 1 && pageNoFinal <= 497) {
						dialog.cancel();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setClass(NewMenu.this, MainActivity.class);
						// Converts the one-based page to a zero-based position, so entering 12
						// opens MainActivity at position 11.
						intent.putExtra("position", pageNoFinal - 1);

						startActivityForResult(intent, 100);
						ActivityAnimator ai = new ActivityAnimator();
						try {
							Method m = ai
									.getClass()
									.getMethod("appearTopLeftAnimation",
											Activity.class);
							m.invoke(ai,NewMenu.this);
						} catch (Exception e) {

						}

					} else {
						Toast.makeText(getApplicationContext(),
								"Invalid page no", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Please enter page no", Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	/**
	 * Shows a slider that writes each change straight to the system screen brightness setting;
	 * minBr is not read here.
	 */
	public void setBrighness(int minBr) {

		final Dialog dialog = new Dialog(NewMenu.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.brightness);
		dialog.show();
		SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.backlightcontrol);
		final TextView backlightsetting = (TextView) dialog
				.findViewById(R.id.backlightsetting);
		// 255 matches the top of the value range stored for SCREEN_BRIGHTNESS, so slider position
		// and setting map one to one.
		seekBar.setMax(255);
		float curBrightnessValue = 0;
		TextView mTitle = (TextView) dialog.findViewById(R.id.title);
		Constants.setFont(mTitle, NewMenu.this);
		Constants.setFont(backlightsetting, NewMenu.this);

		// Get current brightness value.
		try {
			// When the setting is missing the exception is logged and the slider starts at 0.
			curBrightnessValue = android.provider.Settings.System.getInt(
					getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		int screen_brightness = (int) curBrightnessValue;
		seekBar.setProgress(screen_brightness);
		seekBar.setProgress(screen_brightness);

		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			int progress = 0;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				progress = progresValue;
				// Every move, including programmatic ones, writes the new value at once and
				// updates the number label, so Cancel only closes the dialog and keeps the last
				// value.
				android.provider.Settings.System.putInt(getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS,
						progress);
				
				backlightsetting.setText(seekBar.getProgress() + "");
			}
		});
		Button mbtcancel = (Button) dialog.findViewById(R.id.cancel);
		Constants.setFont(mbtcancel, NewMenu.this);
		mbtcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.cancel();
			}
		});
		// The apply button is hidden, leaving Cancel as the only button that closes the dialog.
		dialog.findViewById(R.id.apply).setVisibility(View.GONE);
		dialog.findViewById(R.id.apply)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

					}
				});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Constants.EXIT_APP) {
			setResult(Constants.EXIT_APP);
			finish();

		} else if (resultCode == Constants.HOME) {

			setResult(Constants.HOME);
			finish();
		}
	}

}

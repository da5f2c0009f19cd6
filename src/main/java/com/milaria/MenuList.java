/*
 * Shows one category of duas as an expandable list read from an XML index, with a slide-out side
 * menu of app-wide actions. onCreate takes the category from the "duaid" extra, which indexes
 * menuTitlles_list, menuIcons and Constants.menuPath in parallel, and builds one row per MyPage
 * entry. Tapping a row either expands its sub-entries, each bound to a page number, or opens the
 * page directly. Every page is opened through MainActivity with a zero-based "position" extra.
 * EXIT_APP and HOME result codes from child screens are passed up through onActivityResult, which
 * finishes this screen with the same code.
 */
package com.milaria;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import animation.ActivityAnimator;

import com.milaria.utils.Constants;
import com.milaria.utils.MyPage;
import com.milaria.utils.XmlReader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

import net.simonvt.menudrawer.MenuDrawer;

public class MenuList extends Activity {
	LinearLayout linear;
	/**
	 * The per-row arrays view, text, arrowtbn, list and transition are all sized to myindex and
	 * share its indexes; ClickView relies on that alignment when it expands and collapses rows.
	 */
	View[] view;
	View[] view1;
	TextView[] text;
	TextView[] menulisttext;
	ImageView[] arrowtbn;
	TransitionDrawable[] transition;
	RelativeLayout[] mla;
	LinearLayout[] list;
	XmlReader reader;
	static int height;
	static int width;
	ImageView img2;
	int galaryPosition = 0;
	Vector titleVec = new Vector();
	Vector indexVec = new Vector();
	ArrayList<MyPage> myindex = new ArrayList<MyPage>();
	TextView index, title;
	ImageView previous, next;
	TextView t2;
	int duaTypeId = 0;

	/**
	 * Header icon chosen by duaTypeId, parallel to menuTitlles_list; both hold 22 entries, so
	 * valid ids run from 0 to 21 and any larger id throws ArrayIndexOutOfBoundsException in
	 * onCreate.
	 */
	int[] menuIcons = new int[] { R.drawable.menu1,
			R.drawable.menu2, R.drawable.menu3, R.drawable.menu4,
			R.drawable.menu5, R.drawable.menu6, R.drawable.menu7,
			R.drawable.menu8, R.drawable.menu9, R.drawable.menu10,
			R.drawable.menu11, R.drawable.menu12, R.drawable.menu13,
			R.drawable.menu14, R.drawable.menu15, R.drawable.menu16,
			R.drawable.menu17, R.drawable.menu18, R.drawable.menu19,
			R.drawable.menu20, R.drawable.menu21, R.drawable.menu22 };
	// / Menu Drawer android
	MenuDrawer mDrawer;

	/**
	 * Header title chosen by duaTypeId; entry 18, for example, is "TAJWEED", which sideMenuClick
	 * opens directly.
	 */
	String[] menuTitlles_list = { "KHAAS DUA’AEN\n",
			"FARISHTON, NABIYON AUR SAH’AABIYON KI DUA’AEN",
			"ISLAAMEE MAHEENAY AUR DIN", "MAUSAM", "ROZAANAH KA MAA’MOOL",
			"ROZAANAH KI I’BAADAT", "SAFAR", "BEEMAARIYON KA E’LAAJ",
			"DUNIYAAWEE ZAROORATEIN", "BANDON KAY H’UQOOQ",
			"SHAR SAY BACHNAA", "MUSHKILON AUR PARAYSHAANIYON KA H’AL",
			"H’IFAAZAT", "AAZMAAISH, RANJ-O-GUM (DEPRESSION) AUR SABR",
			"ZINDAGEE KA SAFAR (SHAADEE SAY MAUT TAK)",
			"HIDAAYAT AUR GUNAAHON KI BAKHSHISH", "AAKHIRAT",
			"DUA’A KI QABOOLIYAT AUR ALLAAH KA SHUKR", "TAJWEED", "H’AMD",
			"DUA'A KI EHMIYAT", "DUA'A KAY AADAAB WA SHARAAIT" };

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is installed, so this has to come
		// before MenuDrawer.attach sets the content view.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The preference handles and editors go into static fields of Constants, where any class
		// can reach them; they are reassigned each time this activity is created.
		Constants.sp_fav = getSharedPreferences(Constants.prefName_fav,
				Context.MODE_PRIVATE);
		Constants.editor_fav = Constants.sp_fav.edit();
		Constants.sp = getSharedPreferences(Constants.prefName,
				Context.MODE_PRIVATE);
		Constants.editor = Constants.sp.edit();

		// Menu drawer android
		mDrawer = MenuDrawer.attach(this);
		// The category layout becomes the drawer's content and sidemenuop its menu; the
		// activity-level findViewById calls below and in initView look up views in both.
		mDrawer.setContentView(R.layout.activity_menu_list);
		mDrawer.setMenuView(R.layout.sidemenuop);

		Bundle bundle = this.getIntent().getExtras();
		// With no extras, or no "duaid" key, duaTypeId stays 0 and the first category is shown.
		if (bundle != null) {
			duaTypeId = bundle.getInt("duaid");
		}

		this.linear = (LinearLayout) this.findViewById(R.id.linear);
		this.t2 = (TextView) this.findViewById(R.id.t2);
		this.img2 = (ImageView) this.findViewById(R.id.img2);

		t2.setText(menuTitlles_list[duaTypeId]);
		Constants.setFont(t2, MenuList.this);
		img2.setImageResource(menuIcons[duaTypeId]);

		reader = new XmlReader();
		// readXml may return null, in which case the else branch shows a toast and the list stays
		// empty.
		this.myindex = reader.readXml(MenuList.this,
				Constants.menuPath[duaTypeId]);

		if (myindex != null) {
			linear.removeAllViews();
			text = new TextView[myindex.size()];
			view = new View[myindex.size()];
			arrowtbn = new ImageView[myindex.size()];
			list = new LinearLayout[myindex.size()];
			transition = new TransitionDrawable[myindex.size()];
			for (int i = 0; i < myindex.size(); i++) {
				MyPage mainindex = myindex.get(i);
				// Each row gets its own ClickView bound to index i, which reads that row's MyPage
				// immediately.
				view[i] = View.inflate(MenuList.this, R.layout.listrow, null);
				view[i].setOnClickListener(new ClickView(i));
				text[i] = (TextView) view[i].findViewById(R.id.text);
				arrowtbn[i] = (ImageView) view[i].findViewById(R.id.icons);
				Constants.setFont(text[i], MenuList.this);

				Resources res = getResources();
				Drawable drawable[] = new Drawable[2];
				drawable[0] = res.getDrawable(R.drawable.minus1);
				drawable[1] = res.getDrawable(R.drawable.plus);
				// The arrow fades from minus1 (layer 0) to plus (layer 1) over 100 ms, so each row
				// starts out showing the collapsed sign.
				transition[i] = new TransitionDrawable(drawable);
				arrowtbn[i].setImageDrawable(transition[i]);
				transition[i].startTransition(100);
				text[i].setText(mainindex.name);
				list[i] = (LinearLayout) view[i].findViewById(R.id.listView);
				// Child rows are added only when the row is expanded and are removed again on
				// collapse.
				list[i].setVisibility(View.GONE);
				linear.addView(view[i]);

			}
		} else {
			Constants.showCustomeToast(MenuList.this,
					"Sorry failed to commit requiest");
		}

		// / menu drawer initialize
		initView();

		// The header icon opens the side drawer.
		findViewById(R.id.iv_icon).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDrawer.openMenu();

					}
				});
	}

	/**
	 * Menu drawer
	 * */
	private void initView() {
		// Side menu rows come straight from Constants.menuTitles; row 0 is search, and the rest
		// are shifted by one before reaching sideMenuClick.
		ListView list = (ListView) findViewById(R.id.lv);

		ArrayList<String> titleList = new ArrayList<String>();
		for (int i = 0; i < Constants.menuTitles.length; i++) {
			titleList.add(Constants.menuTitles[i]);
		}
		list.setAdapter(new MyAdapterSideMenu(this, titleList));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int pos,
					long id) {
				mDrawer.closeMenu();
				// Row n other than 0 calls sideMenuClick(n - 1); row 4, for example, becomes
				// position 3 and opens Favourite.
				if (pos != 0) {
					sideMenuClick(pos - 1);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setClass(MenuList.this, SearchActivity.class);
					startActivity(intent);

				}

			}
		});
	}

	/**
	 * Accordion handler for one top-level row. It reads the entry's subname and page string at
	 * construction; a '|' in subname marks several sub-entries whose names and one-based page
	 * numbers are '|'-separated in the same order.
	 */
	public class ClickView implements OnClickListener {
		int position;
		public String name, subname, pageno;
		MyPage mypage;

		public ClickView(int pos) {
			this.position = pos;
			mypage = myindex.get(position);
			name = mypage.getName();
			subname = mypage.getSubname();
			pageno = mypage.getPages();
		}

		@Override
		public void onClick(View v) {
			// Tapping an expanded row collapses it and drops its child views.
			if (list[position].getVisibility() == View.VISIBLE) {
				arrowtbn[position].setImageResource(R.drawable.plus);
				list[position].setVisibility(View.GONE);
				list[position].removeAllViews();
			} else {

				// Expanding a row first collapses every other row, so at most one row is open at a
				// time.
				for (int i = 0; i < myindex.size(); i++) {

					if (i != position) {
						arrowtbn[i].setImageResource(R.drawable.plus);
						list[i].setVisibility(View.GONE);
						list[i].removeAllViews();
					} else {
						// For subname "A|B" with pages "12|30", two child rows are built; they
						// open zero-based pages 11 and 29 through ClickView2.
						if (subname.contains("|")) {
							arrowtbn[i].setImageResource(R.drawable.minus1);
							String[] arr1 = subname.split("\\|");
							String[] arr2 = pageno.split("\\|");

							transition[i].startTransition(100);
							list[i].setVisibility(View.VISIBLE);
							list[i].removeAllViews();
							// These fields are replaced on every expand, so they only ever hold
							// the children of the most recently expanded row.
							menulisttext = new TextView[arr1.length];
							view1 = new View[arr1.length];
							mla = new RelativeLayout[arr1.length];
							for (int j = 0; j < arr1.length; j++) {

								view1[j] = View.inflate(MenuList.this,
										R.layout.menulistrow, null);
								view1[j].setOnClickListener(new ClickView2(
										Integer.parseInt(arr2[j])));
								menulisttext[j] = (TextView) view1[j]
										.findViewById(R.id.menulisttext);
								menulisttext[j].setText(arr1[j]);

								Constants.setFont(menulisttext[j],
										MenuList.this);
								list[i].addView(view1[j]);
							}

						} else {
							// An entry without '|' does not expand and opens its page directly;
							// pages "7" becomes resetPage(6). pageno must hold a plain integer
							// here.
							resetPage(Integer.parseInt(pageno) - 1);
						}

					}
				}
			}
		}
	}

	/**
	 * Holds a one-based page number and converts it to the zero-based index resetPage expects.
	 */
	public class ClickView2 implements OnClickListener {
		int position;

		public ClickView2(int pos) {
			this.position = pos;

		}

		@Override
		public void onClick(View v) {
			resetPage(position - 1);
		}
	}

	/**
	 * pagenum is zero-based. Request code 100 routes MainActivity's result back to
	 * onActivityResult. The animation method is looked up by name through reflection, and any
	 * exception is ignored, so the page still opens without the transition.
	 */
	public void resetPage(int pagenum) {
		Intent intent1 = new Intent(Intent.ACTION_VIEW);
		intent1.setClass(MenuList.this, MainActivity.class);
		intent1.putExtra("position", pagenum);
		startActivityForResult(intent1, 100);
		ActivityAnimator animator = new ActivityAnimator();

		try {
			Method method = animator.getClass().getMethod(
					"appearTopLeftAnimation", Activity.class);
			method.invoke(animator, MenuList.this);
		} catch (Exception e) {

		}
	}

	/**
	 * Finishes first and then tries the exit animation by reflection; if the lookup or call fails,
	 * the screen still closes.
	 */
	public void back(View v) {
		finish();
		try {
			ActivityAnimator animator = new ActivityAnimator();
			Method method = animator.getClass().getMethod(
					"appearBottomRightAnimation", Activity.class);
			method.invoke(animator, MenuList.this);
		} catch (Exception e) {

		}
	}

	/**
	 * super is not called, so the back key closes the screen only through back(), with its
	 * animation.
	 */
	public void onBackPressed() {
		back(null);
	}

	/**
	 * Handles side menu positions 0 to 12, already shifted past the search row; any other value
	 * does nothing. Request codes 100 and 300 make no difference, because onActivityResult checks
	 * only the result code.
	 */
	public void sideMenuClick(int position) {

		if (position == 1) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(MenuList.this, FontChange.class);
			startActivityForResult(intent, 300);
		} else if (position == 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(MenuList.this, Tutorials.class);
			startActivityForResult(intent, 300);
		}

		else if (position == 2) {
			// Opens the go-to-page dialog, with Constants.lastpage offered as the last-read page.
			gotoPage(Constants.lastpage);
		}

		else if (position == 3) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(MenuList.this, Favourite.class);
			startActivityForResult(intent, 100);
		}

		else if (position == 4) {
			// Opens another instance of this screen on top of this one, for category 18 (the
			// TAJWEED title and menu19 icon).
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setClass(MenuList.this, MenuList.class);
			i.putExtra("duaid", 18);
			startActivityForResult(i, 100);
			ActivityAnimator animator = new ActivityAnimator();

			try {
				Method method = animator.getClass().getMethod(
						"appearTopLeftAnimation", Activity.class);
				method.invoke(animator, MenuList.this);
			} catch (Exception e) {

			}
		}

		else if (position == 5) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setClass(MenuList.this, TasBeeh.class);
			startActivityForResult(i, 100);
			ActivityAnimator animator = new ActivityAnimator();

			try {
				Method method = animator.getClass().getMethod(
						"appearTopLeftAnimation", Activity.class);
				method.invoke(animator, MenuList.this);
			} catch (Exception e) {

			}
		}
		else if (position == 7) {
			// Positions 7 and 6 share the about_new dialog layout; this one fills it from
			// Constants.author_info as HTML.
			final Dialog dialog = new Dialog(MenuList.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.about_new);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			TextView about_credits = (TextView) dialog
					.findViewById(R.id.about_credits);
			Constants.setFont(title, MenuList.this);
			Constants.setFont(about_credits, MenuList.this);
			title.setText(Html.fromHtml("<b><u>About Author</u></b>"));
			about_credits.setText(Html.fromHtml(Constants.author_info));
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();

		} else if (position == 6) {
			// Same dialog as position 7, but with fixed HTML text; a tap outside closes it.
			final Dialog dialog = new Dialog(MenuList.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.about_new);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			TextView about_credits = (TextView) dialog
					.findViewById(R.id.about_credits);
			Constants.setFont(title, MenuList.this);
			Constants.setFont(about_credits, MenuList.this);
			title.setText(Html.fromHtml("<b><u>About Developer</u></b>"));
			about_credits
					.setText(Html
							.fromHtml("<b><u>Name</u></b><br> ExampleAppMaker<br><br><b><u>Email</u></b><br> contact@exampleappmaker.example<br><br>For any suggestion you can contact us on above mentioned email address<br>"));

			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else if (position == 8) {

			// Sends Constants.share_data as plain text to whichever app handles ACTION_SEND.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.share_data);
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}

		else if (position == 9) {

			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.milaria")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.milaria")));
			}
		}

		else if (position == 10) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=EXAMPLEAPPMAKER")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/developer?id=EXAMPLEAPPMAKER")));
			}
		}

		else if (position == 11) {
			// The parent screen receives EXIT_APP; a parent that is itself a MenuList passes it
			// further up through onActivityResult.
			setResult(Constants.EXIT_APP);
			this.finish();
		}

		else if (position == 12) {
			setResult(Constants.HOME);
			this.finish();
		}
	}

	/**
	 * position is the one-based page put into the field when the "last page" box is ticked.
	 */
	public void gotoPage(final int position) {
		final Dialog dialog = new Dialog(MenuList.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gotopage);
		dialog.show();

		final EditText pageno = (EditText) dialog.findViewById(R.id.pageno);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		TextView pgnotext = (TextView) dialog.findViewById(R.id.pgnotext);
		Constants.setFont(pageno, MenuList.this);
		Constants.setFont(title, MenuList.this);
		Constants.setFont(pgnotext, MenuList.this);
		CheckBox lastpage = (CheckBox) dialog.findViewById(R.id.chk);
		Constants.setFont(lastpage, MenuList.this);
		lastpage.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// A ticked box locks the field to the last page; unticking clears it for manual
				// entry.
				if (isChecked) {
					pageno.setEnabled(false);
					pageno.setText(position + "");
				} else {
					pageno.setEnabled(true);
					pageno.setText("");
				}
			}
		});

		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		Button apply = (Button) dialog.findViewById(R.id.apply);
		Constants.setFont(cancel, MenuList.this);
		Constants.setFont(apply, MenuList.this);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty input gets "Please enter page no". Otherwise the text must parse to a page
				// from 1 to 497: "25" starts MainActivity with position 24, while "0" or "600"
				// gets "Invalid page no".
				if (pageno.getText().toString().trim().length() > 0) {
					int pageno2;
					try {
						pageno2 = Integer.parseInt(pageno.getText().toString()
								.trim());
					} catch (NumberFormatException e) {
						// text that is not a number, or too long for an int, is an invalid page
						pageno2 = 0;
					}
					if (pageno2 >= 1 && pageno2 <= 497) {
						dialog.cancel();
						Intent intent1 = new Intent(Intent.ACTION_VIEW);
						intent1.setClass(MenuList.this, MainActivity.class);
						intent1.putExtra("position", (pageno2 - 1));
						startActivityForResult(intent1, 100);
						ActivityAnimator animator = new ActivityAnimator();
						try {
							Method method = animator.getClass().getMethod(
									"appearTopLeftAnimation", Activity.class);
							method.invoke(animator, MenuList.this);
						} catch (Exception e) {

						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Invalid page no", Toast.LENGTH_LONG).show();
					}
				} else
					Toast.makeText(getApplicationContext(),
							"Please enter page no", Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Binds a seek bar to the system brightness on a 0 to 255 scale. Each change is written to
	 * Settings.System at once, which needs the WRITE_SETTINGS permission, so the apply button is
	 * hidden; cancel only closes the dialog and leaves the last value in place.
	 */
	public void setBrighness(int brightness) {
		final Dialog dialog = new Dialog(MenuList.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.brightness);
		dialog.show();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.backlightcontrol);
		final TextView backlightsetting = (TextView) dialog
				.findViewById(R.id.backlightsetting);
		seek.setMax(255);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		Constants.setFont(title, MenuList.this);
		Constants.setFont(backlightsetting, MenuList.this);

		// If the brightness setting is missing, the bar starts at 0.
		int brightness2 = 0;
		try {
			brightness2 = android.provider.Settings.System.getInt(
					getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
		} catch (SettingNotFoundException e2) {
			e2.printStackTrace();
		}
		seek.setProgress(brightness2);
		seek.setProgress(brightness2);
		seek.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			int progress = 0;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				progress = progresValue;
				android.provider.Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS, progress);
				backlightsetting.setText(seekBar.getProgress() + "");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		Button btn = (Button) dialog.findViewById(R.id.cancel);
		Constants.setFont(btn, MenuList.this);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.findViewById(R.id.apply).setVisibility(View.GONE);
		dialog.findViewById(R.id.apply).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});

	}

	/**
	 * Only the result code matters: EXIT_APP and HOME are passed up and close this screen, while
	 * anything else, such as RESULT_CANCELED from a plain back, keeps it open.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Constants.EXIT_APP) {

			setResult(Constants.EXIT_APP);
			this.finish();
		} else if (resultCode == Constants.HOME) {
			setResult(Constants.HOME);
			this.finish();
		}
	}

	/**
	 * Side menu rows reuse recycled views; the icon at position n comes from
	 * Constants.sideMenuIcons[n], which must be at least as long as Constants.menuTitles.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String> {

		private final Drawable contactImage;

		public MyAdapterSideMenu(Context context, ArrayList<String> items) {
			super(context, 0, items);
			Resources res = context.getResources();
			contactImage = res.getDrawable(R.drawable.iconsmall);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_text, null);
			}

			TextView textView = (TextView) convertView.findViewById(R.id.text1);
			Constants.setFont(textView, MenuList.this);
			textView.setText(getItem(position).toString());
			Constants.setFont(textView, getApplicationContext());

			ImageView imageview = (ImageView) convertView
					.findViewById(R.id.icon);
			imageview.setImageResource(Constants.sideMenuIcons[position]);

			return convertView;
		}

	}
}

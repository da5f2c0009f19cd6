/*
 * Shows a search screen inside a sliding side menu and lists matching entries from a raw XML
 * resource, with the typed text highlighted in yellow. A tap on a result either opens its page in
 * MainActivity or expands a list of sub-entries, each tied to its own page number. The side menu
 * sends the user to other screens or dialogs, or ends this screen with a result code. Results from
 * child screens are passed back up the same way, so an exit or home request closes every screen in
 * the chain.
 */
package com.milaria;

import static com.milaria.utils.Constants.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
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

public class SearchActivity extends Activity {

	LinearLayout linear;
	TextView t2;
	ImageView img2;
	TextView title, index;
	ImageView next, previous;

	/**
	 * Parallel per-result arrays: index i in text, arrowtbn, view, list and transition all belong
	 * to myindex entry i and are rebuilt by each search; menulisttext, view1 and mla hold only the
	 * sub-rows of the one expanded result.
	 */
	TextView[] text, menulisttext;
	ImageView[] arrowtbn;
	View[] view, view1;
	TransitionDrawable[] transition;

	XmlReader reader;

	int galaryPosition = 0;
	Vector titleVec = new Vector();
	Vector indexVec = new Vector();

	/**
	 * Current search results; ClickView looks entries up by position, so this list must stay in
	 * step with the arrays above.
	 */
	ArrayList<MyPage> myindex = new ArrayList<MyPage>();

	/**
	 * Scratch values shared by the highlighting loops in setSearchData and ClickView; they are
	 * overwritten on every use.
	 */
	String temp, match;
	Spannable str1;

	static int height, width;
	int duaTypeId = 0, j = 0;

	RelativeLayout rel1;
	LinearLayout[] list;
	RelativeLayout[] mla;

	MenuDrawer mDrawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Opens both preference stores into the shared editors from Constants, which the side menu
		// actions use.
		sp_fav = getSharedPreferences(prefName_fav, MODE_PRIVATE);
		editor_fav = sp_fav.edit();
		sp = getSharedPreferences(prefName, MODE_PRIVATE);
		editor = sp.edit();
		// The content and menu layouts are attached here, before any findViewById call below,
		// because the ids looked up next live in those two layouts.
		mDrawer = MenuDrawer.attach(this);
		mDrawer.setContentView(R.layout.activity_search);
		mDrawer.setMenuView(R.layout.sidemenuop);

		linear = (LinearLayout) findViewById(R.id.linear);
		t2 = (TextView) findViewById(R.id.t2);
		img2 = (ImageView) findViewById(R.id.img2);
		t2.setText("Search Result");
		setFont(t2, this);

		initView();
		findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDrawer.openMenu();
			}
		});

		search = (EditText) findViewById(R.id.searchbar);
		setFont(search, this);
		submit = (Button) findViewById(R.id.submit);
		setFont(submit, this);
		submit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String name = search.getText().toString().trim();
				// Input shorter than three characters after trimming is ignored without any
				// message.
				if (name != null && name.trim().length() >= 3) {
					setSearchData(name);
				}
			}
		});

	}

	EditText search;
	Button submit;

	/**
	 * Clears the result area, loads the entries that match pfx and builds one collapsible row per
	 * entry, with every case-insensitive occurrence of pfx highlighted.
	 */
	public void setSearchData(String pfx) {
		linear.removeAllViews();
		reader = new XmlReader();
		// A null or empty result takes the "No result found" branch below.
		myindex = reader.readXml_1(this, R.raw.search, pfx);

		if (myindex != null && myindex.size() > 0) {
			MyPage mp;
			linear.removeAllViews();
			text = new TextView[myindex.size()];
			view = new View[myindex.size()];
			arrowtbn = new ImageView[myindex.size()];
			list = new LinearLayout[myindex.size()];
			transition = new TransitionDrawable[myindex.size()];
			for (int i = 0; i < myindex.size(); i++) {
				mp = myindex.get(i);
				// ClickView reads myindex.get(i) in its constructor, so myindex must already hold
				// the new results when this loop runs.
				view[i] = View.inflate(this, R.layout.listrow, null);
				view[i].setOnClickListener(new ClickView(i));

				text[i] = (TextView) view[i].findViewById(R.id.text);
				arrowtbn[i] = (ImageView) view[i].findViewById(R.id.icons);
				setFont(text[i], this);

				Resources res = getResources();

				Drawable[] layers = new Drawable[2];
				layers[0] = res.getDrawable(R.drawable.minus1);
				layers[1] = res.getDrawable(R.drawable.plus);

				// The drawable has the minus image as layer 0 and the plus image as layer 1;
				// starting the transition fades to the plus image over 100 ms, so every row starts
				// out showing the collapsed sign.
				transition[i] = new TransitionDrawable(layers);
				arrowtbn[i].setImageDrawable(transition[i]);
				transition[i].startTransition(100);

				// SPANNABLE lets getText be cast to Spannable below, so background spans can be
				// added in place.
				text[i].setText(mp.name.toString(), TextView.BufferType.SPANNABLE);
				j = 0;
				// Both strings are upper-cased so matching ignores case. For example, with the
				// name "Dua for rain" and the prefix "rain", a match is found at 8 and highlighted
				// from 8 to 12; j moves to 12, indexOf then returns -1 and the loop ends.
				temp = mp.name.toString().toUpperCase();
				match = pfx.toUpperCase();
				// highlight the occurrences of the search text in yellow
				while ((j = temp.indexOf(match, j)) >= 0) {
					str1 = (Spannable) text[i].getText();
					str1.setSpan(new BackgroundColorSpan(Color.YELLOW), j, j + match.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// Moving past the whole match means overlapping matches are not highlighted
					// twice and the loop always advances.
					j += match.length();
				}

				list[i] = (LinearLayout) view[i].findViewById(R.id.listView);
				// Sub-entries stay hidden until the row is tapped.
				list[i].setVisibility(LinearLayout.GONE);
				linear.addView(view[i]);
			}
		} else {
			showCustomeToast(this, "No result found");
		}
	}

	/**
	 * Fills the side menu from menuTitles. List row 0 is this search screen, so every other row is
	 * shifted down by one before it reaches sideMenuClick.
	 */
	private void initView() {
		ListView lv = (ListView) findViewById(R.id.lv);
		ArrayList<String> values = new ArrayList<String>();
		for (int i = 0; i < menuTitles.length; i++) {
			values.add(menuTitles[i]);
		}
		lv.setAdapter(new MyAdapterSideMenu(this, values));
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				mDrawer.closeMenu();
				// For example, list row 3 calls sideMenuClick(2), which opens the go-to-page
				// dialog.
				if (position != 0) {
					sideMenuClick(position - 1);
				} else {
					showCustomeToast(SearchActivity.this, "Already on search screen");
				}

			}
		});
	}

	/**
	 * Click handler for one result row. A tap on an open row collapses it; a tap on a closed row
	 * collapses all the others, then either expands the row's sub-entries or opens its single
	 * page.
	 */
	public class ClickView implements View.OnClickListener {
		int position;
		MyPage mypage;
		public String name, subname, pageno;

		public ClickView(int position) {
			this.position = position;
			// The entry's data is copied when the listener is created, at the time the row is
			// built.
			mypage = myindex.get(position);
			name = mypage.getName();
			subname = mypage.getSubname();
			pageno = mypage.getPages();
		}

		public void onClick(View v) {

			if (list[position].getVisibility() == LinearLayout.VISIBLE) {
				arrowtbn[position].setImageResource(R.drawable.plus);
				list[position].setVisibility(LinearLayout.GONE);
				list[position].removeAllViews();
			} else {
				// Accordion behaviour: every other row is reset to the plus image and emptied, so
				// at most one row is expanded at a time.
				for (int i = 0; i < myindex.size(); i++) {
					if (i != position) {
						arrowtbn[i].setImageResource(R.drawable.plus);
						list[i].setVisibility(LinearLayout.GONE);
						list[i].removeAllViews();
					} else {
						// A "|" marks several sub-entries; pageno holds as many "|"-separated page
						// numbers, in the same order, which are paired with the names by index.
						if (subname.contains("|")) {
							arrowtbn[i].setImageResource(R.drawable.minus1);
							String str[] = subname.split("\\|");
							String pno[] = pageno.split("\\|");

							transition[i].startTransition(100);
							list[i].setVisibility(LinearLayout.VISIBLE);
							list[i].removeAllViews();
							menulisttext = new TextView[str.length];
							view1 = new View[str.length];
							mla = new RelativeLayout[str.length];

							for (int j = 0; j < str.length; j++) {
								view1[j] = View.inflate(SearchActivity.this, R.layout.menulistrow, null);
								// Each sub-row carries its own 1-based page number. For example,
								// with pageno "12|45", tapping the second sub-row opens position
								// 44.
								view1[j].setOnClickListener(new ClickView2(Integer.parseInt(pno[j])));
								menulisttext[j] = (TextView) view1[j].findViewById(R.id.menulisttext);
								menulisttext[j].setText(" " + str[j], TextView.BufferType.SPANNABLE);
								// The leading space matches the one added to the displayed text,
								// so the match indices line up with the spans.
								temp = " " + str[j].toUpperCase();
								// The search box is read at tap time to find the text to
								// highlight.
								match = search.getText().toString().toUpperCase();
								int k = 0;
								while ((k = temp.indexOf(match, k)) > 0) {
									str1 = (Spannable) menulisttext[j].getText();
									str1.setSpan(new BackgroundColorSpan(Color.YELLOW), k, k + match.length(),
											Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
									k += match.length();
								}
								setFont(menulisttext[j], SearchActivity.this);

								list[i].addView(view1[j]);
							}
						} else {
							// A single entry opens its page directly, turning the 1-based page
							// number into a 0-based position.
							resetPage(Integer.parseInt(pageno) - 1);
						}
					}
				}

			}
		}
	}

	/**
	 * Click handler for a sub-entry row; it holds a 1-based page number.
	 */
	public class ClickView2 implements View.OnClickListener {
		int position;

		public ClickView2(int position) {
			this.position = position;
		}

		public void onClick(View v) {
			resetPage(position - 1);
		}
	}

	/**
	 * Opens MainActivity at a 0-based page position. Request code 100 sends MainActivity's result
	 * code back through onActivityResult.
	 */
	public void resetPage(int position) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, MainActivity.class);
		intent.putExtra("position", position);
		startActivityForResult(intent, 100);
		ActivityAnimator n = new ActivityAnimator();
		// The animation is looked up by name through reflection; any failure is ignored, because
		// the page has already been started.
		try {
			Method method = n.getClass().getMethod("appearTopLeftAnimation", Activity.class);
			method.invoke(n, this);
		} catch (Exception e) {

		}
	}

	/**
	 * Closes this screen, then runs the exit animation through reflection, ignoring any failure.
	 */
	public void back(View v) {
		finish();
		try {
			ActivityAnimator n = new ActivityAnimator();
			Method method = n.getClass().getMethod("appearBottomRightAnimation", Activity.class);
			method.invoke(n, this);
		} catch (Exception e) {

		}
	}

	public void onBackPressed() {
		back(null);
	}

	/**
	 * Receives the side menu row minus one. Depending on the index, it opens another screen, shows
	 * a dialog, shares text, opens the store, or ends this screen with a result code.
	 */
	public void sideMenuClick(int position) {

		if (position == 1) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, FontChange.class);
			startActivityForResult(intent, 300);
		} else if (position == 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, Tutorials.class);
			startActivityForResult(intent, 300);
		} else if (position == 2) {
			// lastpage is loaded from preferences by Splash and is offered as the page to jump to.
			gotoPage(lastpage);
		} else if (position == 3) {
			setBrighness(0);
		} else if (position == 4) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, Favourite.class);
			startActivityForResult(intent, 100);
		} else if (position == 5) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, MenuList.class);
			// duaid 18 is passed as given to choose the list that MenuList shows.
			intent.putExtra("duaid", 18);
			startActivityForResult(intent, 100);
			ActivityAnimator n = new ActivityAnimator();
			try {
				Method method = n.getClass().getMethod("appearTopLeftAnimation", Activity.class);
				method.invoke(n, this);
			} catch (Exception e) {

			}
		} else if (position == 6) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(this, TasBeeh.class);
			startActivityForResult(intent, 100);
			ActivityAnimator n = new ActivityAnimator();
			try {
				Method method = n.getClass().getMethod("appearTopLeftAnimation", Activity.class);
				method.invoke(n, this);
			} catch (Exception e) {

			}
		} else if (position == 8) {
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.about_new);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			TextView about_credits = (TextView) dialog.findViewById(R.id.about_credits);
			setFont(title, this);
			setFont(about_credits, this);

			title.setText(Html.fromHtml("<b><u>About Author</u></b>"));
			about_credits.setText(Html.fromHtml(author_info));

			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else if (position == 7) {
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.about_new);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			TextView about_credits = (TextView) dialog.findViewById(R.id.about_credits);
			setFont(title, this);
			setFont(about_credits, this);

			title.setText(Html.fromHtml("<b><u>About Developer</u></b>"));
			String dev_info = "<b><u>Name</u></b><br> Nimbus Studio<br><br>" + "<b><u>Email</u></b><br>"
					+ " contact@nimbusstudio.example<br><br>"
					+ "For any suggestion you can contact us on above mentioned email address<br>";

			about_credits.setText(Html.fromHtml(dev_info));

			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else if (position == 9) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			// Add data to the intent, the receiving app will decide what to do
			// with it.
			share.putExtra(Intent.EXTRA_TEXT, share_data);
			startActivity(share);
		} else if (position == 10) {
			try {
				// The market: scheme is tried first; if no app handles it, the same page opens on
				// the web.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.milaria")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=com.milaria")));
			}
		} else if (position == 11) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=NIMBUSSTUDIO")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/developer?id=NIMBUSSTUDIO")));
			}
		} else if (position == 12) {
			// The result code is returned to the caller, whose onActivityResult passes it further
			// up the chain.
			setResult(Constants.EXIT_APP);
			finish();
		} else if (position == 13) {
			setResult(Constants.HOME);
			finish();
		}

	}

	/**
	 * Shows a dialog that opens a typed page number in MainActivity. The checkbox fills in pageNO
	 * instead.
	 */
	public void gotoPage(final int pageNO) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gotopage);
		dialog.show();

		final EditText pageno = (EditText) dialog.findViewById(R.id.pageno);
		final TextView title = (TextView) dialog.findViewById(R.id.title);
		TextView pgnotext = (TextView) dialog.findViewById(R.id.pgnotext);
		setFont(pageno, this);
		setFont(title, this);
		setFont(pgnotext, this);
		CheckBox chk = (CheckBox) dialog.findViewById(R.id.chk);
		setFont(chk, this);
		// When checked, the field is locked to pageNO; when unchecked, it is unlocked and cleared,
		// so the user must type a page.
		chk.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					pageno.setEnabled(false);
					pageno.setText(pageNO + "");

				} else {
					pageno.setEnabled(true);
					pageno.setText("");
				}
			}
		});
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		Button apply = (Button) dialog.findViewById(R.id.apply);
		setFont(cancel, this);
		setFont(apply, this);

		OnClickListener listener = new OnClickListener() {
			public void onClick(View v) {
				if (v.getId() == R.id.cancel) {
					dialog.cancel();
				} else if (v.getId() == R.id.apply) {

					if (pageno.getText().toString().trim().length() > 0) {
						int pno;
						try {
							pno = Integer.parseInt(pageno.getText().toString().trim());
						} catch (NumberFormatException e) {
							pno = 0;
						}
						// Valid pages run from 1 to 497. Input that is not a number, or too long
						// to be an int, counts as 0 and so as an invalid page.
						if (pno >= 1 && pno <= 497) {
							dialog.cancel();
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setClass(SearchActivity.this, MainActivity.class);
							// The page number entered is 1-based, while MainActivity receives a
							// 0-based position.
							intent.putExtra("position", pno - 1);
							startActivityForResult(intent, 100);
							ActivityAnimator n = new ActivityAnimator();
							try {
								Method method = n.getClass().getMethod("appearTopLeftAnimation",
										Activity.class);
								method.invoke(n, SearchActivity.this);
							} catch (Exception e) {

							}
						} else {
							Toast.makeText(getApplicationContext(), "Invalid page no", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Please enter page no", Toast.LENGTH_LONG)
								.show();
					}
				}
			}
		};
		cancel.setOnClickListener(listener);
		apply.setOnClickListener(listener);
	}

	/**
	 * Shows a slider bound to the system screen brightness. Each move writes the new value
	 * straight to system settings, and the dialog has nothing to undo it.
	 */
	public void setBrighness(int i) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.brightness);
		dialog.show();

		final SeekBar backlightcontrol = (SeekBar) dialog.findViewById(R.id.backlightcontrol);
		final TextView progr = (TextView) dialog.findViewById(R.id.backlightsetting);
		// The 0 to 255 range matches the values stored in the system brightness setting.
		backlightcontrol.setMax(255);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		setFont(title, this);
		setFont(progr, this);
		float curBrightnessValue = 0;
		int screen_brightness = 0;
		// If the setting does not exist, the slider starts at 0.
		try {
			curBrightnessValue = android.provider.Settings.System.getInt(getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e1) {

			e1.printStackTrace();
		}

		screen_brightness = (int) curBrightnessValue;
		backlightcontrol.setProgress(screen_brightness);
		backlightcontrol.setProgress(screen_brightness);

		backlightcontrol.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			int progress = 0;

			// Called for every change, including the setProgress calls made after this listener is
			// attached; each call writes the value and shows it as a number.
			public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
				progress = progresValue;
				android.provider.Settings.System.putInt(getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS, progress);
				progr.setText(seekBar.getProgress() + "");
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		setFont(cancel, this);
		OnClickListener listener = new OnClickListener() {
			public void onClick(View v) {
				if (v.getId() == R.id.cancel) {
					dialog.cancel();
				}
			}
		};
		cancel.setOnClickListener(listener);

		Button apply = (Button) dialog.findViewById(R.id.apply);
		// The apply button is hidden because changes already take effect while sliding; cancel
		// only closes the dialog.
		apply.setVisibility(View.GONE);
		apply.setOnClickListener(listener);
	}

	/**
	 * Side menu adapter that shows each title with the icon at the same index in sideMenuIcons.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String> {
		private final Drawable contactImage;

		public MyAdapterSideMenu(Context context, ArrayList<String> values) {
			super(context, 0, values);
			contactImage = context.getResources().getDrawable(R.drawable.iconsmall);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View contactView = convertView;
			// Recycled row views are reused; only their text and icon are replaced.
			if (contactView == null) {
				contactView = LayoutInflater.from(getContext()).inflate(R.layout.item_text, null);
			}

			TextView text1 = (TextView) contactView.findViewById(R.id.text1);
			setFont(text1, SearchActivity.this);
			String str = getItem(position).toString();
			text1.setText(str);
			setFont(text1, getApplicationContext());
			ImageView icon = (ImageView) contactView.findViewById(R.id.icon);
			// sideMenuIcons needs at least as many entries as menuTitles, or this lookup goes out
			// of bounds.
			icon.setImageResource(sideMenuIcons[position]);
			return contactView;
		}
	}

	/**
	 * Unwinds the screen stack: an exit or home result from a child closes this screen with the
	 * same code, so the request reaches the screen below.
	 */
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

/*
 * Shows the user's saved favourites as a tappable list inside a side-menu drawer, and sends each
 * choice on to another screen. onCreate reads every entry of the favourites preferences, where
 * each key is a page-number string and each value a title. It builds one MyPage per entry and
 * inflates one row per page. Tapping a row opens MainActivity at that page, while tapping the
 * row's icon asks to delete the entry and then relaunches this screen. Drawer choices go to
 * sideMenuClick, and onActivityResult passes EXIT_APP and HOME results from any child on to this
 * activity's own caller, so a chain of screens can close together.
 */
package com.milaria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import animation.ActivityAnimator;

import com.milaria.utils.Constants;
import com.milaria.utils.MyPage;
import com.milaria.utils.XmlReader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import net.simonvt.menudrawer.MenuDrawer;

public class Favourite extends Activity
{
	int galaryPosition=0;
	Vector titleVec = new Vector();
	Vector indexVec = new Vector();
	/**
	 * One MyPage per favourite, in the order the preferences map was iterated. The row index, the
	 * click-listener position and the per-row arrays below all use the same index into this list.
	 */
	ArrayList<MyPage> myindex = new ArrayList<MyPage>();
	/**
	 * Index into menuTitlles_list and menuIcons, taken from the "duaid" extra. Both arrays hold 22
	 * entries, so the extra must be 0 to 21. It stays 0 when the intent has no extras.
	 */
	int duaTypeId = 0;
	
	LinearLayout linear;
	/**
	 * text, view, arrowtbn, list and transition are parallel arrays sized to myindex in onCreate,
	 * with one slot per row.
	 */
	TextView[] text;
	View[] view;
	View[] view1;
	ImageView[] arrowtbn;
	LinearLayout[] list;
	TextView title;
	TextView index;
	TextView[] menulisttext;
	RelativeLayout[] mla;
	RelativeLayout rel1;
	ImageView next;
	ImageView previous;
	XmlReader reader;
	
	TransitionDrawable[] transition;
	TextView t2;
	ImageView img2;
	

	/**
	 * Filled together in onCreate: files holds each key parsed as an int, and files_titles holds
	 * the matching stored title at the same index.
	 */
	String[] files_titles = null;
	int[] files = null;
	
	/**
	 * Header icon per category, picked by duaTypeId. It must keep the same length and order as
	 * menuTitlles_list.
	 */
	int[] menuIcons = new int[]{
			R.drawable.menu1,
			R.drawable.menu2,
			R.drawable.menu3,
			R.drawable.menu4,
			R.drawable.menu5,
			R.drawable.menu6,
			R.drawable.menu7,
			R.drawable.menu8,
			R.drawable.menu9,
			R.drawable.menu10,
			R.drawable.menu11,
			R.drawable.menu12,
			R.drawable.menu13,
			R.drawable.menu14,
			R.drawable.menu15,
			R.drawable.menu16,
			R.drawable.menu17,
			R.drawable.menu18,
			R.drawable.menu19,
			R.drawable.menu19,
			R.drawable.menu19,
			R.drawable.menu19};

	String[] menuTitlles_list = new String[]{
		    		"KHAAS DUA\u2019AEN\n",
		    		"FARISHTON, NABIYON AUR SAH\u2019AABIYON KI DUA\u2019AEN",
		    		"ISLAAMEE MAHEENAY AUR DIN",
		    		"MAUSAM",
		    		"ROZAANAH KA MAA\u2019MOOL",
		    		"ROZAANAH KI I\u2019BAADAT",
		    		"SAFAR",
		    		"BEEMARIYON KA E\u2019LAAJ",
		    		"DUNIYAAWEE ZAROORATEIN",
		    		"BANDON KAY H\u2019UQOOB",
		    		"SHAR SAY BACHNAA",
		    		"MUSHKILON AUR PARAYSHAANIYON KA H\u2019AL",
		    		"H\u2019IFAAZAT",
		    		"AAZMAAISH, RANJ-O-GUM (DEPRESSION) AUR SABR",
		    		"ZINDAGEE KA SAFAR (SHAADEE SAY MAUT TAK)",
		    		"HIDAAYAT AUR GUNAAHON KI BAKHSHISH",
		    		"AAKHIRAT",
		    		"DUA\u2019A KI QABOOLIYAT AUR ALLAAH KA SHUKR",
		    		"TAJWEED",
		    		"POEMS",
		    		"DUA'A KI EHMIYAT",
		    		"DUA'A KAY AADAAB, SHARAAIT"
		    		};
	
	static int width = 0,height = 0;
	/**
	 * The drawer wraps the activity's layout, so after onCreate sets them, views of both
	 * activity_favourite and the side menu are reachable through findViewById.
	 */
	MenuDrawer mDrawer; 
	TextView title14;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		
		super.onCreate(savedInstanceState);

		/*
		 * Setting for fullscreen
		 */
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// These preference handles are stored in shared static fields on Constants, so other
		// screens and the removal dialog work through the same files.
		Constants.sp_fav=getSharedPreferences(Constants.prefName_fav, Context.MODE_PRIVATE);
		Constants.editor_fav = Constants.sp_fav.edit();

		Constants.sp=getSharedPreferences(Constants.prefName, Context.MODE_PRIVATE);
		Constants.editor = Constants.sp.edit();
		
		
		// Content and menu are set on the drawer rather than on the activity, so the drawer can
		// slide the page aside to reveal the menu.
		mDrawer = MenuDrawer.attach(this); 
		mDrawer.setContentView(R.layout.activity_favourite);
		mDrawer.setMenuView(R.layout.sidemenuop);
		
			Bundle b=getIntent().getExtras();
			if(b!=null)
			{
				duaTypeId = b.getInt("duaid");
			}
			
			title14 = (TextView)findViewById(R.id.title142);
			Constants.setFont(title14, this);
			
			
			
			Constants.sp_fav=getSharedPreferences(Constants.prefName_fav, Context.MODE_PRIVATE);
			Constants.editor_fav = Constants.sp_fav.edit();
			
			// Every entry in the favourites file becomes one row. Keys must be integer strings,
			// because parseInt throws on anything else and onCreate would fail. Values are read as
			// strings, with "No Title" when absent. Example: an entry "12" → "Morning dua" gives
			// files[0] = 12 and a MyPage whose pages field is "12".
			Map<String, ?> p = Constants.sp_fav.getAll();
			files = new int[p.size()];
			files_titles = new String[p.size()];
			
			int i=0;
			for (Map.Entry<String, ?> entry : p.entrySet()) 
			{
				files[i] = Integer.parseInt(entry.getKey());
				
				files_titles[i] = Constants.sp_fav.getString(entry.getKey(), "No Title");
				// The raw key is kept as the page's pages field, so opening (ClickView) and
				// removal (MyClick) both work from the same string.
				myindex.add(new MyPage(files_titles[i],files_titles[i], entry.getKey()));
				i++;
			}
				
			

			
				
			// With no favourites the screen only shows the toast and closes. Nothing below is set
			// up in that case, including initView and the drawer button.
			if(myindex.size()<=0)
			{
				Toast.makeText(getApplicationContext(), "Favourite is empty",Toast.LENGTH_SHORT).show();
				
				finish();
			}
			else
			{
				linear = (LinearLayout)findViewById(R.id.linear);
				
				t2 = (TextView)findViewById(R.id.t2);
				img2 = (ImageView)findViewById(R.id.img2);
			
				t2.setText(menuTitlles_list[duaTypeId]);
				Constants.setFont(t2, this);
				
				img2.setImageResource(menuIcons[duaTypeId]);
					
				if(myindex!=null)
				{
					linear.removeAllViews();
					
					text = new TextView[myindex.size()];
					view = new View[myindex.size()];
					arrowtbn = new ImageView[myindex.size()];
					list = new LinearLayout[myindex.size()];
					transition = new TransitionDrawable[myindex.size()];
					
					for(int index=0;index<myindex.size();index++)
					{
						final MyPage mypage = myindex.get(index);
						
						// Each row is inflated without a parent and added to linear at the end of
						// the loop, so rows appear in myindex order.
						view[index] = View.inflate(this, R.layout.listrow, null);
						
						// Tapping the row body opens the page, and tapping the icon (set below)
						// removes it. Both listeners hold the row index, not the MyPage, and look
						// the page up in myindex on click.
						view[index].setOnClickListener(new ClickView(index));
						
						text[index] = (TextView)view[index].findViewById(R.id.text);
						
						arrowtbn[index] = (ImageView)view[index].findViewById(R.id.icons);	
						
						Constants.setFont(text[index], this);
						
						Resources res = getResources();
						Drawable drawables[] = { res.getDrawable(R.drawable.minus1), res.getDrawable(R.drawable.plus) };
						transition[index] = new TransitionDrawable(drawables);
						
						arrowtbn[index].setImageDrawable(transition[index]);
						transition[index].startTransition(100);
						
						text[index].setText(mypage.name);
						list[index] = (LinearLayout)view[index].findViewById(R.id.listView);

						// The nested list inside each row stays hidden, so a favourite row shows
						// only its title and icon.
						list[index].setVisibility(View.GONE);
						
						arrowtbn[index].setOnClickListener(new MyClick(index));
						// Replaces the transition drawable set above, so the row ends up showing
						// the remove image.
						arrowtbn[index].setImageResource(R.drawable.remove);
						
						
						linear.addView(view[index]);
					}
				}
				else
				{
					Constants.showCustomeToast(this, "Sorry failed to commit requiest");
				}
		
		initView();
		
		findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDrawer.openMenu();

			}
		});}
		
	}
	
	/**
	 * Fills the drawer list from Constants.menuTitles. Position 0 opens search. Every other
	 * position is shifted down by one before it reaches sideMenuClick, so position 3 becomes case
	 * 2, the go-to-page dialog.
	 */
	private void initView() {
		ListView lv = (ListView) findViewById(R.id.lv);
		ArrayList<String> titleList = new ArrayList<String>();

		for (int i = 0; i < Constants.menuTitles.length; i++) {
			titleList.add(Constants.menuTitles[i]);
		}
		lv.setAdapter(new MyAdapterSideMenu(this, titleList));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The menu closes before any choice runs, so a dialog or new screen appears over
				// the content rather than over the open drawer.
				mDrawer.closeMenu();
				if (position != 0) {
					sideMenuClick(position - 1);
				} else {
					Intent mainIntent = new Intent(Intent.ACTION_VIEW);
					mainIntent.setClass(Favourite.this, SearchActivity.class);
					// Started for a result, so that an EXIT_APP or HOME result from search reaches
					// onActivityResult.
					startActivityForResult(mainIntent, Constants.EXIT_APP);
				}
			}
		});

	}
	
	
	/**
	 * Opens MainActivity at the given zero-based position with request code 100, then plays an
	 * entry animation. ClickView2 calls it with its position minus one.
	 */
	public void resetPage(int page)
	{
		
		Intent mainIntent = new Intent(Intent.ACTION_VIEW);
		mainIntent.setClass(this, MainActivity.class);
		mainIntent.putExtra("position", page);
		startActivityForResult(mainIntent, 100);
			
		// The animation method is looked up by name and invoked by reflection. Any failure, such
		// as the method not existing, is swallowed, and the screen simply changes without the
		// animation.
		ActivityAnimator anim = new ActivityAnimator();
		try 
		{
			Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
			method.invoke(anim, this); 
		} 
		catch (Exception e) 	{
			
		}
	}
	
	/**
	 * Click handler for a row's icon: it asks for confirmation, then deletes that favourite by its
	 * key.
	 */
	public class MyClick implements View.OnClickListener
	 {
		 int position;
		 
		 public MyClick(int position)
		 {
			 this.position = position;
		 }
		 
		@Override
		public void onClick(View v)
		{
			new AlertDialog.Builder(Favourite.this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("Remove Confirmation")
			.setMessage("Are you sure yo want to remove this entry from favourites")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
			{

			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			    	
			    	// The preference handles are fetched again here, so the removal goes to the
			    	// favourites file even if another screen has replaced the shared Constants
			    	// fields since onCreate.
			    	Constants.sp_fav=getSharedPreferences(Constants.prefName_fav, Context.MODE_PRIVATE);
							Constants.editor_fav = Constants.sp_fav.edit();
							
							MyPage mypage = myindex.get(position);
							
							// commit writes synchronously, so the removal is stored before the
							// relaunched activity reads the favourites. Removing the last entry
							// makes the new instance show "Favourite is empty" and close.
							Constants.editor_fav.remove(mypage.pages);
							Constants.editor_fav.commit();
							
							// The list is rebuilt by relaunching this activity and finishing the
							// current one rather than removing the row in place, so all the arrays
							// indexed by position stay consistent. The new one answers this one's
							// caller.
							Intent mainIntent = new Intent(Intent.ACTION_VIEW);
							mainIntent.setClass(Favourite.this, Favourite.class);
							mainIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
							startActivity(mainIntent);
							
							finish();	    }

			})
			.setNegativeButton("No", null)
			.show();
			
		}
	 	}
	
	/**
	 * Closes this screen and plays the exit animation. The view argument is not used, so the
	 * method can serve as a layout onClick handler and can also be called with null.
	 */
	public void back(View v)
	{
		finish();
		
		try 
		{
			ActivityAnimator anim = new ActivityAnimator();
			Method method = anim.getClass().getMethod("appearBottomRightAnimation", Activity.class);
			method.invoke(anim, Favourite.this); 
		} 
		catch (Exception e) 	{};
	}
	@Override
	public void onBackPressed()
	{
		// Routes the system back key through back, so it plays the same exit animation.
		back(null);
	}


	 /**
	  * Row listener that opens MainActivity at its position minus one through resetPage, for rows
	  * numbered from one.
	  */
	 public class ClickView2 implements View.OnClickListener
	 {
		 int position;
		 
		 public ClickView2(int position)
		 {
			 this.position = position;
		 }
		 
		@Override
		public void onClick(View v)
		{
			resetPage(position - 1);
		}
	 }

	 /**
	  * Row body listener. onClick looks its page up in myindex by position each time it runs.
	  */
	 public class ClickView implements View.OnClickListener
	 {
		 int position;
		public String pageno;
		public String subname;
		public String name;
		MyPage mypage;
		 
		 public ClickView(int position)
		 {
			 this.position = position;
		 }
		 
		@Override
		public void onClick(View v)
		{
			MyPage mypage = myindex.get(position);
			
			Intent mainIntent = new Intent(Intent.ACTION_VIEW);
			mainIntent.setClass(Favourite.this, MainActivity.class);
			// The stored key is passed as the position unchanged, unlike gotoPage, which subtracts
			// one from the typed number. Example: key "12" opens position 12.
			mainIntent.putExtra("position", Integer.parseInt(mypage.pages));
			// Started for a result, so that EXIT_APP or HOME coming back from the reader closes
			// this screen too.
			startActivityForResult(mainIntent, Constants.EXIT_APP);
				
			ActivityAnimator anim = new ActivityAnimator();
			try 
			{
				Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
				method.invoke(anim, Favourite.this); 
			} 
			catch (Exception e) 	{};
		
		}
	 }
	 
		/**
		 * Drawer list adapter. Each row gets its title from the list and the icon at the same
		 * position in Constants.sideMenuIcons, so that array must have at least as many entries as
		 * Constants.menuTitles.
		 */
		private class MyAdapterSideMenu extends ArrayAdapter<String> {
			private final Drawable contactImage;

			public MyAdapterSideMenu(final Context context,
					final ArrayList<String> list) {

				super(context, 0, list);
				contactImage = context.getResources().getDrawable(
						R.drawable.iconsmall);
			}

			@Override
			public View getView(final int position, View convertView,
					final ViewGroup parent) {

				// Reuses a recycled row when the list offers one and inflates item_text only
				// otherwise. Font, text and icon are set again every time, because a recycled row
				// still carries another position's values.
				if (convertView == null) {
					convertView = LayoutInflater.from(getContext()).inflate(
							R.layout.item_text, null);
				}

				final TextView name = (TextView) convertView
						.findViewById(R.id.text1);
				Constants.setFont(name, Favourite.this);
				name.setText(getItem(position).toString());

				ImageView image = (ImageView) convertView
						.findViewById(R.id.icon);
				image.setImageResource(Constants.sideMenuIcons[position]);

				return convertView;
			}
		}
		/**
		 * Handles a drawer choice that has already been shifted by one. Case 0 starts tutorials
		 * and 1 starts font settings; 2 opens the go-to-page dialog at Constants.lastpage. Case 4
		 * opens MenuList and 5 opens TasBeeh, each with an animation. Cases 6 and 7 show about
		 * dialogs, 8 shares text, and 9 and 10 open the app store. Cases 11 and 12 end this screen
		 * with a result, and any other value, such as 3, does nothing.
		 */
		public void sideMenuClick(int i) {
			if (i == 1) {
				Intent mainIntent = new Intent(Intent.ACTION_VIEW);
				mainIntent.setClass(this, FontChange.class);
				startActivityForResult(mainIntent, 300);
			} else if (i == 0) {
				Intent mainIntent = new Intent(Intent.ACTION_VIEW);
				mainIntent.setClass(this, Tutorials.class);
				startActivityForResult(mainIntent, 300);
			}
			else if (i == 2) {
				gotoPage(Constants.lastpage);
			} else if (i == 4) {
				Intent mainIntent = new Intent(Intent.ACTION_VIEW);
				mainIntent.setClass(this, MenuList.class);
				 // MenuList receives a fixed category id of 18 through the same "duaid" extra this
				 // screen reads.
				 mainIntent.putExtra("duaid", 18);
				 startActivityForResult(mainIntent, 100);
					
				ActivityAnimator anim = new ActivityAnimator();
				try 
				{
					Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
					method.invoke(anim, this); 
				} 
				catch (Exception e) 
				{
					
				}
			}
			else if (i == 5) {
				Intent mainIntent = new Intent(Intent.ACTION_VIEW);
				mainIntent.setClass(this, TasBeeh.class);
				startActivityForResult(mainIntent, 100);

				ActivityAnimator anim = new ActivityAnimator();
				try {
					Method method = anim.getClass().getMethod(
							"appearTopLeftAnimation", Activity.class);
					method.invoke(anim, this);
				} catch (Exception e) {

				}
			} else if (i == 7) {
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.about_new);

				TextView title = (TextView) dialog.findViewById(R.id.title);
				TextView about_credits = (TextView) dialog
						.findViewById(R.id.about_credits);

				Constants.setFont(title, this);
				Constants.setFont(about_credits, this);

				// Both about dialogs share the about_new layout and differ only in title and body.
				// Tapping outside closes them.
				title.setText(Html.fromHtml("<b><u>About Author</u></b>"));
				about_credits.setText(Html.fromHtml(Constants.author_info));

				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			} else if (i == 6) {
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.about_new);

				TextView title = (TextView) dialog.findViewById(R.id.title);
				TextView about_credits = (TextView) dialog
						.findViewById(R.id.about_credits);

				Constants.setFont(title, this);
				Constants.setFont(about_credits, this);

				title.setText(Html
						.fromHtml("<b><u>About Developer</u></b>"));
				about_credits
						.setText(Html
								.fromHtml("<b><u>Name</u></b><br>"
										+ " SampleStudio<br><br>"
										+ "<b><u>Email</u></b><br>"

										+ " contact@samplestudio.example<br><br>"

										+ "For any suggestion you can contact us on above mentioned email address<br>"));

				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			} else if (i == 8) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						Constants.share_data);
				startActivity(sharingIntent);
			} else if (i == 9) {
				// The store app's URI is tried first. If no activity handles it, the
				// ActivityNotFoundException branch opens the web page in a browser instead.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.milaria")));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=com.milaria")));
				}
			} else if (i == 10) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://search?q=SAMPLESTUDIO")));
				} catch (ActivityNotFoundException ex) {

					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/developer?id=SAMPLESTUDIO")));
				}
			} else if (i == 11) {
				// Setting the result before finish lets the caller's onActivityResult see EXIT_APP
				// and close in turn, so the chain of screens unwinds.
				setResult(Constants.EXIT_APP);
				finish();
			}
			else if (i==12)
			{
				setResult(Constants.HOME);
				finish();
			}
		}

		 /**
		  * Shows a page-number dialog. Checking the box fills in pageNO and locks the field, and
		  * unchecking it clears and unlocks the field. Apply accepts a trimmed number from 1 to
		  * 497 and opens MainActivity at that number minus one.
		  */
		 public void gotoPage(final int pageNO)
		 {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.gotopage);
			dialog.show();
			
			final EditText pageno = (EditText)dialog.findViewById(R.id.pageno);
			
			 TextView title = (TextView)dialog.findViewById(R.id.title);
			TextView pgnotext = (TextView)dialog.findViewById(R.id.pgnotext);
			
			Constants.setFont(pageno, this);
			Constants.setFont(title, this);
			Constants.setFont(pgnotext, this);
			CheckBox chk = (CheckBox)dialog.findViewById(R.id.chk);
			Constants.setFont(chk, this);
			
			
			
			chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
			{

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean checked) 
			{
				if(checked==true)
				{
					pageno.setEnabled(false);
					// pageNO + "" turns the int into its decimal text.
					pageno.setText(pageNO+"");
				}
				else
				{
					pageno.setEnabled(true);
					pageno.setText("");
				}
			}
			});
			
			
			Button cancel = (Button)dialog.findViewById(R.id.cancel);
			Button apply = (Button)dialog.findViewById(R.id.apply);
			
			Constants.setFont(cancel, this);
			Constants.setFont(apply, this);
		
			
			
			cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.cancel();
					
				}
			});
			
			apply.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					if(pageno.getText().toString().trim().length()>0)
					{
						int pg;
						try
						{
							pg = Integer.parseInt(pageno.getText().toString().trim());
						}
						catch (NumberFormatException e)
						{
							// a non-numeric or overflowing entry counts as an invalid page
							pg = 0;
						}
						
						// Pages are typed from 1, but positions start at 0: typing 1 opens
						// position 0 and typing 497 opens 496. Entering 0 or 498 shows "Invalid
						// page no" and keeps the dialog open.
						if(pg>=1 && pg<=497)
						{
							dialog.cancel();
							Intent mainIntent = new Intent(Intent.ACTION_VIEW);
							mainIntent.setClass(Favourite.this, MainActivity.class);
								mainIntent.putExtra("position", pg-1);
								startActivityForResult(mainIntent, 100);
								
								ActivityAnimator anim = new ActivityAnimator();
								try 
								{
									Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
									method.invoke(anim, Favourite.this); 
								} 
								catch (Exception e) 
								{
									
								}
							
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Invalid page no", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Please enter page no", Toast.LENGTH_LONG).show();
					}
				}
			});
		 }
		 /**
		  * Shows a slider bound to the system screen brightness. The slider starts at the current
		  * setting, and every move writes the new value straight to the system setting, so changes
		  * apply as the user drags and remain after Cancel.
		  */
		 public void setBrighness(int progress)
		 {
			 final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.brightness);
				dialog.show();

				 SeekBar backlightcontrol = (SeekBar)dialog.findViewById(R.id.backlightcontrol);
				 final TextView backlightsetting = (TextView)dialog.findViewById(R.id.backlightsetting);
				 // 255 matches the top of the system SCREEN_BRIGHTNESS range, which starts at 0.
				 backlightcontrol.setMax(255);
				 
				 TextView title = (TextView)dialog.findViewById(R.id.title);
				 Constants.setFont(title, this);
				 Constants.setFont(backlightsetting, this);
				 
				 float curBrightnessValue=0;
					try 
					{
						// If the setting is missing, the exception is logged and the slider starts
						// at 0.
						curBrightnessValue = android.provider.Settings.System.getInt(
						getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS);

					} 
					catch (Settings.SettingNotFoundException e) 
					{
						e.printStackTrace();
					}

				    int screen_brightness = (int) curBrightnessValue;
				    backlightcontrol.setProgress(screen_brightness);
				    
				    backlightcontrol.setProgress(screen_brightness);
				
				backlightcontrol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
				{
					int progress = 0;
					
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progresValue,
							boolean fromUser)
					{
						progress = progresValue;
						
						// Writing system settings requires the WRITE_SETTINGS permission.
						android.provider.Settings.System.putInt(getContentResolver(),android.provider.Settings.System.SCREEN_BRIGHTNESS,progress);
						
						backlightsetting.setText(""+seekBar.getProgress());
					}
				});
				
				
				Button cancel = (Button)dialog.findViewById(R.id.cancel);
				
				Constants.setFont(cancel, this);
				
				cancel.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v)
					{
						dialog.cancel();
					}
				});
				
				// Apply is hidden, leaving Cancel as the only button, because each change is
				// already saved as the slider moves.
				dialog.findViewById(R.id.apply).setVisibility(View.GONE);
				dialog.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
					}
				});

		 }		 
	
	 /**
	  * Passes EXIT_APP and HOME on to this screen's caller and closes, whatever request started
	  * the child. Any other result, including a plain back, leaves this screen open.
	  */
	 @Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) 
		{
			if(resultCode==Constants.EXIT_APP)
			{
				setResult(Constants.EXIT_APP);
				finish();
			}
			else if(resultCode==Constants.HOME)
			{
				setResult(Constants.HOME);
				finish();
			}
		}
}

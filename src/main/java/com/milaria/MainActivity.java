/*
 * Shows one page at a time from the raw files listed in RawPath.PATHS inside a CustomWebView. The
 * user moves through pages with the arrow buttons or horizontal flings, can mark a page as a
 * favourite, and can open side-menu features. The 0-based position field is the shared cursor:
 * every navigation path changes it and then calls getWebView. getWebView reads the raw file,
 * rewrites its HTML for the current font size, loads it, and updates the page counter, the
 * favourite icon and the saved last page. SharedPreferences handles held in static Constants
 * fields store favourites, the last page and the tasbih count. Results from child screens come
 * back through onActivityResult, which passes exit and home codes on to this activity's caller.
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
import android.provider.Settings.SettingNotFoundException;
import android.text.Html;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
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
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import animation.ActivityAnimator;

import com.milaria.utils.Constants;
import com.milaria.utils.CustomWebView;
import com.milaria.utils.RawPath;

import java.lang.reflect.Method;
import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;

public class MainActivity extends Activity {
	

	CustomWebView mWebView;
	/**
	 * Raw text of the current page, read again from its file on every getWebView call.
	 */
	String pageText="";
	TextView index;
	LinearLayout tas;
	
	String filename="";
	
	/**
	 * 0-based index into RawPath.PATHS. It wraps at both ends, and onCreate replaces this initial
	 * value with the launching intent's extra.
	 */
	int position=0;
	/**
	 * Direction of the last move: 1 plays the lefttoright animation, while 0 or the initial -1
	 * plays righttoleft.
	 */
	int type=-1;
	MenuDrawer mDrawer;
	int tasbihcount=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flags and the no-title request come before the content view is set below,
		// since a window feature request must precede content.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The preference handles go into static Constants fields, and getWebView, the favourite
		// toggle and addTitle all use them, so they must be set before any of those runs.
		Constants.sp_fav = MainActivity.this.getSharedPreferences(Constants.prefName_fav, MODE_PRIVATE);
		Constants.editor_fav = Constants.sp_fav.edit();
		
		Constants.sp = MainActivity.this.getSharedPreferences(Constants.prefName, MODE_PRIVATE);
		Constants.editor = Constants.sp.edit();
		
		mDrawer = MenuDrawer.attach(this);
		mDrawer.setContentView(R.layout.activity_main);
        mDrawer.setMenuView(R.layout.sidemenuop);
        
        // The launching intent must carry extras. getExtras returns null when there are none,
        // which would throw here, and a missing "position" key reads as 0.
        position = this.getIntent().getExtras().getInt("position");
        index=(TextView) findViewById(R.id.index);
        Constants.setFont(index, MainActivity.this);
		findViewById(R.id.Next).setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Next wraps around: with N paths, position N-1 goes back to 0. type 0 picks the
				// right-to-left animation.
				position=position+1;
				if(position > RawPath.PATHS.length-1)
				{
					position=0;
				}
				type=0;
				getWebView();
				
				
			}
		});
		
		findViewById(R.id.previous).setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Previous wraps the other way: position 0 goes to N-1. type 1 picks the
				// left-to-right animation.
				position--;
				if(position < 0)
				{
					position=RawPath.PATHS.length-1;
				}
				type=1;
				getWebView();
				
				
			}
		});
		
		findViewById(R.id.iv_icon).setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				mDrawer.openMenu();
				
				}
		});
		
		
		// initView looks up the menu's list, so it runs after MenuDrawer has been given the menu
		// layout.
		MainActivity.this.initView();
		
		// download must be assigned before getWebView is called below, because getWebView sets its
		// image.
		download=(ImageView) findViewById(R.id.download);
		download.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Favourite keys are the 0-based position as a string, so the page shown as "5/N"
				// uses key "4". An existing key is removed at once. A new one is stored only after
				// addTitle's dialog gets a non-blank title.
				if(Constants.sp_fav.contains(""+position))
				{
					Toast.makeText(MainActivity.this.getApplicationContext(), "Removed from favourite", Toast.LENGTH_LONG).show();
					download.setImageResource(R.drawable.favunsel);
					Constants.editor_fav.remove(""+position);
					Constants.editor_fav.commit();
					
				}
				else
				{
					addTitle(""+position);
				}
				
			}
		});
		
		getWebView();
		
		// The tasbih counter panel starts hidden. Side-menu action 5 shows it and the close button
		// hides it.
		tas=(LinearLayout) findViewById(R.id.tas);
		tas.setVisibility(View.GONE);
		
		final TextView tasbihCount=(TextView) findViewById(R.id.count);
		
		TextView tasreset=(TextView) findViewById(R.id.reset);
		Constants.setFont(tasreset, this);
		
		Constants.setFont(tasbihCount, this);
		// The count is loaded from the "tasbihCount" preference, defaulting to 0. Every change
		// below is committed straight away so the count survives restarts.
		Constants.tasbihCount=Constants.sp.getInt("tasbihCount",0);
		
		findViewById(R.id.close).setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				tas.setVisibility(View.GONE);
				
				
			}
		});
		findViewById(R.id.reset).setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Reset sets the count to zero in memory, on screen and in preferences.
				Constants.tasbihCount=0;
				
				tasbihCount.setText(""+Constants.tasbihCount);
				Constants.editor.putInt("tasbihCount", Constants.tasbihCount);
				Constants.editor.commit();
				
				
			}
		});
		
		tasbihCount.setText(""+Constants.tasbihCount);
		
		TextView press=(TextView) findViewById(R.id.press);
		Constants.setFont(press, this);
		press.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Each press adds one, shows the new value and commits it.
				Constants.tasbihCount++;
				tasbihCount.setText(""+Constants.tasbihCount);
				Constants.editor.putInt("tasbihCount", Constants.tasbihCount);
				Constants.editor.commit();
				
			}
		});
	}
	    
	/**
	 * Fills the side menu with Constants.menuTitles. Row 0 opens SearchActivity. Every other row
	 * is shifted down by one before sideMenuClick, so row 3 calls sideMenuClick(2), which opens
	 * the go-to-page dialog.
	 */
	public void initView(){
		  ListView lv = (ListView) findViewById(R.id.lv);
	        ArrayList<String> titleList = new ArrayList<String>();
	        for(int i =0;i<Constants.menuTitles.length;i++){
	            titleList.add(Constants.menuTitles[i]);
	        }

	        MyAdapterSideMenu adapter = new MyAdapterSideMenu(this, titleList); 
	        lv.setAdapter(adapter);
	        lv.setOnItemClickListener(new OnItemClickListener() {
	        	

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					 // The drawer closes before any action, so a started activity or dialog
					 // appears over the plain page.
					 mDrawer.closeMenu();
					// first entry opens search, the rest map to side menu actions
					if(pos == 0)
					{
						 Intent myIntent =new Intent(Intent.ACTION_VIEW );
				    	 myIntent.setClass(MainActivity.this, SearchActivity.class);    	
				    	 startActivity(myIntent);
					}
					else
					{
						MainActivity.this.sideMenuClick(pos-1);
					}
				}
	        });
	   	}
	
	
	
	public void tasbihoption()
	{
		
		
		
	}
	
	
	
	/**
	 * Side-menu row adapter. Row i shows title i and icon Constants.sideMenuIcons[i], so
	 * sideMenuIcons needs at least as many entries as menuTitles, or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String> {

        private final Drawable contactImage;
        public MyAdapterSideMenu(Context context, ArrayList<String> titleList){
            super(context, 0, titleList);
            
            contactImage = context.getResources().getDrawable(R.drawable.iconsmall);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            // Recycled rows are reused, and a row is inflated only when none is passed in.
            if (convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_text, null);
            }

            TextView textViewNAme = (TextView) convertView.findViewById(R.id.text1);
            Constants.setFont(textViewNAme, MainActivity.this);
            String title = getItem(position).toString();
            textViewNAme.setText(title);
            
            Constants.setFont(textViewNAme,getApplicationContext());
            ImageView iconView = (ImageView) convertView.findViewById(R.id.icon);
            iconView.setImageResource(Constants.sideMenuIcons[position]);
            
            return convertView;
        }

    }
	
	
	/**
	 * Closes this screen, then runs ActivityAnimator's appearBottomRightAnimation by reflection.
	 * Any failure to find or invoke it is swallowed, so closing does not depend on the animation.
	 */
	public void back(View v)
	{
		finish();
    	finish();
    	try
    	{
    		ActivityAnimator anim= new ActivityAnimator();
    		Method method = anim.getClass().getMethod("appearBottomRightAnimation", Activity.class);
    		method.invoke(anim, this);
    	}
    	catch(Exception e) {}
	}
	
	@Override
	public void onBackPressed() {
		// The system back key goes through back, so it gets the same exit animation.
		back(null);
	}
	
	/**
	 * Renders the page at position. All navigation (buttons, flings, reload after a font change)
	 * funnels through here. It also records the page as the last one read and refreshes the
	 * favourite icon, so it depends on download and index being assigned.
	 */
	public void getWebView()
	{
		if(mWebView!=null)
		{
			mWebView =null;
		}
		 mWebView=(CustomWebView) findViewById(R.id.webview);
		 mWebView.getSettings().setJavaScriptEnabled(true);
		 
		 mWebView.setBackgroundResource(R.drawable.bg);
		 mWebView.getSettings().setUseWideViewPort(false);
		 mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		 mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
	     mWebView.getSettings().setDefaultFontSize(Constants.fontSize);
	     mWebView.getSettings().setJavaScriptEnabled(true);
	     // tempposition is the 1-based page number. The swipe check below and the fling handler
	     // both read it, so it must be updated before a fling can be handled.
	     tempposition = position + 1;
	     
	     // A new detector is made on every render and handed to the CustomWebView, so flings
	     // always see the current tempposition through the outer instance.
	     final GestureDetector gestureDetector = new GestureDetector(new CustomeGestureDetector());
	     mWebView.setGestureDetector(gestureDetector);
	     // swipe navigation is only available on regular pages; the others get zoom instead
	     if(tempposition > 8 && tempposition != 176 && tempposition != 177 && tempposition != 178 && tempposition != 179 && tempposition != 202 && tempposition != 205 && tempposition != 206 && tempposition != 235 && tempposition != 283 && tempposition != 284 && tempposition != 285 && tempposition != 286 && tempposition != 497)
	     {
	      mWebView.getSettings().setBuiltInZoomControls(false);
	     }
	     else
	     {
	      mWebView.getSettings().setBuiltInZoomControls(true);
	      Toast.makeText(getApplicationContext(), "Swipe feature does not work for this page. Please use arrows to turn the page.", Toast.LENGTH_LONG).show();
	     }
		    
	     // Reads the page's raw file through Constants.readRawTextFile into pageText.
	     pageText=Constants.readRawTextFile(getApplicationContext(), RawPath.PATHS[position]);
	     
	    // Wraps the page in HTML with a font from the app assets. The base URL points at drawable
	    // resources, so names like bg.png resolve there. The chain remaps fixed font sizes to
	    // offsets from Constants.fontSize: with fontSize 18, font-size:14px becomes 20 and
	    // font-size:11 becomes 11. String.replace and replaceAll both change every match, and
	    // replaceAll treats its first argument as a regular expression. The .png to .PNG rewrite
	    // runs last so earlier patterns naming sectionend.png still match.
	    mWebView.loadDataWithBaseURL("file:///android_res/drawable/", "<html><head><title></title></head><style>@font-face { font-family: \"MyFont\"; src: url(\"file:///android_asset/"+"BLKCHCRY.ttf\");}  " +
	               "body { font-family:\"MyFont\";"+"height:\"100%\";"+"width:\"100%\";"+"padding:\"0\";"+"margin:\"0\";}" +
	               "</style><body background=\"bg.png\">"+pageText.replaceAll("<ul>","").replaceAll("</ul>","")
	               .replaceAll("<td>","<td valign=\"top\">").replaceAll("width=\"1000%\"", "")
	               .replaceAll("src=\"sectionend.png\"","src=\"sectionend.png\" height= px\"")
	               .replaceAll("border=\"189\"", "")
	               .replaceAll("<table32 ","<table \tborder=\"solid\" border-color=\"#EF6666\"")
	               
	               .replaceAll("style=\"font-size:25\"","style=\"font-size:"+(Constants.fontSize+5)+"\"")
	               .replaceAll("style=\"font-size:20\"","style=\"font-size:"+(Constants.fontSize+5)+"\"")
	               .replace("style=\"font-size:11px\"","style=\"font-size:"+(Constants.fontSize-7)+"\"")
	               .replace("style=\"font-size:11px\"","style=\"font-size:"+(Constants.fontSize-7)+"\"")
	               .replaceAll("style=\"font-size:14px\"","style=\"font-size:"+(Constants.fontSize+2)+"\"")
	               .replaceAll("style=\"font-size:16px\"","style=\"font-size:"+(Constants.fontSize+3)+"\"")
	               .replaceAll("style=\"font-size:17px\"","style=\"font-size:"+(Constants.fontSize+4)+"\"")
	               .replaceAll("style=\"font-size:18px\"","style=\"font-size:"+(Constants.fontSize+4)+"\"")
	               .replace("style=\"font-size:11\"","style=\"font-size:"+(Constants.fontSize-7)+"\"")
	               .replaceAll("style=\"font-size:14\"","style=\"font-size:"+(Constants.fontSize+2)+"\"")
	               .replaceAll("style=\"font-size:16\"","style=\"font-size:"+(Constants.fontSize+3)+"\"")
	               .replaceAll("style=\"font-size:17\"","style=\"font-size:"+(Constants.fontSize+4)+"\"")
	               .replaceAll("style=\"font-size:18\"","style=\"font-size:"+(Constants.fontSize+4)+"\"")
	               .replaceAll("<table width=\"100%\" border=\"1\">", "<table width=\"100%\" border=\"1\" bordercolor=\"#B00000\" cellspacing=\"0\" cellpadding=\"2\" border=\"0\">")
	               .replaceAll("<tr bgcolor=\"#EF6666\"","<tr bgcolor=\"#EF6666\" align=\"center\" valign=\"middle\"")
	               .replaceAll(".png", ".PNG")
	               +"<br><br>"+
	               "</body>"+
	               "</head>"+
	               "</html>","text/html", "utf-8","");
	    mWebView.invalidate();
	   
	    // Counter is 1-based, so position 0 with 497 paths shows "1/497".
	    index.setText((position+1)+"/"+RawPath.PATHS.length);
	   
	    if(type==1)
	    {
	    	mWebView.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.lefttoright)); 	
	    }
	    else
	    {
	    	mWebView.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.righttoleft));	    	
	    }
	    
		 // The icon reflects whether this position's key exists among the favourites.
		 if(Constants.sp_fav.contains(""+position))
		 {
			 download.setImageResource(R.drawable.faxsel);
		 }
		 else
		 {
		 download.setImageResource(R.drawable.favunsel);
		 }
		 
		 // The last page is saved 1-based under "page". sideMenuClick action 2 pre-fills the
		 // go-to-page dialog with Constants.lastpage.
		 Constants.lastpage =position+1;
		 
		 Constants.editor.putInt("page", Constants.lastpage);
		 Constants.editor.commit();
		 
	}
	
	
	
	 int tempposition;
	 
	  
	  ImageView download;   
	  
	/**
	 * key is the favourite key, the 0-based position as a string; the entered title is stored as
	 * its value.
	 */
	public void addTitle(final String key)
  	{
  		// The dialog is shown before its views are looked up. Apply keeps the dialog open with a
  		// toast on a blank title. Otherwise it stores the title as typed, untrimmed, under the
  		// key, then marks the icon.
  		final Dialog dialog = new Dialog(this);
  		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  		dialog.setContentView(R.layout.entertitle);
  		dialog.show();
  		final EditText pageno = (EditText) dialog.findViewById(R.id.pageno);
  		final TextView title_tv=(TextView) dialog.findViewById(R.id.title);
  		Constants.setFont(pageno, MainActivity.this);
  		Constants.setFont(title_tv, this);
  				
  		
  		Button cancel = (Button) dialog.findViewById(R.id.cancel);
  		Button apply = (Button) dialog.findViewById(R.id.apply);
  		Constants.setFont(cancel, this);
  		Constants.setFont(apply, this);
  		cancel.setOnClickListener(new OnClickListener()
  		{

  			@Override
  			public void onClick(View v) {
  				dialog.cancel();
  			}

  		});
  		apply.setOnClickListener(new OnClickListener() 
  		{

  			@Override
  			public void onClick(View v) {
  				
  				String pageno1 = pageno.getText().toString();
  				
  				if(pageno1.trim().length()>0)
  				{
	  					 download.setImageResource(R.drawable.faxsel);
	  				  	 Constants.editor_fav.putString(key, pageno1);
	  				  	 Constants.editor_fav.commit();
	  				  	Toast.makeText(getApplicationContext(), "Added to favourite", Toast.LENGTH_SHORT).show();
	  				  	
	  				  
	  				  	dialog.cancel();
  				}
  				else
  				{
  					
  					Toast.makeText(getApplicationContext(), "Please enter title", Toast.LENGTH_SHORT).show();
  				}
  				
  			}
  		});
  		

  	}
	
	
	/**
	 * Turns flings on the web view into page turns, using the same swipe-allowed page test as
	 * getWebView.
	 */
	private class CustomeGestureDetector extends SimpleOnGestureListener {

	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	    System.out.println("VelocityX"+velocityX);
	        // getSlope classifies the fling direction as 1 up, 2 left, 3 down, 4 right, or 0 for
	        // none.
	        switch (getSlope(e1.getX(), e1.getY(), e2.getX(), e2.getY())) { 
	        // Vertical flings are consumed without any page change.
	        case 1:
	          return true;
	        // A leftward fling moves to the next page with the same wrap as the Next button. On
	        // pages where swipe is off it just breaks and returns false.
	        case 2:
	          if(!(tempposition > 8 && tempposition != 176 && tempposition != 177 && tempposition != 178 && tempposition != 179 && tempposition != 202 && tempposition != 205 && tempposition != 206 && tempposition != 235 && tempposition != 283 && tempposition != 284 && tempposition != 285 && tempposition != 286 && tempposition != 497))
	          {
	           break;
	          }
	          
	          
	          type=0;
	          
	          position=position+1;
	          if(position > RawPath.PATHS.length-1)
	          {
	           position=0;
	          }
	          
	          
	          getWebView();
	             
	          break;
	        case 3:
	          return true;
	        // A rightward fling moves to the previous page, wrapping from 0 to the last position,
	        // again only on swipe pages.
	        case 4:
	          if(!(tempposition > 8 && tempposition != 176 && tempposition != 177 && tempposition != 178 && tempposition != 179 && tempposition != 202 && tempposition != 205 && tempposition != 206 && tempposition != 235 && tempposition != 283 && tempposition != 284 && tempposition != 285 && tempposition != 286 && tempposition != 497))
	          {
	           break;
	          }
	          
	          type=1;
	          
	          position--;
	          if(position < 0)
	          {
	                        position=RawPath.PATHS.length-1;
	                 }
	          getWebView();
	          break;
	        
	        }
	      
	        // Horizontal flings, and flings blocked on non-swipe pages, report the event as not
	        // consumed.
	        return false;
	    }
	    
	   

	    private int getSlope(float x1, float y1, float x2, float y2) {
	        // Screen y grows downward, so y1 - y2 is positive for upward motion. For example,
	        // (100,100) to (20,90) gives atan2(10,-80), about 172.9 degrees, which is left.
	        // (100,100) to (180,110) gives about -7.1 degrees, which is right.
	        Double angle = Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
	        if (angle > 45 && angle <= 135)
	            // top
	            return 1;
	        if (angle >= 135 && angle < 180 || angle < -135 && angle > -180)
	            // left
	            return 2;
	        if (angle < -45 && angle >= -135)
	            // down
	            return 3;
	        if (angle >= -45 && angle <= 45)
	            // right
	            return 4;
	        return 0;
	    }
	}
	

	
	/**
	 * pos is the menu row minus one. Actions 0, 1 and 3 open Tutorials, FontChange and Favourite
	 * for a result. 2 opens go-to-page, 4 opens MenuList, 5 shows the tasbih panel, 6 and 7 show
	 * about dialogs, 8 shares, 9 and 10 open the store, and 11 and 12 finish with exit or home
	 * codes.
	 */
	public void sideMenuClick(int pos)
	{
		
		 if(pos == 1)
		 {
			 
			 Intent myIntent =new Intent(Intent.ACTION_VIEW );
		    	
		 		 myIntent.setClass(MainActivity.this, FontChange.class);    	
		    	
		    	
		 		 // Request code 500 makes onActivityResult re-render the page, so a new
		 		 // Constants.fontSize takes effect.
		 		 MainActivity.this.startActivityForResult(myIntent, 500);
		 }
		 else if(pos == 0)
		 {
			 Intent myIntent =new Intent(Intent.ACTION_VIEW );
		    	
		 		 myIntent.setClass(MainActivity.this, Tutorials.class);    	
		    	
		    	
		 		 MainActivity.this.startActivityForResult(myIntent, 300); 
		 }
		 else if(pos == 2)
		 {
			 this.gotoPage(Constants.lastpage);
		 }
		 else if(pos == 3)
		 {
			 Intent myIntent =new Intent(Intent.ACTION_VIEW );
		    	
		 		 myIntent.setClass(MainActivity.this, Favourite.class);    	
		    	
		    	
		 		 MainActivity.this.startActivityForResult(myIntent, 100);	 
		 }
		 else if(pos == 4)
		 {
			 Intent i= new Intent(Intent.ACTION_VIEW);
				i.setClass(MainActivity.this, MenuList.class);
				i.putExtra("duaid", 18);
				startActivityForResult(i, 100);
				// The reflective animation call is wrapped so a missing method or failed call
				// never blocks opening MenuList.
				ActivityAnimator anim= new ActivityAnimator();
	    		try
	    		{
	    			Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
	    			method.invoke(anim, MainActivity.this); 
	    		}
	    		catch(Exception e1) {}
		 }
		 else if(pos == 5)
		 {
			 tas.setVisibility(View.VISIBLE);
		 }
		 else if(pos == 7)
		 {
			 // The about-author dialog shows Constants.author_info as HTML and closes on an
			 // outside touch.
			 final Dialog dialog;
			 	dialog = new Dialog(MainActivity.this);
		  		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  		dialog.setContentView(R.layout.about_new);
		  		
		  		TextView title_tv = (TextView) dialog.findViewById(R.id.title);
		  		TextView credits=(TextView)dialog.findViewById(R.id.about_credits);
		          	
		          	Constants.setFont(title_tv,MainActivity.this);
		          	Constants.setFont(credits,MainActivity.this);
		          	title_tv.setText(Html.fromHtml("<b><u>About Author</u></b>"));
		          	credits.setText(Html.fromHtml(Constants.author_info));
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
		 }
		 else if(pos == 6)
		 {
			 // Same dialog layout as the author entry, filled with fixed developer contact text.
			 final Dialog dialog;
			 	dialog = new Dialog(MainActivity.this);
		  		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  		dialog.setContentView(R.layout.about_new);
		  		
		  		TextView title_tv = (TextView) dialog.findViewById(R.id.title);
		  		TextView credits=(TextView)dialog.findViewById(R.id.about_credits);
		          	
		          	Constants.setFont(title_tv,MainActivity.this);
		          	Constants.setFont(credits,MainActivity.this);
		          	title_tv.setText(Html.fromHtml("<b><u>About Developer</u></b>"));
		          	credits.setText(Html.fromHtml("<b><u>Name</u></b><br> ExampleStudio<br><br"
		          			+ "><b><u>Email</u></b><br> contact@examplestudio.example<br><br>"
		          			+ "For any suggestion you can contact us on above mentioned email address<br>"));
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
		 }
		 else if(pos == 8)
		 {
			 // Shares Constants.share_data as plain text through ACTION_SEND.
			 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				
				String body = Constants.share_data;
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
				startActivity(sharingIntent);
		 }
		else if(pos == 9)
		 {
			 // Tries the store app's market scheme first. If no app handles it, the
			 // ActivityNotFoundException falls back to the store's web page.
			 try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.milaria")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=com.milaria")));
				}
		 }
		else if(pos == 10)
		 {
			 try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://search?q=ExampleStudio")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/developer?id=ExampleStudio")));
				}
		 }
		 else if(pos == 11)
		 {
			 // Exit and home finish this screen with their result codes. onActivityResult here
			 // forwards the same codes when a child returns them.
			 setResult(Constants.EXIT_APP);
		            finish();
		 }
		 else if(pos == 12)
		 {
			 setResult(Constants.HOME);
		            finish();
		 }
		
	}
	
	
	
	
	/**
	 * Go-to-page dialog. pageNO is the last read page, offered through the checkbox.
	 */
	public void gotoPage(final int pageNO)
	{
		
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gotopage);
		dialog.show();
		final EditText pageno = (EditText) dialog.findViewById(R.id.pageno);
		final TextView title=(TextView) dialog.findViewById(R.id.title);
		final TextView pgnotext=(TextView) dialog.findViewById(R.id.pgnotext);
		Constants.setFont(pageno, MainActivity.this);
		Constants.setFont(title, this);
		Constants.setFont(pgnotext, this);
		
		CheckBox chk = (CheckBox) dialog.findViewById(R.id.chk);
		Constants.setFont(chk, this);
		// Checking the box locks the field to pageNO, and unchecking clears it for free entry.
		chk.setOnCheckedChangeListener(new OnCheckedChangeListener() 
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
            {
                if(isChecked)
                {
                	pageno.setEnabled(false);
                	pageno.setText(""+pageNO);
                }
                else
                {
                	pageno.setEnabled(true);
                	pageno.setText("");
                }
            }
        });
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		Button apply = (Button) dialog.findViewById(R.id.apply);
		Constants.setFont(cancel, this);
		Constants.setFont(apply, this);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}

		});
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A blank field gets its own toast, separate from a number that is out of range.
				if(pageno.getText().toString().trim().length()>0)
				{
				// The input is parsed as an int; text that does not parse counts as 0. Valid pages
				// are 1 to 497, a literal bound that is not derived from RawPath.PATHS.length.
				int pgno;
				try
				{
					pgno=Integer.parseInt(pageno.getText().toString().trim());
				}
				catch(NumberFormatException e)
				{
					pgno=0;
				}
				if(pgno >= 1 && pgno <= 497)
				{
					dialog.cancel();
					// Going to a page closes this screen and opens a new MainActivity with the
					// 0-based position rather than reloading in place; the new one, started
					// before this one finishes, sends its result to this one's caller.
					Intent i= new Intent(Intent.ACTION_VIEW);
					i.setClass(MainActivity.this, MainActivity.class);
					i.putExtra("position", pgno-1);
					i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
					startActivity(i);
					finish();
					// Failure of the reflective animation is swallowed, so navigation has already
					// happened either way.
					ActivityAnimator anim= new ActivityAnimator();
		    		try
		    		{
		    			Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
		    			method.invoke(anim, MainActivity.this); 
		    		}
		    		catch(Exception e1) {}
				}
				else
				{
					Toast.makeText(MainActivity.this.getApplicationContext(), "Invalid page no", Toast.LENGTH_LONG).show();
				}
				}
				else
				{
					Toast.makeText(MainActivity.this.getApplicationContext(), "Please enter page no", Toast.LENGTH_LONG).show();
				}

			}
		});
		

	}


	/**
	 * Shows a slider over the system brightness, 0 to 255, and writes each change to
	 * Settings.System as it happens. The backL argument is not read.
	 */
	public void setBrighness(int backL)
	{
		float currentBrightnessValue=0;

		try 
		{
			// If the setting is missing, the value stays 0 and the slider starts at the left.
			currentBrightnessValue = android.provider.Settings.System.getInt(
			getContentResolver(),
			android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} 
		catch (SettingNotFoundException e)
		{
			e.printStackTrace();
		}
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.brightness);
		dialog.show();
		SeekBar backlightcontrol = (SeekBar) dialog.findViewById(R.id.backlightcontrol);
		final TextView backlightsetting=(TextView) dialog.findViewById(R.id.backlightsetting);
		backlightcontrol.setMax(255);
		TextView title=(TextView) dialog.findViewById(R.id.title);
		
		Constants.setFont(title, this);
		Constants.setFont(backlightsetting, this);
		
		backlightcontrol.setProgress((int)currentBrightnessValue);
		backlightcontrol.setProgress((int)currentBrightnessValue);
		// The listener is attached after the initial setProgress calls, so opening the dialog does
		// not write the setting.
		backlightcontrol.setOnSeekBarChangeListener(new OnSeekBarChangeListener() 
		{
            int progress = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser)
            {
                progress = progresValue;
                Settings.System.putInt(getContentResolver(), 
                android.provider.Settings.System.SCREEN_BRIGHTNESS,progress);
                backlightsetting.setText(""+seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) 
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) 
            {
            }
        });
		
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		Constants.setFont(cancel, this);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				dialog.cancel();
			}

		});
		
		Button apply = (Button) dialog.findViewById(R.id.apply);
		
		// brightness is applied live while dragging, so the apply button is hidden and inert
		apply.setVisibility(View.GONE);
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		});
		

	}
	
	/**
	 * Exit and home codes are checked before the request code, so they win for any child screen
	 * and are passed up. A result for request 500 (FontChange) re-renders the page. Anything else
	 * is ignored.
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
		else if(requestCode==500)
		{
			getWebView();
		}
	}
	
}

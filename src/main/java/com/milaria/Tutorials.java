/*
 * Shows a user guide as a list. Each onCreate rebuilds the shared Constants.list_guide by pairing
 * Constants.description with Constants.sideMenuIcons0 by index. MyAdapter1 then draws one row per
 * entry, and entries titled "NA" become bold white rows without an icon. The close button stores
 * guide = 1 through the shared Constants.editor and finishes. getWebView separately loads the raw
 * guide HTML, rewrites its markup and font sizes against Constants.fontSize, and shows the result
 * in a WebView whose relative image names resolve against the app's drawables.
 */
package com.milaria;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milaria.utils.Constants;
import com.milaria.utils.MyPage1;

import java.util.ArrayList;

public class Tutorials extends Activity {
	WebView mWebView;
	String str = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// list_guide is static shared state, so it is cleared first; without the clear, reopening
		// the guide would append a second copy of every entry. sideMenuIcons0 needs at least as
		// many entries as description, or the loop throws.
		Constants.list_guide.clear();
		for (int i = 0; i < Constants.description.length; i++) {
			Constants.list_guide.add(new MyPage1(Constants.description[i],
					Constants.sideMenuIcons0[i]));
		}
		setContentView(R.layout.userguidemain);
		ImageView icons = (ImageView) findViewById(R.id.icons);
		TextView tvSelected = (TextView) findViewById(R.id.textView1);
		Constants.setFont(tvSelected, this);

		tvSelected.setText(Html.fromHtml("<u>User Guide</u>"));
		MyAdapter1 lazyAdapter1 = new MyAdapter1(Tutorials.this,
				Constants.list_guide);
		ListView dList = (ListView) findViewById(R.id.l);
		dList.setAdapter(lazyAdapter1);
		dList.setCacheColorHint(Color.TRANSPARENT);
		dList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int arg2, long arg3) {

			}
		});
		findViewById(R.id.close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// remember that the guide has been seen
				Constants.editor.putInt("guide", 1);
				// commit() writes the preference synchronously before finish(), so the flag is
				// stored even though the screen closes right after.
				Constants.editor.commit();
				finish();
				 
			}
		});

	}

	/**
	 * A layout containing R.id.webview must already be set, because the lookup otherwise gives
	 * null and the settings calls that follow would throw.
	 */
	public void getWebView() {
		if (mWebView != null) {
			mWebView = null;
		}
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setBackgroundResource(R.drawable.bg);
		mWebView.getSettings().setUseWideViewPort(false);
		mWebView.getSettings().setRenderPriority(
				android.webkit.WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setTextSize(TextSize.NORMAL);
		mWebView.getSettings().setDefaultFontSize(20);
		mWebView.getSettings().setJavaScriptEnabled(true);

		str = Constants.readRawTextFile(getApplicationContext(), R.raw.guide);
		// replaceAll treats its first argument as a regular expression, so in ".png" the dot
		// matches any character, and "xpng" would also become ".PNG"; replace, used for the 11px
		// sizes, matches literally. The font sizes follow Constants.fontSize: with fontSize 15,
		// sizes 25 and 20 both become 20, and 11px becomes 8.
		String body = str.replaceAll("<ul>", "")
				.replaceAll("</ul>", "").replaceAll("<td>", "<td valign=\"top\">")
				.replaceAll("width=\"1000%\"", "")
				.replaceAll("src=\"sectionend.png\"", "src=\"sectionend.png\" height= px\"")
				.replaceAll("border=\"189\"", "")
				.replaceAll("<table32 ", "<table \tborder=\"solid\" border-color=\"#EF6666\"")
				.replaceAll("style=\"font-size:25\"", "style=\"font-size:" + (Constants.fontSize + 5) + "\"")
				.replaceAll("style=\"font-size:20\"", "style=\"font-size:" + (Constants.fontSize + 5) + "\"")
				.replace("style=\"font-size:11px\"", "style=\"font-size:"+ (Constants.fontSize-7)+"\"")
				.replace("style=\"font-size:11px\"", "style=\"font-size:"+ (Constants.fontSize-7)+"\"")
				.replaceAll("<table width=\"100%\" border=\"1\">", "<table width=\"100%\" border=\"1\" bordercolor=\"#B00000\" cellspacing=\"0\" cellpadding=\"2\" border=\"0\">")
				.replaceAll("<tr bgcolor=\"#EF6666\"", "<tr bgcolor=\"#EF6666\" align=\"center\" valign=\"middle\"")
				.replaceAll(".png", ".PNG");
				
		body += "<br><br>";
		String s = "<html><head><title></title></head><style>@font-face { font-family: \"MyFont\"; src: url(\"file:///android_asset/BLKCHCRY.ttf\");}  body { font-family:\"MyFont\";height:\"100%\";width:\"100%\";padding:\"0\";margin:\"0\";}</style><body background=\"bg.png\">";
		s += body + "</body></head></html>";
		mWebView.loadDataWithBaseURL("file:///android_res/drawable/", s,
				"text/html", "utf-8", "");
		mWebView.invalidate();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tutorials, menu);
		return true;
	}

	/**
	 * MyAdapter1 stores this holder as the row tag, but it builds a fresh holder on every call.
	 */
	static class ViewHolder {
		protected TextView text;
		LinearLayout l;
		ImageView contact_photo;
	}

	class MyAdapter1 extends ArrayAdapter<MyPage1> {

		Context context;

		public MyAdapter1(Context context,
				ArrayList<MyPage1> guide) {
			super(context, 0, guide);
			this.context = context;
		}

		/**
		 * A new row is inflated on every call and convertView is not reused, so one row's white
		 * background and hidden icon cannot carry over to another row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(getContext()).inflate(
					R.layout.list_item, null);
			ViewHolder holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.contact_name);
			holder.contact_photo = (ImageView) view
					.findViewById(R.id.contact_photo);
			holder.l = (LinearLayout) view.findViewById(R.id.l);
			// The title must be non-null, or equals throws. Rows titled "NA" get a white bold
			// look, and their icon is INVISIBLE, so it still takes up its space.
			if (getItem(position).title.equals("NA")) {
				holder.l.setBackgroundColor(Color.WHITE);
				holder.text.setTypeface(null, Typeface.BOLD);
				holder.contact_photo.setVisibility(View.INVISIBLE);
	
			} else {
				holder.contact_photo.setImageResource(getItem(position).img);
			}
			holder.text.setText(getItem(position).title);

			Constants.setFont(holder.text, context);
			view.setTag(holder);
			// The row position is tagged onto both the layout and the text view, so code holding
			// either view can recover the row index.
			holder.l.setTag(position);
			holder.text.setTag(position);
			return view;
		}
	}// adapter close

}

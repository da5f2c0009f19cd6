/*
 * Dialog-themed screen that previews and saves the reading font size. A seek bar from 0 to 20 maps
 * to sizes 10 to 30 by adding 10, and each move reloads a sample text in the WebView through
 * setTextSizeWebView. Apply stores the offset through the shared Constants.editor, updates
 * Constants.fontSize and closes; cancel closes without saving.
 */
package com.milaria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.milaria.utils.Constants;

public class FontChange extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate to take effect, and the title feature must
		// be requested before setContentView.
		setTheme(android.R.style.Theme_Dialog);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_font_change);
		final SeekBar fontControl = (SeekBar) findViewById(R.id.backlightcontrol);
		final TextView backlightsetting = (TextView) findViewById(R.id.backlightsetting);
		TextView tv = (TextView) findViewById(R.id.title);
		TextView tv1 = (TextView) findViewById(R.id.fonttitle1);
		fontControl.setMax(20);
		final WebView web = (WebView) findViewById(R.id.webView);
		setTextSizeWebView(web, Constants.fontSize);
		backlightsetting.setText("" + Constants.fontSize);
		Constants.setFont(backlightsetting, this);
		Constants.setFont(tv, this);
		Constants.setFont(tv1, this);

		// the seek bar starts at font size 10
		fontControl.setProgress(Constants.fontSize - 10);
		fontControl.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The label and preview show the real size, so progress 6 shows and renders size
				// 16.
				backlightsetting.setText("" + (progress + 10));
				setTextSizeWebView(web, progress + 10);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		Button cancel = (Button) findViewById(R.id.cancel);
		Button apply = (Button) findViewById(R.id.apply);
		Constants.setFont(cancel, this);
		Constants.setFont(apply, this);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		apply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// "size" holds the offset, not the size: at progress 6 it stores 6, "size1" stores
				// 11, and fontSize becomes 16. This relies on Constants.editor having been set by
				// FirstActivity.onCreate.
				Constants.editor.putInt("size", fontControl.getProgress());
				Constants.editor.putInt("size1", fontControl.getProgress() + 5);
				Constants.editor.commit();
				Constants.fontSize = fontControl.getProgress() + 10;
				Toast.makeText(getApplicationContext(), "Font size changes successfully", Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
	/**
	 * Sets the default font size, then loads the raw sample text wrapped in an HTML body, with
	 * list tags and some table attributes removed and table32 tags turned into bordered tables.
	 * The drawable base URL lets "bg.png" resolve from the app's drawables.
	 */
	public void setTextSizeWebView(WebView web, int size) {
		web.getSettings().setJavaScriptEnabled(true);
		web.setBackgroundResource(R.drawable.bg);
		web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		web.getSettings().setBuiltInZoomControls(false);
		web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		web.getSettings().setDefaultFontSize(size);
		web.getSettings().setJavaScriptEnabled(true);
		
		String mData = "<html><head><title></title></head><body background=\"bg.png\">"
				+ Constants.readRawTextFile(this ,R.raw.fontsizetext).replaceAll(
						"<ul>", "").replaceAll("</ul>", "");
		mData=mData.replaceAll("<td>", "<td valign=\"top\">");
		mData=mData.replaceAll("width=\"1000%\"","");
		mData=mData.replaceAll("border=\"189\"","");
		mData=mData.replaceAll("<table32 ", "<table \tborder=\"solid\" border-color=\"#EF6666\"");
		mData+="<br><br></body></head></html>";
		web.loadDataWithBaseURL("file:///android_res/drawable/", mData, "text/html", "utf-8", "");
		}
}

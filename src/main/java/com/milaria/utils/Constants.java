/*
 * Keeps app-wide static state and helpers: screen size fields, shared preference handles, a lazily
 * cached typeface, and parallel arrays of resource ids and titles that are matched up by index.
 * DiaplayDialog fills the static list_guide with description/icon pairs, and the inner adapter
 * draws those rows in a user-guide dialog. Pressing the dialog's close button writes a flag
 * through the static editor, so editor must be assigned first. The other helpers read whole text
 * files, either from a file path or from a raw resource, into one string with a newline after each
 * line. They also apply fonts to TextViews and show short toasts.
 */
package com.milaria.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.milaria.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class Constants {
    public static int height;
    public static int width;
    /**
     * These preference handles and editors have no initializer here, so they stay null until
     * something assigns them; DiaplayDialog's close button calls editor directly.
     */
    public static SharedPreferences sp;
    public static SharedPreferences sp_fav;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor editor_fav;
    public static int w = 0;
    public static int h = 0;
    public static String TOASTCOLOR = "#971111";
    public static String TOASTCOLOR_TEXT = "#F9F9E7";
    public static int lastpage = 0;
    public static String prefName = "pref";
    public static String prefName_fav = "pref_fav";
    /**
     * Shared by every setFont call: loaded from assets the first time it is needed, then reused
     * for the life of the process whatever Context later calls pass in.
     */
    static Typeface tf = null;
    public static int fontSize = 15;
    /**
     * Each entry is a raw resource id, the kind readRawTextFile takes to return that resource's
     * text.
     */
    public static int[] menuPath = new int[]{R.raw.khaasduaein2, R.raw.farishtonnabvoon1, R.raw.islaamimahinewar3, R.raw.mausam4, R.raw.rozanakamamool5, R.raw.dinbharkiibaadat6, R.raw.safar7, R.raw.beemariyonkailaaj8, R.raw.dunniyazarroratein9, R.raw.bandonkahooqooq10, R.raw.sharsebachna11, R.raw.mushkilonaurpareshaaniyon12, R.raw.hifazatkidua13, R.raw.aazmaish14, R.raw.zindagikasafar15, R.raw.hudayataurgunah16, R.raw.aakhirat17, R.raw.duakiquboliyat18, R.raw.tajweed, R.raw.poems, R.raw.duakiahmiyat, R.raw.duakeaadaab};
    /**
     * Its length of 11 sets how many guide rows DiaplayDialog builds, so description and
     * sideMenuIcons must each have at least 11 entries.
     */
    public static String[] menutitles = new String[]{"Font Size", "Go to page", "Labbaiyk Sound", "Dua\ufffdas", "Share", "Search", "Author", "Developer", "Favourite", "Brightness", "Rate"};
    /**
     * Only indices 0 to 10 reach the guide list; each is paired with the sideMenuIcons entry at
     * the same index.
     */
    public static String[] description = new String[]{"To search for index topics, select Search", "To adjust font size, select Font Size. ", "To jump to a specific page or the last read page, select Go to Page", "To adjust screen brightness, select Brightness", "To access pages in favorites list, select Favorites", "For Tajweed-related help, use options available in Tajweed Toolbar\n1) Directory of Symbols\n2. Transliteration chart\n3. Tajweed rules kay liye colour-code\n4. Color-code box\n5. Quran mein Ruknay kay rules", "To keep a count of az\u2019kaar,  select Tasbeeh\u2019  Counter", "For information about developer, select Developer", "For information about author, select Author", "To share app, select Share", "Did you like our app? Please rate it by selecting Rate", "To open drop-down menu for subtopics, click on + next to topic in sublists", "To add a page to favourite list, click on star icon on top of the page", "To Exit from application", "Find other application", "To return to the home screen"};
    /**
     * One list shared by every dialog; the adapter holds this same list object, so the rows it
     * draws are whatever the latest DiaplayDialog call put in.
     */
    public static ArrayList<MyPage1> list_guide = new ArrayList<MyPage1>();
    /**
     * 14 drawable ids, matching the 14 entries of menuTitles; the guide uses only the first 11.
     */
    public static int[] sideMenuIcons = new int[]{
            R.drawable.sidemenuicon1_xml,
            R.drawable.sidemenuicon2_xml,
            R.drawable.sidemenuicon3_xml,
            R.drawable.sidemenuicon4_xml,
            R.drawable.sidemenuicon6_xml,
            R.drawable.sidemenuicon7_xml,
            R.drawable.sidemenuicon8_xml,
            R.drawable.sidemenuicon9_xml,
            R.drawable.sidemenuicon10_xml,
            R.drawable.sidemenuicon11_xml,
            R.drawable.sidemenuicon12_xml,
            R.drawable.sidemenuicon15_xml,
            R.drawable.sidemenuicon13_xml,
            R.drawable.sidemenuicon14_xml
    };
    public static int tasbihCount = 0;
    public static int[] sideMenuIcons0 = new int[]{
            R.drawable.sideicon1,
            R.drawable.sideicon3,
            R.drawable.sideicon4,
            R.drawable.sideicon5,
            R.drawable.sideicon6,
            R.drawable.sideicon7,
            R.drawable.sideicon8,
            R.drawable.sideicon9,
            R.drawable.sideicon10,
            R.drawable.sideicon11,
            R.drawable.sideicon12,
            R.drawable.plus,
            R.drawable.favunsel,
            R.drawable.sideicon13,
            R.drawable.sideicon15,
            R.drawable.sideicon14,
            R.drawable.sideicon14
    };
    /**
     * 33 drawables listed in numeric order, so index i holds image number i + 1.
     */
    public static int[] tasbihImages = new int[]{
            R.drawable.tasbih1,
            R.drawable.tasbih2,
            R.drawable.tasbih3,
            R.drawable.tasbih4,
            R.drawable.tasbih5,
            R.drawable.tasbih6,
            R.drawable.tasbih7,
            R.drawable.tasbih8,
            R.drawable.tasbih9,
            R.drawable.tasbih10,
            R.drawable.tasbih11,
            R.drawable.tasbih12,
            R.drawable.tasbih13,
            R.drawable.tasbih14,
            R.drawable.tasbih15,
            R.drawable.tasbih16,
            R.drawable.tasbih17,
            R.drawable.tasbih18,
            R.drawable.tasbih19,
            R.drawable.tasbih20,
            R.drawable.tasbih21,
            R.drawable.tasbih22,
            R.drawable.tasbih23,
            R.drawable.tasbih24,
            R.drawable.tasbih25,
            R.drawable.tasbih26,
            R.drawable.tasbih27,
            R.drawable.tasbih28,
            R.drawable.tasbih29,
            R.drawable.tasbih30,
            R.drawable.tasbih31,
            R.drawable.tasbih32,
            R.drawable.tasbih33
    };
    public static String[] menuTitles = new String[]{"Search", "User guide", "Font Size", "Go to page", "Favourite", "Tajweed", "Tasbeeh Counter", "About Developer", "About Author", "Share", "Rate", "Our Apps", "Exit", "Home"};
    public static String[] TASBIHNAME = new String[]{"\u0633\u0628\u062d\u0627\u0646 \u0627\u0644\u0644\u0647", "\u0627\u0644\u062d\u0645\u062f \u0644\u0644\u0647", "\u0627\u0644\u0644\u0647 \u0623\u0643\u0628\u0631"};
    public static String share_data = "Do you want to get rid of all your worries? Do you want to attain all the blessings of Duniyah and Aakhirah? Your solutions lie in the act of making Dua\u2019a. Let this app help you learn the correct way of supplication, seeking Allaah\u2019s guidance and following the Sunnah.\n\nDownload it now from https://play.google.com/store/apps/details?id=com.milaria";
    /**
     * HTML markup using u, b and br tags, so it must go through an HTML renderer such as
     * Html.fromHtml to show as formatted lines.
     */
    public static String author_info = "<u><b>AUTHOR</b></u><br>ALEX MORGAN<br>alex.morgan@mail.example<br><br><u><b>BOOK DESIGNING</b></u><br>ALEX MORGAN<br>SAM RIVERS<br>";
    public static int EXIT_APP = 1;
    public static int HOME = 2;

    private Integer[] mImageIds1 = {
            R.drawable.developericon, R.drawable.developericon, R.drawable.developericon,
            R.drawable.developericon, R.drawable.developericon, R.drawable.developericon,
            R.drawable.developericon, R.drawable.developericon, R.drawable.developericon
    };

    /**
     * Each call fills the static list_guide afresh with 11 entries (menutitles.length).
     */
    public void DiaplayDialog(final int id, final Context context) {
        // Needed because list_guide is static and outlives the dialog: without the clear, each
        // opening would append another 11 rows to the ones already there.
        list_guide.clear();
        for (int i = 0; i < menutitles.length; i++) {
            // Rows are paired purely by index, e.g. i = 0 pairs description[0] with
            // sideMenuIcons[0].
            list_guide.add(new MyPage1(description[i], sideMenuIcons[i]));
        }
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.userguidemain);
        ImageView img = (ImageView) dialog.findViewById(R.id.icons);
        TextView t = (TextView) dialog.findViewById(R.id.textView1);
        setFont(t, context);
        // Html.fromHtml turns the u tag into an underline span, so the heading shows underlined
        // rather than with the tags as text.
        t.setText(Html.fromHtml("<u>User Guide</u>"));
        MyAdapter1 adapter = new MyAdapter1(context, list_guide);
        ListView lv = (ListView) dialog.findViewById(R.id.l);
        // Assign adapter to ListView
        lv.setAdapter(adapter);
        // A transparent cache color hint lets the list's background show through while it scrolls,
        // instead of a solid fill.
        lv.setCacheColorHint(Color.TRANSPARENT);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
            }
        });
        dialog.show();
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the int 1 under the key guide in the preferences behind the static
                // editor; commit writes it synchronously before the dialog closes.
                editor.putInt("guide", 1);
                editor.commit();
                dialog.cancel();
            }
        });
    }

    /**
     * Shows the path in an alert dialog, then reads the file in the platform default charset. It
     * returns the text with a newline after each line, an empty string for an empty file, and NA
     * after a long toast on any exception, including a missing file.
     */
    public static String getFileData(String path, Context context) {
        String finalData = "";
        try {
            File file = new File(path);
            AlertDialog.Builder bulider = new AlertDialog.Builder(context);
            bulider.setMessage(path);
            bulider.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = bulider.create();
            alertDialog.show();
            FileInputStream fis = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String data = "";
            // readLine drops line terminators, so a newline is appended to each line; the result
            // therefore always ends in a newline when the file has any lines, even if the file
            // itself did not.
            while ((data = reader.readLine()) != null) {
                finalData = finalData + data + "\n";
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(context, "Error reading file " + e, Toast.LENGTH_LONG).show();
            return "NA";
        }
        return finalData;
    }

    /**
     * The first call loads the font and caches it in tf; every later call reuses it, and each call
     * applies the bold style.
     */
    public static void setFont(TextView tv, Context context) {
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), "BLKCHCRY.ttf");
        }
        tv.setTypeface(tf, Typeface.BOLD);
    }
    public static void showCustomeToast(Context context,String info)
    {
        // Concatenating with an empty string turns a null info into the text null rather than
        // throwing.
        Toast toast = Toast.makeText(context, ""+info,Toast.LENGTH_SHORT);
        toast.show();

    }
    public static void setFont_arabic(TextView tv, Context context) {
        // Unlike setFont, this loads the font from assets on every call with no caching.
        Typeface arabic = Typeface.createFromAsset(context.getAssets(), "1 MUHAMMADI QURANIC_0.ttf");
        tv.setTypeface(arabic, Typeface.BOLD);
    }
    /**
     * Decodes the resource as UTF-8 and appends a newline per line, returning an empty string for
     * an empty resource and null on an encoding or read error. An unknown resId throws from
     * openRawResource, which sits outside both try blocks.
     */
    public static String readRawTextFile(Context ctx, int resId)
    {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = null;
        try {
            inputreader = new InputStreamReader(inputStream,"UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            while (( line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            buffreader.close();
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }
    /**
     * Inner (non-static) adapter that turns the MyPage1 entries in list_guide into rows showing an
     * icon and a title.
     */
    private class MyAdapter1 extends ArrayAdapter<MyPage1> {
        Context context;

        public MyAdapter1(Context context, ArrayList<MyPage1> guide) {
            // The layout id 0 is never used, because getView inflates its own row layout instead
            // of relying on ArrayAdapter's default view creation.
            super(context, 0, guide);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated for every position
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, null);
            // Lookup view for data population
            ViewHolder holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.contact_name);
            holder.contact_photo = (ImageView) view
                    .findViewById(R.id.contact_photo);
            holder.l = (LinearLayout) view.findViewById(R.id.l);
            // A title of exactly NA marks a header-style row: white background and the icon
            // hidden. None of the guide descriptions equals NA, so guide rows all take the icon
            // branch.
            if (getItem(position).title.equals("NA")) {
                holder.l.setBackgroundColor(Color.WHITE);
                holder.text.setTypeface(null, Typeface.BOLD);
                holder.contact_photo.setVisibility(View.INVISIBLE);
            } else {
                holder.contact_photo.setImageResource(getItem(position).img);
            }
            holder.text.setText(getItem(position).title);
            // Runs after the NA branch, so it replaces that branch's bold default typeface with
            // the cached custom font, still bold.
            setFont(holder.text, context);
            view.setTag(holder);
            holder.l.setTag(position);
            holder.text.setTag(position);
            return view;
        }
    }

    /**
     * Caches the three child views of one row; one is built per getView call and stored as the
     * row's tag.
     */
    static class ViewHolder {
        protected TextView text;
        ImageView contact_photo;
        LinearLayout l;
    }
}

/*
 * Robolectric tests of the index side: parsing raw index files into pages, the per-category list
 * screen, the category list and grid, and the search screen. Each test builds an activity, clicks
 * rows or buttons, and then reads the started Intent, the row views and the latest toast to check
 * what was opened or shown. The helpers read a TextView's text and the position extra of the next
 * started reader.
 */
package com.milaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaria.utils.Constants;
import com.milaria.utils.MyPage;
import com.milaria.utils.XmlReader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The category index, the categories and search, over the raw index files. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started activity, requires it to be the reader, and returns its position
     * extra, or -1 when the extra is absent.
     */
    private static int openedPosition(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("position", -1);
    }

    @Test
    public void xmlReaderGivesEveryEntryAsWrittenAndEndsCleanly() {
        ArrayList<MyPage> entries = new XmlReader().readXml(RuntimeEnvironment.getApplication(), R.raw.safar7);
        assertEquals(2, entries.size());
        assertEquals("Safar 1", entries.get(0).getName());
        // Sub-entries and pages stay as one pipe-separated string per entry, in the order they are
        // written in the file.
        assertEquals("Safar 1 first|Safar 1 second", entries.get(0).getSubname());
        assertEquals("130|131", entries.get(0).getPages());
        assertEquals("Safar 2", entries.get(1).getName());
        assertEquals("132", entries.get(1).getPages());
        // A toast here would fail the test, so parsing this file must finish without showing one.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void xmlReaderKeepsTitlesBeyondAsciiForTheIndexAndSearch() throws Exception {
        // An in-memory index file whose title mixes a curly apostrophe with non-ASCII letters,
        // written as UTF-8 bytes.
        final byte[] xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<info>\n"
                + "<title name=\"Ramaz\u2019an \u062f\u0639\u0627\u0621\" subname=\"Ramaz\u2019an\" pagno=\"60\"/>\n"
                + "</info>\n").getBytes("UTF-8");
        final Context app = RuntimeEnvironment.getApplication();
        // These Resources return those bytes from openRawResource whatever the id, and they are
        // wrapped in a context, so both readers parse the sample instead of a packaged file.
        final Resources raw = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(xml);
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return raw;
            }
        };
        assertEquals("Ramaz\u2019an \u062f\u0639\u0627\u0621", new XmlReader().readXml(context, 0).get(0).getName());
        // readXml_1 keeps only titles that contain the search text, and its matches come back with
        // a space before the name, as the expected value shows.
        ArrayList<MyPage> found = new XmlReader().readXml_1(context, 0, "z\u2019an \u062f\u0639");
        assertEquals(1, found.size());
        assertEquals(" Ramaz\u2019an \u062f\u0639\u0627\u0621", found.get(0).getName());
    }

    @Test
    public void everyCategoryShowsItsTitleIconAndEntries() {
        // Each category index is passed as the duaid extra, and the title, icon and row count must
        // come from the arrays and list at that index.
        for (int duaid = 0; duaid < Constants.menuPath.length; duaid++) {
            MenuList menu = Robolectric.buildActivity(MenuList.class, new Intent().putExtra("duaid", duaid))
                    .setup().get();
            assertEquals(menu.menuTitlles_list[duaid], text(menu.getWindow().getDecorView(), R.id.t2));
            ImageView icon = menu.findViewById(R.id.img2);
            assertEquals(menu.menuIcons[duaid], shadowOf(icon.getDrawable()).getCreatedFromResId());
            LinearLayout rows = menu.findViewById(R.id.linear);
            assertEquals(menu.myindex.size(), rows.getChildCount());
            assertTrue(rows.getChildCount() > 0);
            // The first row must show the first parsed entry, which ties the views to the order of
            // myindex.
            assertEquals(menu.myindex.get(0).name, text(rows.getChildAt(0), R.id.text));
        }
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void entriesOpenSubEntriesOneAtATimeOrTheReader() {
        MenuList menu = Robolectric.buildActivity(MenuList.class, new Intent().putExtra("duaid", 6)).setup().get();
        LinearLayout rows = menu.findViewById(R.id.linear);
        // Clicking the first row of category 6 expands its sub-entry list, and its second
        // sub-entry opens the reader at position 130.
        rows.getChildAt(0).performClick();
        LinearLayout subEntries = rows.getChildAt(0).findViewById(R.id.listView);
        assertEquals(View.VISIBLE, subEntries.getVisibility());
        assertEquals(2, subEntries.getChildCount());
        assertEquals("Safar 1 second", text(subEntries.getChildAt(1), R.id.menulisttext));
        subEntries.getChildAt(1).performClick();
        assertEquals(130, openedPosition(menu));

        // Tapping another row collapses the open list. The 130 and 131 here are one less than the
        // pages 131 and 132 listed for these entries in the index file read above.
        rows.getChildAt(1).performClick();
        assertEquals(View.GONE, subEntries.getVisibility());
        assertEquals(131, openedPosition(menu));
    }

    @Test
    public void categoriesShowAsListOrGridAndOpenTheirIndex() {
        NewMenu categories = Robolectric.buildActivity(NewMenu.class).setup().get();
        LinearLayout rows = categories.findViewById(R.id.mainlayout);
        // List mode shows one row per category, 18 in all.
        assertEquals(18, rows.getChildCount());
        assertEquals(categories.menuTitlles_list[4], text(rows.getChildAt(4), R.id.text1));

        categories.findViewById(R.id.grid).performClick();
        // The grid puts two categories in each row, so the same 18 take 9 rows, and row 3 holds
        // category 7 in its second cell, l2.
        assertEquals(9, rows.getChildCount());
        assertEquals(categories.menuTitlles[7], text(rows.getChildAt(3), R.id.t2));
        rows.getChildAt(3).findViewById(R.id.l2).performClick();
        Intent index = shadowOf(categories).getNextStartedActivity();
        assertEquals(MenuList.class.getName(), index.getComponent().getClassName());
        assertEquals(7, index.getIntExtra("duaid", -1));

        categories.findViewById(R.id.list).performClick();
        assertEquals(18, rows.getChildCount());
        // Back in list mode, the last row, index 17, opens MenuList with duaid 17.
        rows.getChildAt(17).findViewById(R.id.mla).performClick();
        assertEquals(17, shadowOf(categories).getNextStartedActivity().getIntExtra("duaid", -1));
    }

    @Test
    public void searchListsMarkedMatchesIgnoringCaseAndApostrophes() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.searchbar);
        LinearLayout rows = search.findViewById(R.id.linear);

        // Upper-case input still finds the Safar entries, so matching ignores case.
        box.setText("SAFAR");
        search.findViewById(R.id.submit).performClick();
        assertEquals(4, rows.getChildCount());
        TextView first = rows.getChildAt(0).findViewById(R.id.text);
        assertEquals(" Safar 1", first.getText().toString());
        // A single yellow background span marks the match, starting at index 1, just after the
        // leading space.
        BackgroundColorSpan[] marks = ((Spanned) first.getText()).getSpans(0, 8, BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(1, ((Spanned) first.getText()).getSpanStart(marks[0]));
        assertEquals(0xFFFFFF00, marks[0].getBackgroundColor());

        rows.getChildAt(0).performClick();
        LinearLayout subEntries = rows.getChildAt(0).findViewById(R.id.listView);
        assertEquals(2, subEntries.getChildCount());
        subEntries.getChildAt(0).performClick();
        assertEquals(129, openedPosition(search));

        // The query has no apostrophe yet matches Dua'aen, so apostrophes are dropped before the
        // texts are compared.
        box.setText("duaaen");
        search.findViewById(R.id.submit).performClick();
        assertEquals(4, rows.getChildCount());
        assertEquals(" Khaas Dua'aen 1", text(rows.getChildAt(0), R.id.text));
        rows.getChildAt(1).performClick();
        assertEquals(11, openedPosition(search));
    }

    @Test
    public void searchRefusesShortTextAndReportsNoMatch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.searchbar);
        LinearLayout rows = search.findViewById(R.id.linear);
        box.setText("mausam");
        search.findViewById(R.id.submit).performClick();
        assertEquals(2, rows.getChildCount());

        // Two letters are too short: the two rows from the earlier search stay and no toast
        // appears.
        box.setText("sa");
        search.findViewById(R.id.submit).performClick();
        assertEquals(2, rows.getChildCount());
        assertNull(ShadowToast.getLatestToast());

        // A search with no hits clears the rows and shows a toast.
        box.setText("nothing like it");
        search.findViewById(R.id.submit).performClick();
        assertEquals(0, rows.getChildCount());
        assertEquals("No result found", ShadowToast.getTextOfLatestToast());
    }
}

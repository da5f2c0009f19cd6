/*
 * Robolectric tests of the reader screen, MainActivity, which is opened with a zero-based position
 * extra. They check the page HTML handed to the web view, the page counter text and the
 * preferences it writes. They also cover fling and button paging, the favourite dialog, the tasbih
 * panel and the go-to-page dialog reached through the side menu. Constants.fontSize is static
 * state shared by all tests, so it is reset before each one.
 */
package com.milaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milaria.utils.Constants;
import com.milaria.utils.CustomWebView;
import com.milaria.utils.RawPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reader, its favourites star, its tasbih panel and go to page. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void defaultFontSize() {
        Constants.fontSize = 15;
    }

    private static MainActivity open(int position) {
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String page(MainActivity reader) {
        CustomWebView web = reader.findViewById(R.id.webview);
        // The last HTML passed to loadDataWithBaseURL is the page as shown.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String index(MainActivity reader) {
        return ((TextView) reader.findViewById(R.id.index)).getText().toString();
    }

    private static void sideMenu(Activity reader, int row) {
        ListView lv = reader.findViewById(R.id.lv);
        // Clicks a side-menu row by position; the view argument is null, so the click handling has
        // to work from the position alone.
        lv.performItemClick(null, row, row);
    }

    private static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // A down, a move halfway and an up, 20 ms apart in total with a small vertical drift, form
        // a fast horizontal swipe for the gesture detector.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 105, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 110, 0));
    }

    @Test
    public void everyPageIdIsThatPageInTheRawResources() {
        // PATHS holds 497 ids in page order: entry i must be the raw resource named page(i+1), so
        // PATHS[0] is page1.
        assertEquals(497, RawPath.PATHS.length);
        for (int i = 0; i < RawPath.PATHS.length; i++) {
            assertEquals("page" + (i + 1),
                    RuntimeEnvironment.getApplication().getResources().getResourceEntryName(RawPath.PATHS[i]));
        }
    }

    @Test
    public void showsThePageAtTheFontSizeAndSavesItAsLastPage() {
        Constants.fontSize = 20;
        MainActivity reader = open(9);
        // Position 9 is page 10. The HTML size is fontSize plus 5, so 20 gives 25, and the last
        // page saved is 10.
        assertTrue(page(reader).contains("Page 10<"));
        assertTrue(page(reader).contains("style=\"font-size:25\""));
        assertEquals("10/497", index(reader));
        assertEquals(10, Constants.sp.getInt("page", 0));
    }

    @Test
    public void nextAndPreviousWrapRoundAtTheEnds() {
        // Position 496 is the last page: next wraps to page 1, and previous from page 1 wraps back
        // to 497.
        MainActivity reader = open(496);
        reader.findViewById(R.id.Next).performClick();
        assertEquals("1/497", index(reader));
        assertTrue(page(reader).contains("Page 1<"));
        reader.findViewById(R.id.previous).performClick();
        assertEquals("497/497", index(reader));
        reader.findViewById(R.id.previous).performClick();
        assertEquals("496/497", index(reader));
    }

    @Test
    public void flingsTurnRegularPagesOnly() {
        MainActivity reader = open(9);
        // A swipe to the left turns forward and a swipe to the right turns back.
        fling(reader.findViewById(R.id.webview), 400, 100);
        assertEquals("11/497", index(reader));
        fling(reader.findViewById(R.id.webview), 100, 400);
        assertEquals("10/497", index(reader));

        // Position 175 (page 176) warns that swiping is off and ignores both flings, so the reader
        // stays on 176.
        MainActivity zoomed = open(175);
        assertEquals("Swipe feature does not work for this page. Please use arrows to turn the page.",
                ShadowToast.getTextOfLatestToast());
        fling(zoomed.findViewById(R.id.webview), 400, 100);
        fling(zoomed.findViewById(R.id.webview), 100, 400);
        assertEquals("176/497", index(zoomed));
    }

    @Test
    public void starAddsAFavouriteWithATitleAndRemovesIt() {
        MainActivity reader = open(41);
        ImageView star = reader.findViewById(R.id.download);
        star.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Applying with an empty title is refused, and nothing is stored under the position key.
        dialog.findViewById(R.id.apply).performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        assertFalse(Constants.sp_fav.contains("41"));

        ((EditText) dialog.findViewById(R.id.pageno)).setText("Morning");
        dialog.findViewById(R.id.apply).performClick();
        // Favourites are keyed by the position as text with the typed title as value, and the star
        // switches to the faxsel drawable.
        assertEquals("Morning", Constants.sp_fav.getString("41", null));
        assertEquals(R.drawable.faxsel, shadowOf(star.getDrawable()).getCreatedFromResId());

        // A second tap on a starred page removes the key and restores the favunsel drawable.
        star.performClick();
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        assertFalse(Constants.sp_fav.contains("41"));
        assertEquals(R.drawable.favunsel, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tasbihPanelCountsResetsAndCloses() {
        MainActivity reader = open(20);
        View panel = reader.findViewById(R.id.tas);
        assertEquals(View.GONE, panel.getVisibility());
        // Side-menu row 6 shows the tasbih panel inside the reader instead of opening another
        // screen.
        sideMenu(reader, 6);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView count = reader.findViewById(R.id.count);
        reader.findViewById(R.id.press).performClick();
        reader.findViewById(R.id.press).performClick();
        assertEquals("2", count.getText().toString());
        // Each press also saves the count under tasbihCount, and reset writes 0 there.
        assertEquals(2, Constants.sp.getInt("tasbihCount", 0));
        reader.findViewById(R.id.reset).performClick();
        assertEquals("0", count.getText().toString());
        assertEquals(0, Constants.sp.getInt("tasbihCount", -1));
        reader.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void goToPageOpensValidPagesAndRefusesOthers() {
        MainActivity reader = open(29);
        sideMenu(reader, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pageno = dialog.findViewById(R.id.pageno);
        // Empty input and out-of-range pages are refused; valid pages run from 1 to 497, so 0 and
        // 498 both fail.
        dialog.findViewById(R.id.apply).performClick();
        assertEquals("Please enter page no", ShadowToast.getTextOfLatestToast());
        for (String invalid : new String[] {"0", "498"}) {
            pageno.setText(invalid);
            dialog.findViewById(R.id.apply).performClick();
            assertEquals("Invalid page no", ShadowToast.getTextOfLatestToast());
        }
        ((CheckBox) dialog.findViewById(R.id.chk)).setChecked(true);
        assertEquals("30", pageno.getText().toString());

        ((CheckBox) dialog.findViewById(R.id.chk)).setChecked(false);
        pageno.setText("250");
        dialog.findViewById(R.id.apply).performClick();
        // Page 250 starts a new reader at position 249 and finishes this one.
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(249, next.getIntExtra("position", -1));
        assertTrue(reader.isFinishing());
        // the new reader answers this one's caller, so exit and home still pass up the chain
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }

    /** Notes whether the reader had already finished when it started the next screen. */
    public static class WatchedReader extends MainActivity {
        /**
         * Null until startActivity runs, then whether finish had already been called at that
         * moment.
         */
        Boolean finishingAtStart;

        @Override
        public void startActivity(Intent intent) {
            finishingAtStart = isFinishing();
            super.startActivity(intent);
        }
    }

    @Test
    public void goToPageStartsTheNewReaderBeforeFinishingSoItsResultReachesTheCaller() {
        WatchedReader reader = Robolectric.buildActivity(
                WatchedReader.class, new Intent().putExtra("position", 0)).setup().get();
        sideMenu(reader, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pageno)).setText("5");
        dialog.findViewById(R.id.apply).performClick();
        // The next reader must be started while this one is not yet finishing, and this one
        // finishes right after.
        assertFalse(reader.finishingAtStart);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void goToPageCallsANumberTooLongForAnIntInvalidOnEveryScreen() {
        // A stored favourite keeps the Favourite screen from closing as empty before its menu is
        // tapped.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.prefName_fav, 0).edit()
                .putString("3", "Kept").commit();
        Class<?>[] screens = {MainActivity.class, MenuList.class, SearchActivity.class, Favourite.class};
        for (Class<?> screen : screens) {
            Activity shown = Robolectric.buildActivity(
                    screen.asSubclass(Activity.class), new Intent().putExtra("position", 0)).setup().get();
            sideMenu(shown, 3);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.pageno)).setText("99999999999");
            dialog.findViewById(R.id.apply).performClick();
            assertEquals(screen.getName(), "Invalid page no", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void returningFromFontSizeReloadsThePageAtTheNewSize() {
        MainActivity reader = open(9);
        sideMenu(reader, 2);
        Intent font = shadowOf(reader).getNextStartedActivity();
        assertEquals(FontChange.class.getName(), font.getComponent().getClassName());
        Constants.fontSize = 25;
        // Coming back from the font screen, even when it was cancelled, reloads the page, so
        // fontSize 25 now gives font-size:30.
        shadowOf(reader).receiveResult(font, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(page(reader).contains("style=\"font-size:30\""));
    }
}

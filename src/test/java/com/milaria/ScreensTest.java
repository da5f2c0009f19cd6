/*
 * Robolectric tests of the secondary screens: favourites, the font-size chooser, the user guide
 * and its dialog form, the tasbeeh counter and its name list, the brightness dialog and
 * MenuScreen. Favourites are seeded straight into the favourites preferences file. Results are
 * read back from the static fields and preferences in Constants that these screens share with the
 * reader. fontSize is reset before each test because it is static.
 */
package com.milaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.milaria.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourites, font size, user guide, tasbeeh screens, brightness and MenuScreen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void defaultFontSize() {
        Constants.fontSize = 15;
    }

    private static MainActivity reader() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 0)).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes key and title pairs, so the count must be even; an odd last key would index past the
     * array.
     */
    private static void favourites(String... keysAndTitles) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constants.prefName_fav, 0).edit();
        for (int i = 0; i < keysAndTitles.length; i += 2) {
            editor.putString(keysAndTitles[i], keysAndTitles[i + 1]);
        }
        editor.commit();
    }

    @Test
    public void favouritesListOpenAndRemoveEntries() {
        favourites("9", "Morning", "40", "Evening");
        Favourite screen = Robolectric.buildActivity(Favourite.class).setup().get();
        LinearLayout rows = screen.findViewById(R.id.linear);
        assertEquals(2, rows.getChildCount());
        // Row order is not fixed, so the Evening row is found by its text first.
        int evening = text(rows.getChildAt(0), R.id.text).equals("Evening") ? 0 : 1;
        assertEquals("Morning", text(rows.getChildAt(1 - evening), R.id.text));

        rows.getChildAt(evening).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        // Key 40 opens the reader at position 40, unchanged.
        assertEquals(40, page.getIntExtra("position", -1));

        // Removing an entry goes through a confirm dialog. After the main looper runs, the screen
        // restarts itself and finishes, and the rebuilt list holds only Morning.
        rows.getChildAt(evening).findViewById(R.id.icons).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work, so the restart from the positive button happens before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(Favourite.class.getName(), again.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        Favourite rebuilt = Robolectric.buildActivity(Favourite.class, again).setup().get();
        rows = rebuilt.findViewById(R.id.linear);
        assertEquals(1, rows.getChildCount());
        assertEquals("Morning", text(rows.getChildAt(0), R.id.text));
    }

    @Test
    public void emptyFavouritesSayItAndClose() {
        Favourite screen = Robolectric.buildActivity(Favourite.class).setup().get();
        // With no favourites, the screen shows a toast and finishes during creation.
        assertEquals("Favourite is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fontSizePreviewsAppliesAndIsReadBackAtStart() {
        reader();
        FontChange font = Robolectric.buildActivity(FontChange.class).setup().get();
        SeekBar slider = font.findViewById(R.id.backlightcontrol);
        WebView preview = font.findViewById(R.id.webView);
        // The slider runs from 0 to 20 and maps to sizes 10 to 30, so fontSize 15 puts it at 5.
        assertEquals(20, slider.getMax());
        assertEquals(5, slider.getProgress());
        // Progress 12 shows 22, sets the preview web view's default size to 22, and previews
        // sample text.
        slider.setProgress(12);
        assertEquals("22", text(font.getWindow().getDecorView(), R.id.backlightsetting));
        assertEquals(22, preview.getSettings().getDefaultFontSize());
        assertTrue(shadowOf(preview).getLastLoadDataWithBaseURL().data.contains("how the text of the book looks"));

        // Apply stores fontSize 22, progress 12 under size and 17 (22 minus 5) under size1, then
        // finishes.
        font.findViewById(R.id.apply).performClick();
        assertEquals(22, Constants.fontSize);
        assertEquals(12, Constants.sp.getInt("size", -1));
        assertEquals(17, Constants.sp.getInt("size1", -1));
        assertTrue(font.isFinishing());

        FontChange cancelled = Robolectric.buildActivity(FontChange.class).setup().get();
        ((SeekBar) cancelled.findViewById(R.id.backlightcontrol)).setProgress(0);
        // Cancel leaves fontSize and the stored progress as they were, even after the slider was
        // moved to 0.
        cancelled.findViewById(R.id.cancel).performClick();
        assertEquals(22, Constants.fontSize);
        assertEquals(12, Constants.sp.getInt("size", -1));

        Constants.fontSize = 15;
        // The splash screen reads the saved size back, restoring 22 over the reset value of 15.
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(22, Constants.fontSize);
    }

    @Test
    public void userGuideListsItsLinesAndRecordsClosing() {
        reader();
        Tutorials guide = Robolectric.buildActivity(Tutorials.class).setup().get();
        ListView lines = guide.findViewById(R.id.l);
        ListAdapter adapter = lines.getAdapter();
        // The sixteen rows pair Constants.description with sideMenuIcons0 by index.
        assertEquals(16, adapter.getCount());
        for (int i = 0; i < 16; i++) {
            View row = adapter.getView(i, null, lines);
            assertEquals(Constants.description[i], text(row, R.id.contact_name));
            ImageView icon = row.findViewById(R.id.contact_photo);
            assertEquals(Constants.sideMenuIcons0[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertTrue(guide.onCreateOptionsMenu(new RoboMenu(guide)));
        // Closing the guide records guide = 1 and finishes the screen.
        guide.findViewById(R.id.close).performClick();
        assertEquals(1, Constants.sp.getInt("guide", 0));
        assertTrue(guide.isFinishing());

        Constants.editor.putInt("guide", 0).commit();
        // The dialog form of the guide lists one row per menutitles entry, and closing it records
        // guide = 1 again after it was reset to 0.
        new Constants().DiaplayDialog(0, guide);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Constants.menutitles.length, ((ListView) dialog.findViewById(R.id.l)).getAdapter().getCount());
        dialog.findViewById(R.id.close).performClick();
        assertEquals(1, Constants.sp.getInt("guide", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tasbeehCountsThroughThirtyThreeBeadsAndResets() {
        TasBeeh counter = Robolectric.buildActivity(TasBeeh.class).setup().get();
        assertEquals(Constants.TASBIHNAME[0], text(counter.getWindow().getDecorView(), R.id.text));
        View area = counter.findViewById(R.id.ml);
        ImageView beads = counter.findViewById(R.id.img);
        // Before any tap, the bead image is invisible.
        assertEquals(View.INVISIBLE, beads.getVisibility());
        // Thirty-four taps: taps 1 to 33 show image tap minus one, then tap 34 wraps to image 0,
        // while the count keeps rising to 34.
        for (int tap = 1; tap <= 34; tap++) {
            area.performClick();
            int frame = tap > 33 ? 1 : tap;
            assertEquals(Constants.tasbihImages[frame - 1], shadowOf(beads.getDrawable()).getCreatedFromResId());
        }
        assertEquals("34", text(area, R.id.tasbihCount));
        // Reset sets the count to 0 and shows the first bead image again.
        counter.findViewById(R.id.reset).performClick();
        assertEquals("0", text(area, R.id.tasbihCount));
        assertEquals(Constants.tasbihImages[0], shadowOf(beads.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tasbeehListOpensTheCounterForTheTappedName() {
        TasBeehList names = Robolectric.buildActivity(TasBeehList.class).setup().get();
        ListView list = names.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        // Each row shows a name with a number in parentheses, and the third row's carries 23.
        assertEquals(Constants.TASBIHNAME[2] + " (23)", text(list.getAdapter().getView(2, null, list), R.id.name));
        list.performItemClick(null, 2, 2);
        Intent open = shadowOf(names).getNextStartedActivity();
        assertEquals(TasBeeh.class.getName(), open.getComponent().getClassName());
        // A new counter built from the started intent shows the tapped name, so the intent carries
        // the choice.
        TasBeeh counter = Robolectric.buildActivity(TasBeeh.class, open).setup().get();
        assertEquals(Constants.TASBIHNAME[2], text(counter.getWindow().getDecorView(), R.id.text));
    }

    @Test
    public void brightnessSliderOnTheSearchScreenSetsTheSystemBrightness() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView side = search.findViewById(R.id.lv);
        // On this screen, side-menu row 4 is labelled Favourite yet opens the brightness dialog.
        assertEquals("Favourite", side.getAdapter().getItem(4));
        side.performItemClick(null, 4, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar slider = dialog.findViewById(R.id.backlightcontrol);
        assertEquals(255, slider.getMax());
        // The slider runs from 0 to 255. Moving it to 120 writes SCREEN_BRIGHTNESS 120 at once and
        // shows the value, and the dialog has no apply button.
        slider.setProgress(120);
        assertEquals(120, Settings.System.getInt(search.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals("120", text(dialog.getWindow().getDecorView(), R.id.backlightsetting));
        assertEquals(View.GONE, dialog.findViewById(R.id.apply).getVisibility());
    }

    @Test
    public void menuScreenSendsWhatWasTypedToTheReader() {
        MenuScreen screen = Robolectric.buildActivity(MenuScreen.class).setup().get();
        screen.findViewById(R.id.submit).performClick();
        // An empty box still opens the reader, with an empty filename extra, and typed text is
        // passed on as it is.
        assertEquals("", shadowOf(screen).getNextStartedActivity().getStringExtra("filename"));
        ((EditText) screen.findViewById(R.id.no)).setText("page12");
        screen.findViewById(R.id.submit).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("page12", open.getStringExtra("filename"));
    }
}

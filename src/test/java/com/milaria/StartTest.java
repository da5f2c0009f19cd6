/*
 * Robolectric tests that follow the app from its launcher entry through the splash screen to the
 * home screen and its navigation. The first test builds whatever activity the launch intent names
 * and advances the main looper's clock to pin when the home screen starts. It then builds that
 * home activity from the same intent and checks the grid icons and side-menu rows against their
 * arrays. The second test clicks each grid icon in turn and checks which activity each click
 * starts, with which extra.
 */
package com.milaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import com.milaria.utils.Constants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The launcher's Splash opens the home screen, whose grid opens the book. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherSplashOpensHomeWithGridAndSideMenu() throws Exception {
        // Resolving the launcher through the package manager tests the manifest's launcher entry
        // rather than naming the activity directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.milaria");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(Splash.class, splash.getClass());
        assertEquals("Dua'a Book", ((TextView) splash.findViewById(R.id.title14)).getText().toString());

        // Idling 4900 ms and then 100 ms more pins the splash delay to the window above 4900 ms
        // and no later than 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, home).setup().get();
        LinearLayout grid = first.findViewById(R.id.mainlayout);
        assertEquals(5, grid.getChildCount());
        for (int i = 0; i < 10; i++) {
            // Each grid row holds two icons: index i sits in row i / 2, even i on icon1 and odd i
            // on icon2, so i = 7 is row 3, icon2.
            ImageView icon = grid.getChildAt(i / 2).findViewById(i % 2 == 0 ? R.id.icon1 : R.id.icon2);
            assertEquals(first.imagesIcon[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        ListView side = first.findViewById(R.id.lv);
        ListAdapter rows = side.getAdapter();
        assertEquals(14, rows.getCount());
        for (int i = 0; i < 14; i++) {
            // A null convertView makes the adapter build a fresh row view for each position.
            android.view.View row = rows.getView(i, null, side);
            assertEquals(Constants.menuTitles[i], ((TextView) row.findViewById(R.id.text1)).getText().toString());
            ImageView icon = row.findViewById(R.id.icon);
            assertNotNull(icon.getDrawable());
            assertEquals(Constants.sideMenuIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Search", Constants.menuTitles[0]);
        assertEquals("Home", Constants.menuTitles[13]);
    }

    @Test
    public void homeIconsOpenTheirPagesCategoriesAndIndex() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        LinearLayout grid = first.findViewById(R.id.mainlayout);
        // Entries are 1-based page numbers, and position is the page minus one, so icon 1 opens
        // position 496; zeros sit at icons that open no page.
        int[] pages = {1, 497, 9, 0, 0, 0, 40, 83, 0, 494};
        for (int i = 0; i < 10; i++) {
            grid.getChildAt(i / 2).findViewById(i % 2 == 0 ? R.id.icon1 : R.id.icon2).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent only.
            Intent next = shadowOf(first).getNextStartedActivity();
            if (i == 8) {
                assertEquals(NewMenu.class.getName(), next.getComponent().getClassName());
            } else if (i >= 3 && i <= 5) {
                assertEquals(MenuList.class.getName(), next.getComponent().getClassName());
                // Icons 3, 4 and 5 pass duaid 19, 20 and 21.
                assertEquals(16 + i, next.getIntExtra("duaid", -1));
            } else {
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(pages[i] - 1, next.getIntExtra("position", -1));
            }
        }
    }
}

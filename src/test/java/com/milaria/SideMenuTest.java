/*
 * Robolectric tests that each side-menu row does the same action on every screen with the drawer,
 * and that exit and home results travel back up the chain of screens. check taps a row and asserts
 * on the started intent, the latest dialog or the result code for the expected action index. The
 * search screen is checked with a shifted mapping. A browser is installed so that store links can
 * fall back to a web link.
 */
package com.milaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milaria.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Every side-menu row on every screen that has the drawer, and the results passed up. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    /**
     * An action index outside 0 to 13, so check falls to its default branch, the brightness
     * dialog.
     */
    private static final int BRIGHTNESS = -1;

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String started(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Explicit intents give a class name, while implicit ones give action and data, such as a
        // view of a store link.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    private static void tap(Activity screen, int row) {
        ((ListView) screen.findViewById(R.id.lv)).performItemClick(null, row, row);
    }

    /** Installs a browser: an activity that views http links, and nothing that views market: ones. */
    private static void installBrowser() {
        // A made-up component whose filter accepts ACTION_VIEW with the default category on the
        // http scheme only.
        ComponentName browser = new ComponentName("a.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    /** Taps the row and checks what the row that stands at `action` in Constants.menuTitles does. */
    private static void check(Activity screen, int row, int action) {
        tap(screen, row);
        switch (action) {
            case 0 -> assertEquals(SearchActivity.class.getName(), started(screen));
            case 1 -> assertEquals(Tutorials.class.getName(), started(screen));
            case 2 -> assertEquals(FontChange.class.getName(), started(screen));
            // Go to page is recognised by its page-number text in the latest dialog.
            case 3 -> assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pgnotext) != null);
            case 4 -> {
                if (screen instanceof Favourite) { // already there: the row does nothing
                    assertNull(shadowOf(screen).getNextStartedActivity());
                } else {
                    assertEquals(Favourite.class.getName(), started(screen));
                }
            }
            case 5 -> {
                Intent tajweed = shadowOf(screen).getNextStartedActivity();
                assertEquals(MenuList.class.getName(), tajweed.getComponent().getClassName());
                assertEquals(18, tajweed.getIntExtra("duaid", -1));
            }
            // Only the reader shows the tasbih panel in place; the other screens open the tasbeeh
            // counter.
            case 6 -> {
                if (screen instanceof MainActivity) {
                    assertEquals(View.VISIBLE, screen.findViewById(R.id.tas).getVisibility());
                } else {
                    assertEquals(TasBeeh.class.getName(), started(screen));
                }
            }
            case 7 -> assertEquals("About Developer", dialogTitle());
            case 8 -> {
                assertEquals("About Author", dialogTitle());
                String credits = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.about_credits))
                        .getText().toString();
                assertTrue(credits.contains("ALEX MORGAN"));
            }
            case 9 -> {
                Intent share = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertEquals(Constants.share_data, share.getStringExtra(Intent.EXTRA_TEXT));
            }
            case 10, 11 -> {
                String store = started(screen);
                // The store intent is started while activity checks are off. Once checks are on,
                // only the installed browser resolves, so the second tap must fall back to a web
                // link.
                assertTrue(store, store.startsWith("android.intent.action.VIEW market://"));
                shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
                try {
                    tap(screen, row);
                    String web = started(screen);
                    assertTrue(web, web.startsWith("android.intent.action.VIEW http://play.google.com/store/apps/"));
                } finally {
                    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
                }
            }
            case 12 -> {
                // Exit and home put their own result code on the current screen and finish it.
                assertEquals(Constants.EXIT_APP, shadowOf(screen).getResultCode());
                assertTrue(screen.isFinishing());
            }
            case 13 -> {
                assertEquals(Constants.HOME, shadowOf(screen).getResultCode());
                assertTrue(screen.isFinishing());
            }
            default -> assertEquals("Brightness", dialogTitle());
        }
    }

    @Test
    public void everyRowDoesItsActionOnEveryScreen() {
        // A stored favourite stops the Favourite screen from closing as empty.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.prefName_fav, 0).edit()
                .putString("3", "Kept").commit();
        installBrowser();
        Activity[] screens = {
                open(FirstActivity.class, new Intent()),
                open(MainActivity.class, new Intent().putExtra("position", 9)),
                open(MenuList.class, new Intent().putExtra("duaid", 2)),
                open(NewMenu.class, new Intent()),
                open(Favourite.class, new Intent()),
        };
        for (Activity screen : screens) {
            for (int row = 0; row < Constants.menuTitles.length; row++) {
                // Row and action are the same index on these five screens.
                check(screen, row, row);
            }
        }

        // The search screen's own list is one row off, and its Favourite row opens brightness.
        SearchActivity search = open(SearchActivity.class, new Intent());
        // Row 0 on the search screen only shows a toast, because search is already open.
        tap(search, 0);
        assertEquals("Already on search screen", ShadowToast.getTextOfLatestToast());
        for (int row = 1; row < Constants.menuTitles.length; row++) {
            // For example, row 3 checks go to page, row 4 brightness, row 5 the Favourite action
            // 4, and row 13 the exit action 12.
            check(search, row, row < 4 ? row : row == 4 ? BRIGHTNESS : row - 1);
        }
    }

    @Test
    public void exitAndHomeArePassedUpTheChainOfScreens() {
        Activity[] chain = {
                open(MainActivity.class, new Intent().putExtra("position", 0)),
                open(MenuList.class, new Intent()),
                open(NewMenu.class, new Intent()),
                open(SearchActivity.class, new Intent()),
        };
        for (int result : new int[] {Constants.EXIT_APP, Constants.HOME}) {
            for (Activity screen : chain) {
                // Each result gets a fresh copy of each screen, since the earlier copy has already
                // finished.
                Activity fresh = open(screen.getClass(), screen.getIntent());
                tap(fresh, 1);
                // Row 1 opens the guide. Answering it with EXIT_APP or HOME must be copied into
                // this screen's result and finish the screen.
                shadowOf(fresh).receiveResult(shadowOf(fresh).getNextStartedActivity(), result, null);
                assertEquals(result, shadowOf(fresh).getResultCode());
                assertTrue(fresh.isFinishing());
            }
        }
        FirstActivity home = open(FirstActivity.class, new Intent());
        tap(home, 1);
        Intent guide = shadowOf(home).getNextStartedActivity();
        // The home screen absorbs HOME and stays open, but passes EXIT_APP on and finishes.
        shadowOf(home).receiveResult(guide, Constants.HOME, null);
        assertTrue(!home.isFinishing());
        tap(home, 1);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Constants.EXIT_APP, null);
        assertEquals(Constants.EXIT_APP, shadowOf(home).getResultCode());
        assertTrue(home.isFinishing());
    }
}

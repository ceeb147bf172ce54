/*
 * Checks that AboutScreen builds its text from a format string. It also checks that every screen
 * has the Up arrow and the same three-item toolbar menu, and which screen each item starts. Each
 * activity is built from one shared intent. Each menu item is fired in turn and its started intent
 * is read back. For the two child screens, the test also checks their declared parent and the Up
 * click.
 */
package com.mivolia.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hello.world.pro.R;

/**
 * AboutScreen's text, and the toolbar menu and Up arrow of every screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensMenuTest {

    @Test
    public void aboutScreenShowsAboutTextThenVersion() {
        AboutScreen about = Robolectric.setupActivity(AboutScreen.class);
        // about_full_text is a format resource filled with about_text first and version second.
        // The view must equal that formatted string exactly.
        assertEquals(about.getString(R.string.about_full_text, about.getString(R.string.about_text),
                        about.getString(R.string.version)),
                ((TextView) about.findViewById(R.id.aboutscreen)).getText().toString());
    }

    @Test
    public void everyMenuItemOpensItsScreen() {
        Class<?>[] screens = {MainActivity.class, ResultScreen.class, Statistics.class, AboutScreen.class};
        int[] items = {R.id.menu_about, R.id.menu_start, R.id.menu_statistics};
        int[] titles = {R.string.menu_about, R.string.menu_start, R.string.menu_statistics};
        for (Class<?> screen : screens) {
            // ResultScreen is only started by MainActivity's button, which always sends the extra.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("checkedRadioButton", 0);
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(
                    screen.asSubclass(Activity.class), start).setup().get();
            assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
            assertEquals(3, menu.size());
            // This lines up with items by index. From MainActivity, Start has nothing to open, so
            // null is expected. AboutScreen and Statistics are started even from their own
            // screens.
            Class<?>[] opened = {AboutScreen.class, screen == MainActivity.class ? null : MainActivity.class,
                    Statistics.class};
            for (int i = 0; i < items.length; i++) {
                assertEquals(activity.getString(titles[i]), menu.findItem(items[i]).getTitle().toString());
                // The returned true means some handler accepted the item; which screen opened is
                // checked separately below.
                assertTrue(menu.performIdentifierAction(items[i], 0));
                // Reading the intent also consumes it, so the next item starts from an empty
                // queue. A null result means the item started nothing.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                if (opened[i] == null) {
                    assertNull(intent);
                } else {
                    assertEquals(opened[i].getName(), intent.getComponent().getClassName());
                }
            }
            // Only these two screens have a parent checked. MainActivity and AboutScreen show the
            // arrow, but no parent is asserted for them.
            if (screen == ResultScreen.class || screen == Statistics.class) {
                // Up is left to AppCompat, which navigates to the parent that the manifest names.
                assertEquals(MainActivity.class.getName(),
                        activity.getSupportParentActivityIntent().getComponent().getClassName());
                assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            }
        }
    }
}

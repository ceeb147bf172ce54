/*
 * Robolectric tests that click MainActivity's radio buttons and its button, take the intent the
 * button would start, and build a ResultScreen from that intent. They then check the screen's two
 * texts, the per-language view count kept in the "HWP_prefs" shared preferences, and the toast
 * that shows that count. The helpers are always chained in this order: pickAndPress, then show,
 * then text. The last test recreates MainActivity to check that a pick is kept.
 */
package com.mivolia.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import hello.world.pro.R;

/**
 * MainActivity's radio buttons and button, and the ResultScreen that the button starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /** Clicks the given radio buttons in order, then the button, and returns the intent it sent. */
    private static Intent pickAndPress(MainActivity main, int... radioButtons) {
        for (int radioButton : radioButtons) {
            main.findViewById(radioButton).performClick();
        }
        main.findViewById(R.id.button).performClick();
        // getNextStartedActivity removes the intent it returns, so each press is read on its own
        // and not mixed with an earlier one.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ResultScreen show(Intent intent) {
        // setup() runs the full lifecycle through resume, so the count is stored and the toast is
        // shown before this returns.
        return Robolectric.buildActivity(ResultScreen.class, intent).setup().get();
    }

    private static String text(ResultScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedLanguageShowsGreetingAndCountsEachView() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The later pick wins: Spanish, then Russian sends Russian.
        Intent intent = pickAndPress(main, R.id.radioButton_spa, R.id.radioButton_rus);
        assertEquals(ResultScreen.class.getName(), intent.getComponent().getClassName());
        // Russian travels as 3, and the same number, as the string "3", is its preferences key
        // below.
        assertEquals(3, intent.getIntExtra("checkedRadioButton", -1));

        ResultScreen screen = show(intent);
        assertEquals(screen.getString(R.string.button_russian), text(screen, R.id.result_language));
        assertEquals(screen.getString(R.string.hello_rus), text(screen, R.id.result_translation));
        SharedPreferences prefs = screen.getSharedPreferences("HWP_prefs", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("3", 0));
        assertEquals("1", ShadowToast.getTextOfLatestToast());

        // No new click means Russian is still checked, so the second screen raises key "3" from 1
        // to 2. A map size of 1 shows that no other key was written.
        show(pickAndPress(main));
        assertEquals(2, prefs.getInt("3", 0));
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getAll().size());
    }

    @Test
    public void nothingPickedStoresAndToastsNothing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent intent = pickAndPress(main);
        // 0 is what the button sends when no radio button is checked. The default of -1 would show
        // up if the extra were absent.
        assertEquals(0, intent.getIntExtra("checkedRadioButton", -1));

        ResultScreen screen = show(intent);
        assertEquals(screen.getString(R.string.no_button_selected), text(screen, R.id.result_language));
        // An empty map plus no toast shows that the unpicked case skips both the count and the
        // toast.
        assertEquals(0, screen.getSharedPreferences("HWP_prefs", Context.MODE_PRIVATE).getAll().size());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pickSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.radioButton_ita).performClick();
        // recreate destroys and rebuilds the activity through its saved state, so the extra can
        // only be 6 if the Italian pick is restored.
        controller.recreate();
        assertEquals(6, pickAndPress(controller.get()).getIntExtra("checkedRadioButton", -1));
    }
}

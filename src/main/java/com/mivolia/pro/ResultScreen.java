/*
 * Shows the language chosen on the start screen with its greeting, and counts how often each
 * language has been shown. onCreate opens the "HWP_prefs" preferences and sets up the toolbar.
 * onStart then reads the "checkedRadioButton" extra and maps the number to a language-name string.
 * For nonzero numbers it raises that language's stored count, shows the name and greeting, and
 * toasts the new count. The menu starts the other screens and the lifecycle callbacks only log.
 */
package com.mivolia.pro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import hello.world.pro.R;

public final class ResultScreen extends AppCompatActivity {

    public static final Companion companion = new Companion();

    /**
     * Button numbers as sent by MainActivity; they also index helloStringIds and name the
     * preference keys that Statistics reads.
     */
    private final int englishButton = 1;
    private final int germanButton = 2;
    private final int russianButton = 3;
    private final int spanishButton = 4;
    private final int chineseButton = 5;
    private final int italianButton = 6;
    private final int portugueseButton = 7;

    /**
     * Preference file shared with Statistics, which reads the counts stored here.
     */
    private String prefsName = "HWP_prefs";

    /**
     * Indexed directly by button number, so entry 3 is the Russian greeting; entry 0 is not
     * reached by onStart, which handles 0 separately.
     */
    private final Integer[] helloStringIds = {
            R.string.hello_dum,
            R.string.hello_eng,
            R.string.hello_ger,
            R.string.hello_rus,
            R.string.hello_spa,
            R.string.hello_chi,
            R.string.hello_ita,
            R.string.hello_prt
    };

    private SharedPreferences preferences;
    private Toolbar toolbar;
    private int buttonNumber;
    private int languageResId;
    private int tapCount;
    /**
     * Never assigned in the shown code, so it stays 0, the value of Toast.LENGTH_SHORT.
     */
    private int toastDuration;

    private final void openAboutScreen() {
        Intent intent = new Intent(this, AboutScreen.class);
        startActivity(intent);
    }
    private final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    private final void openStatistics() {
        Intent intent = new Intent(this, Statistics.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultscreen);
        // Set here so it is ready when onStart, which runs after onCreate, reads and writes the
        // counts.
        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mainmenu) {
        getMenuInflater().inflate(R.menu.menu, mainmenu);
        return super.onCreateOptionsMenu(mainmenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pressed_menu_item) {
        switch (pressed_menu_item.getItemId()) {
            case R.id.menu_about:
                openAboutScreen();
                return true;
            case R.id.menu_start:
                openMainActivity();
                return true;
            case R.id.menu_statistics:
                openStatistics();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDestroy() {
        String tag = "Result activity: ";
        Log.d(tag, getLocalClassName() + ".onDestroy() aufgerufen");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        String tag = "Result activity: ";
        Log.d(tag, getLocalClassName() + ".onPause() aufgerufen");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        String tag = "Result activity: ";
        Log.d(tag, getLocalClassName() + ".onRestart() aufgerufen");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        String tag = "Result activity: ";
        Log.d(tag, getLocalClassName() + ".onResume() aufgerufen");
        super.onResume();
    }

    @Override
    protected void onStart() {
        String tag = "Result activity: ";
        Log.d(tag, getLocalClassName() + ".onStart() aufgerufen");
        super.onStart();

        // Everything below runs on each start, not once per creation, so returning to this screen
        // from another one counts the language again.
        TextView outputText_language = (TextView) findViewById(R.id.result_language);
        TextView outputText_hello = (TextView) findViewById(R.id.result_translation);
        // The extra defaults to -1 when absent, which matches none of the language numbers.
        buttonNumber = getIntent().getIntExtra("checkedRadioButton", -1);
        if (buttonNumber == englishButton) {
            languageResId = R.string.button_english;
        } else if (buttonNumber == germanButton) {
            languageResId = R.string.button_german;
        } else if (buttonNumber == russianButton) {
            languageResId = R.string.button_russian;
        } else if (buttonNumber == spanishButton) {
            languageResId = R.string.button_spanish;
        } else if (buttonNumber == chineseButton) {
            languageResId = R.string.button_chinese;
        } else if (buttonNumber == italianButton) {
            languageResId = R.string.button_italian;
        } else if (buttonNumber == portugueseButton) {
            languageResId = R.string.button_portuguese;
        }
        // With 0 only the language line changes, to the no-selection text; the greeting is left as
        // is and no count is stored.
        if (buttonNumber == 0) {
            outputText_language.setText(R.string.no_button_selected);
        } else {
            // Count how often this language has been shown.
            // The key is the button number as text. For example, the first Russian view reads "3"
            // as 0 and stores 1.
            tapCount = preferences.getInt(String.valueOf(buttonNumber), 0) + 1;
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(String.valueOf(buttonNumber), tapCount);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a later read in this process sees the new count.
            edit.apply();
            outputText_language.setText(getString(languageResId));
            outputText_hello.setText(getString(helloStringIds[buttonNumber]));
            Toast.makeText(getApplicationContext(), String.valueOf(tapCount), toastDuration).show();
        }
    }

    @Override
    protected void onStop() {
        String tag = "Result activity: ";
        Log.d(tag, getLocalClassName() + ".onStop() aufgerufen");
        super.onStop();
    }

    /**
     * Empty holder type with a private constructor, instantiated once by the companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}

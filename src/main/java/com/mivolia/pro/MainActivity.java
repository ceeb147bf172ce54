/*
 * Lets the user pick one of seven languages and opens the result screen for it.
 * onRadioButtonClicked turns the checked radio button into a number from 1 to 7, or 0 when none is
 * checked, and keeps it in checkedButton. The button click passes that number to ResultScreen as
 * the "checkedRadioButton" extra. The number survives recreation through the instance-state bundle
 * under "checkedButton". The menu starts the about and statistics screens, and each lifecycle
 * callback writes a debug log line.
 */
package com.mivolia.pro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import hello.world.pro.R;

public final class MainActivity extends AppCompatActivity {

    public static final Companion companion = new Companion();

    private Toolbar toolbar;

    /**
     * Language number shared by the radio handler, the state bundle and the result intent; 0 means
     * no choice, and ResultScreen reads it with the same 1 to 7 numbering.
     */
    private int checkedButton;

    /**
     * Static helper that the click lambda in onCreate calls; the clicked view is ignored.
     */
    private static final void onButtonClicked(MainActivity activity, View it) {
        activity.openResultScreen();
    }

    private final void openAboutScreen() {
        Intent intent = new Intent(this, AboutScreen.class);
        startActivity(intent);
    }

    private final void openResultScreen() {
        Intent intent = new Intent(this, ResultScreen.class);
        // The value is read at click time, so the result screen gets whatever the last radio click
        // or restore left, or 0 if neither happened.
        intent.putExtra("checkedRadioButton", checkedButton);
        startActivity(intent);
    }

    private final void openStatistics() {
        Intent intent = new Intent(this, Statistics.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String tag = "Main Activity";
        Log.d(tag, getLocalClassName() + ".onCreate() called.");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        ((Button) findViewById(R.id.button)).setOnClickListener(clickedView -> onButtonClicked(this, clickedView));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu mainmenu) {
        getMenuInflater().inflate(R.menu.menu, mainmenu);
        return super.onCreateOptionsMenu(mainmenu);
    }

    @Override
    protected void onDestroy() {
        String tag = "Main Activity";
        Log.d(tag, getLocalClassName() + ".onDestroy() called.");
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pressed_menu_item) {
        // menu_start consumes the item without starting anything, as this is the start screen;
        // unknown ids return false so they are not reported as handled.
        switch (pressed_menu_item.getItemId()) {
            case R.id.menu_about:
                openAboutScreen();
                return true;
            case R.id.menu_start:
                return true;
            case R.id.menu_statistics:
                openStatistics();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onPause() {
        String tag = "Main Activity";
        Log.d(tag, getLocalClassName() + ".onPause() called.");
        super.onPause();
    }

    /**
     * Re-reads all seven buttons rather than using the clicked view; the chain stops at the first
     * checked one, so Russian selected gives 3 and the lower number would win if two were checked.
     */
    public final void onRadioButtonClicked(View view) {
        RadioButton button_eng = (RadioButton) findViewById(R.id.radioButton_eng);
        RadioButton button_ger = (RadioButton) findViewById(R.id.radioButton_ger);
        RadioButton button_rus = (RadioButton) findViewById(R.id.radioButton_rus);
        RadioButton button_spa = (RadioButton) findViewById(R.id.radioButton_spa);
        RadioButton button_chi = (RadioButton) findViewById(R.id.radioButton_chi);
        RadioButton button_ita = (RadioButton) findViewById(R.id.radioButton_ita);
        RadioButton button_prt = (RadioButton) findViewById(R.id.radioButton_prt);
        checkedButton = button_eng.isChecked() ? 1
                : button_ger.isChecked() ? 2
                : button_rus.isChecked() ? 3
                : button_spa.isChecked() ? 4
                : button_chi.isChecked() ? 5
                : button_ita.isChecked() ? 6
                : button_prt.isChecked() ? 7
                : 0;
    }

    @Override
    protected void onRestart() {
        String tag = "Main Activity";
        Log.d(tag, getLocalClassName() + ".onRestart() called.");
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is missing, which reads as no selection.
        checkedButton = savedInstanceState.getInt("checkedButton");
    }

    @Override
    protected void onResume() {
        String tag = "Main Activity";
        Log.d(tag, getLocalClassName() + ".onResume() called.");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored before the super call, under the same key that onRestoreInstanceState reads.
        savedInstanceState.putInt("checkedButton", checkedButton);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        String tag = "Main Activity";
        Log.d(tag, getLocalClassName() + ".onStart() called.");
        super.onStart();
    }

    @Override
    protected void onStop() {
        String tag = "Main Activity";
        Log.d(tag, getLocalClassName() + ".onStop() called.");
        super.onStop();
    }

    /**
     * Empty holder type with a private constructor; the companion field is the instance the shown
     * code creates.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}

/*
 * Shows the about text and offers the same menu of screens as the other activities. onCreate fills
 * the text view by formatting about_full_text with the about text and version strings, then
 * installs the layout's toolbar as the action bar with the up arrow shown; the menu handler starts
 * the chosen screen through an intent.
 */
package com.mivolia.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import hello.world.pro.R;

public final class AboutScreen extends AppCompatActivity {

    private Toolbar toolbar;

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
        setContentView(R.layout.aboutscreen);

        TextView aboutScreen_textView = (TextView) findViewById(R.id.aboutscreen);
        // The two nested getString results become the format arguments of about_full_text, in that
        // order.
        aboutScreen_textView.setText(getString(R.string.about_full_text, getString(R.string.about_text), getString(R.string.version)));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is read only after setSupportActionBar, so it returns the
        // toolbar-backed bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mainmenu) {
        getMenuInflater().inflate(R.menu.menu, mainmenu);
        return super.onCreateOptionsMenu(mainmenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pressed_menu_item) {
        // Every item is reported as handled, since the method returns true after the switch
        // whatever the id.
        switch (pressed_menu_item.getItemId()) {
            case R.id.menu_about:
                openAboutScreen();
                break;
            case R.id.menu_start:
                openMainActivity();
                break;
            case R.id.menu_statistics:
                openStatistics();
                break;
        }
        return true;
    }

}

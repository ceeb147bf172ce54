/*
 * Draws a bar chart of how often each language was shown, from the counts ResultScreen stores in
 * the "HWP_prefs" preferences. onCreate reads the counts under keys "0" to "8" and tracks the
 * largest. It builds one bar per key, with barColor choosing each bar's colour, fixes the axes to
 * those ranges and labels the x axis with the language names. The menu starts the other screens,
 * and the lifecycle callbacks only write debug logs.
 */
package com.mivolia.pro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;

import hello.world.pro.R;

public final class Statistics extends AppCompatActivity {

    public static final Companion companion = new Companion();

    private static final String logTag = "Statistics activity: ";

    private final String prefsName = "HWP_prefs";

    /**
     * Number of languages; the chart adds one slot on each side, giving nine slots with x from 0
     * to 8.
     */
    private final int buttonCount = 7;
    private TextView titleView;
    private SharedPreferences preferences;
    private Toolbar toolbar;
    /**
     * Replaced in onCreate by the nine labels; index i is the label of the bar at x = i.
     */
    private String[] labels = new String[buttonCount + 2];
    private int currentCount;
    /**
     * Largest count seen in the loop, later widened by 5 percent into the top of the y axis; a new
     * activity starts it at 0.
     */
    private int maxCount;

    // Bar colour depends on the bar's x position.
    private static final int barColor(DataPoint point) {
        // Blue is always 100. Red casts getX() before integer division, and green takes the
        // absolute value, capped at 255 from getX() = 4 on. For example, getX() = 4 gives red
        // 1020/7 = 145 and green 255; getX() = 2 gives red 72 and green 127.
        return Color.rgb((int) point.getX() * 255 / 7,
                         (int) Math.min(255, Math.abs(point.getX() * 255 / 4)), 100);
    }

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

        // Same file name that ResultScreen writes to; keys that were never written read as 0 here.
        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        setContentView(R.layout.statistics);

        titleView = (TextView) findViewById(R.id.statistics);
        titleView.setText(getString(R.string.stat_title));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Blank first and last entries sit under the bars at x 0 and 8, so only positions 1 to 7
        // carry names, in the same order as the button numbers.
        labels = new String[]{"",
                              getResources().getString(R.string.button_english),
                              getResources().getString(R.string.button_german),
                              getResources().getString(R.string.button_russian),
                              getResources().getString(R.string.button_spanish),
                              getResources().getString(R.string.button_chinese),
                              getResources().getString(R.string.button_italian),
                              getResources().getString(R.string.button_portuguese),
                              ""};

        GraphView graph = (GraphView) findViewById(R.id.stat_bar_graph);
        DataPoint[] points = new DataPoint[buttonCount + 2];
        // Inclusive bound, so i runs from 0 to 8 and fills all nine points; a missing key counts
        // as 0.
        for (int i = 0; i <= buttonCount + 1; i++) {
            currentCount = preferences.getInt(String.valueOf(i), 0);
            if (maxCount < currentCount) {
                maxCount = currentCount;
            }
            points[i] = new DataPoint(i, currentCount);
            System.out.println("Point: " + points);
        }
        BarGraphSeries<DataPoint> series = new BarGraphSeries<>(points);
        series.setAnimated(true);
        series.setDrawValuesOnTop(true);
        graph.addSeries(series);
        series.setSpacing(40);
        // Colours each bar by its x position through barColor.
        series.setValueDependentColor(dataPoint -> barColor(dataPoint));
        series.setDrawValuesOnTop(true);
        series.setValuesOnTopColor(Color.BLUE);
        // Manual bounds keep the graph from choosing its own range, so x stays 0 to 8 and lines up
        // with the nine labels.
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMinX(0.0d);
        graph.getViewport().setMaxX(buttonCount + 1);
        graph.getViewport().setYAxisBoundsManual(true);
        // Five percent headroom above the tallest bar, rounded up: a maximum of 20 gives 21, and 7
        // gives ceil(7.35) = 8; with no counts at all the top stays 0.
        maxCount = (int) Math.ceil((double) maxCount * 1.05d);
        graph.getViewport().setMinY(0.0d);
        graph.getViewport().setMaxY(maxCount);
        StaticLabelsFormatter labelFormatter = new StaticLabelsFormatter(graph);
        // The nine labels are spread evenly over x 0 to 8, one per bar.
        labelFormatter.setHorizontalLabels(labels);
        graph.getGridLabelRenderer().setLabelFormatter(labelFormatter);
        // Only in portrait are the names drawn at 135 degrees; landscape keeps the renderer's
        // default angle.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            graph.getGridLabelRenderer().setHorizontalLabelsAngle(135);
        }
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
        Log.d(logTag, getLocalClassName() + ".onDestroy() aufgerufen");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.d(logTag, getLocalClassName() + ".onPause() aufgerufen");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Log.d(logTag, getLocalClassName() + ".onRestart() aufgerufen");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Log.d(logTag, getLocalClassName() + ".onResume() aufgerufen");
        super.onResume();
    }

    @Override
    protected void onStart() {
        Log.d(logTag, getLocalClassName() + ".onStart() aufgerufen");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.d(logTag, getLocalClassName() + ".onStop() aufgerufen");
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

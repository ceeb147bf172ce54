/*
 * Seeds the shared preferences with counts for languages 1, 2, 3, 5 and 7, then opens Statistics
 * through MainActivity's toolbar item so it starts from a real intent. Statistics turns the stored
 * counts into a single bar series with one point per x from 0 to 8. The test checks those points,
 * the colour of one bar, the fixed viewport, and that each x label names a language. Keys 4 and 6
 * are left unset to show that missing counts become zero.
 */
package com.mivolia.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.Series;

import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hello.world.pro.R;

/**
 * The Statistics bar chart of the counts that ResultScreen stores.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void chartShowsStoredCountsPerLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the counts are in place before Statistics reads them while
        // it is created.
        context.getSharedPreferences("HWP_prefs", Context.MODE_PRIVATE).edit()
                .putInt("1", 5).putInt("2", 3).putInt("3", 8).putInt("5", 1).putInt("7", 4).commit();

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_statistics, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        Statistics statistics = Robolectric.buildActivity(Statistics.class, intent).setup().get();

        assertEquals(statistics.getString(R.string.stat_title),
                ((TextView) statistics.findViewById(R.id.statistics)).getText().toString());
        GraphView graph = statistics.findViewById(R.id.stat_bar_graph);
        assertEquals(1, graph.getSeries().size());
        Series<?> series = graph.getSeries().get(0);
        // Asks for every point with x from 0 to 8. Exactly nine should come back, which hasNext
        // confirms after the loop.
        Iterator<?> points = series.getValues(0, 8);
        // The index is x. Positions 0 and 8 are empty padding around the seven languages, and the
        // unset keys 4 and 6 read as 0.
        int[] counts = {0, 5, 3, 8, 0, 1, 0, 4, 0};
        for (int x = 0; x < counts.length; x++) {
            DataPoint point = (DataPoint) points.next();
            assertEquals(x, point.getX(), 0);
            assertEquals(counts[x], point.getY(), 0);
        }
        assertFalse(points.hasNext());
        // Green stays within 0-255 for the last languages instead of bleeding into red.
        int color = ((BarGraphSeries<DataPoint>) series).getValueDependentColor().get(new DataPoint(5, 1));
        assertEquals(182, Color.red(color));
        assertEquals(255, Color.green(color));

        Viewport viewport = graph.getViewport();
        // Passing false reads the viewport's current bounds rather than the full range of the
        // data.
        assertEquals(0, viewport.getMinX(false), 0);
        assertEquals(8, viewport.getMaxX(false), 0);
        assertEquals(0, viewport.getMinY(false), 0);
        // With the largest stored count at 8, the top of the y axis sits one higher, at 9.
        assertEquals(9, viewport.getMaxY(false), 0);

        String[] labels = {"", statistics.getString(R.string.button_english),
                statistics.getString(R.string.button_german), statistics.getString(R.string.button_russian),
                statistics.getString(R.string.button_spanish), statistics.getString(R.string.button_chinese),
                statistics.getString(R.string.button_italian), statistics.getString(R.string.button_portuguese), ""};
        for (int x = 0; x < labels.length; x++) {
            // Passing true asks for x-axis labels. x 1 to 7 map to the language button names in
            // number order, which matches Russian as 3 and Italian as 6, while the padding ends
            // stay blank.
            assertEquals(labels[x], graph.getGridLabelRenderer().getLabelFormatter().formatLabel(x, true));
        }
    }
}

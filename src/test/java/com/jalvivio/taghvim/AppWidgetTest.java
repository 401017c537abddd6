/*
 * Checks that an AppWidget created through the shadow widget manager, with no city stored by the
 * test, draws its city line as an empty string.
 */
package com.jalvivio.taghvim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {

    @Test
    public void placedBeforeTheAppWasOpenedItStaysEmpty() {
        // The Robolectric application is passed directly rather than App's context.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(AppWidget.class, R.layout.app_widget);
        TextView city = widgets.getViewFor(id).findViewById(R.id.txtWidgetCity);
        assertEquals("", city.getText().toString());
    }
}

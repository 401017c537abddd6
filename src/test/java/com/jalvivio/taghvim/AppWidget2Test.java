/*
 * Tests AppWidget2's drawing and ActivityWidgetSetting, where a colour plan is picked and saved.
 * The widget is created through ShadowAppWidgetManager, which inflates the layout and applies the
 * provider's updates, so its views can be read back and compared with the colours of the plan
 * stored under "widget_color_plan" and with today's texts from Utils. setUp clears preferences, so
 * a test storing no plan sees the default one.
 */
package com.jalvivio.taghvim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvivio.taghvim.Activity.ActivityWidgetSetting;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWidget2Test {
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        App.preferences.edit().clear().commit();
        widgets = shadowOf(AppWidgetManager.getInstance(App.context));
    }

    private static int background(View view, int id) {
        // The background must be a plain ColorDrawable; any other drawable fails this helper with
        // a ClassCastException.
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetDrawsTheStoredPlanAndTodaysTexts() {
        // Plan 1 draws a white background with the Persian date in #045788.
        App.preferences.edit().putInt("widget_color_plan", 1).commit();
        View view = widgets.getViewFor(widgets.createWidget(AppWidget2.class, R.layout.app_widget2));
        Utils utils = Utils.getInstance();
        // The expected texts come from the same Utils calls the widget makes: index 2 must appear
        // in the date line and index 4 is the whole lunar line.
        String[] info = utils.infoForSpecificDay(new CivilDate(), utils.preferredDigits(App.context));
        assertEquals(Color.parseColor("#ffffff"), background(view, R.id.llWidget));
        assertEquals(Color.parseColor("#045788"), ((TextView) view.findViewById(R.id.txtPersianDate)).getCurrentTextColor());
        assertTrue(text(view, R.id.txtPersianDate).contains(info[2]));
        assertEquals(info[4], text(view, R.id.txtQamariDate));
        assertEquals(utils.getHadisSokhanByDate(DateConverter.civilToPersian(new CivilDate())).getHadis(),
                text(view, R.id.txtHadis));
    }

    @Test
    public void pickedPlanRecoloursThePreviewAndIsSavedToTheWidget() {
        int id = widgets.createWidget(AppWidget2.class, R.layout.app_widget2);
        // With no plan stored, the widget takes the default background #146e90.
        assertEquals(Color.parseColor("#146e90"), background(widgets.getViewFor(id), R.id.llWidget));

        Activity activity = Robolectric.buildActivity(ActivityWidgetSetting.class).setup().get();
        // Leaving with the back button finishes the screen and must store no plan.
        activity.findViewById(R.id.imgTitleBack).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(App.preferences.contains("widget_color_plan"));

        activity = Robolectric.buildActivity(ActivityWidgetSetting.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.chbPlan2)).setChecked(true);
        // Checking plan 2 recolours the preview at once, before anything is saved.
        assertEquals(Color.parseColor("#339814"), background(activity.getWindow().getDecorView(), R.id.llWidgwtBackGround));
        activity.findViewById(R.id.fabSetWidget).performClick();
        assertEquals(2, App.preferences.getInt("widget_color_plan", 0));
        assertEquals("رنگبندی جدید انتخاب شد.", ShadowToast.getTextOfLatestToast());
        // The widget update is posted to the main looper, so it is run before the widget's colour
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#339814"), background(widgets.getViewFor(id), R.id.llWidget));
    }
}

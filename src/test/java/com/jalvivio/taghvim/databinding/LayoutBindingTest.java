package com.jalvivio.taghvim.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    private static final String[] LAYOUTS = {"activity_alarm", "activity_azan", "activity_birthday_vacation",
            "activity_compass", "activity_daily_doa", "activity_estekhare", "activity_estekhare_result",
            "activity_main", "activity_play_quran", "activity_pre_azan", "activity_quran_pen", "activity_salavat",
            "activity_setting_manual", "activity_share", "activity_smart_watch", "activity_talking_alarm",
            "activity_weather", "activity_widget_setting", "content_activity_alarm", "drowertest"};

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyLayoutInflatesToItsBindingWithEachFieldItsOwnView() throws Exception {
        for (String layout : LAYOUTS) {
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, null, false);
            StringBuilder name = new StringBuilder();
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            assertFields(layout, binding);
        }
    }

    /** Each view field holds the view with the field's id; an included binding is checked in turn. */
    private void assertFields(String layout, ViewDataBinding binding) throws Exception {
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(layout + "." + field.getName(), value);
            if (value instanceof ViewDataBinding) {
                assertFields(layout, (ViewDataBinding) value);
            } else if (((View) value).getId() != View.NO_ID) {
                assertEquals(layout + "." + field.getName(), context.getResources().getIdentifier(
                        field.getName(), "id", context.getPackageName()), ((View) value).getId());
            }
        }
    }
}

/*
 * Reflects over the generated R.layout fields and, for each name, chooses between a plain inflate
 * by id and the matching binding class's static inflate. Every failure goes into one list, so a
 * single run reports all broken layouts at once. The final checks pin the layout count and require
 * the joined failure text to be empty.
 */
package com.app.pureple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every layout of R.layout through its binding class, whose bind() fails on a missing
 * view or a view of another class; the three layouts without a binding are inflated by id.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Names must match R.layout field names exactly; only item_scheduled_date also has its views
     * checked.
     */
    private static final List<String> WITHOUT_BINDING =
            Arrays.asList("activity_splash", "item_dialog_catergory", "item_scheduled_date");

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        Field[] layouts = R.layout.class.getFields();
        for (Field field : layouts) {
            String name = field.getName();
            try {
                if (WITHOUT_BINDING.contains(name)) {
                    // Each field is static, so getInt takes null; with no parent, the root is
                    // built but not attached.
                    View root = inflater.inflate(field.getInt(null), null, false);
                    if (name.equals("item_scheduled_date")) {
                        assertTrue(root.findViewById(R.id.tv_scheduled_date) instanceof TextView);
                        assertTrue(root.findViewById(R.id.iv_remove_date) instanceof ImageView);
                    }
                } else {
                    // The class name comes from bindingName, and its static
                    // inflate(LayoutInflater) is called with no instance.
                    Class.forName("com.app.pureple.databinding." + bindingName(name))
                            .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever the binding threw, so the cause is recorded instead of
                // the wrapper.
                failures.add(name + ": " + e.getCause());
            } catch (Exception | AssertionError e) {
                // AssertionError is caught as well, so a failed view check is recorded instead of
                // ending the loop.
                failures.add(name + ": " + e);
            }
        }
        // Pins the number of layouts, so adding or removing one means updating this count and, if
        // the layout has no binding, the list above.
        assertEquals(91, layouts.length);
        assertEquals("", String.join("\n", failures));
    }

    /**
     * Turns a snake_case layout name into its binding class name: item_dialog_catergory would give
     * ItemDialogCatergoryBinding. Two underscores in a row make an empty part, and charAt(0) then
     * throws, which the caller records as a failure.
     */
    private static String bindingName(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.append("Binding").toString();
    }
}

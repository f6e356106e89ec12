/*
 * Robolectric check that inflates every file in the app's layout folder through data binding. It
 * counts the files that produce a binding and asserts on each of them.
 */
package com.fentefen.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    /** Every layout the app's DataBinderMapper lists inflates into its binding with each view field set. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // Layouts are inflated under the app theme so that theme attributes in them resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int bound = 0;
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            // A layout that has no binding inflates to null and is skipped without being counted.
            if (binding == null) {
                continue;
            }
            bound++;
            // The root must map back to this same binding object.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Field field : binding.getClass().getDeclaredFields()) {
                // Each generated field whose type is a View must have been filled; the assertion
                // message names the layout and the field.
                if (View.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(name + ": " + field.getName(), field.get(binding));
                }
            }
        }
        // Exactly 135 layouts must bind, so adding or removing a bound layout means changing this
        // number.
        assertEquals(135, bound);
    }
}

/*
 * Inflates the splash layout through DataBindingUtil into a parent. Reflection then checks that
 * the binding's public fields hold the tagged views, and bind on the root must return the same
 * binding. Setting a click-listener variable and running pending bindings must wire it to a view.
 */
package com.dratavan.erban.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data binding runtime binds a real processed layout: tagged views land in the binding's fields. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    @Test
    public void inflateMapsTaggedViewsAndRebindsVariables() throws Exception {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.activity_splash, parent, true);

        View root = binding.getRoot();
        // Inflating with attach set to true makes the root the parent's first child.
        assertSame(parent.getChildAt(0), root);
        assertSame(root.findViewById(R.id.tv_jump), field(binding, "tvFirst"));
        assertSame(root.findViewById(R.id.iv_activity), field(binding, "ivActivity"));
        assertSame(binding, DataBindingUtil.bind(root));

        final int[] clicks = {0};
        // setVariable returns true only when the layout declares a variable with that id.
        // executePendingBindings applies it now instead of on the next frame.
        assertTrue(binding.setVariable(2, (View.OnClickListener) v -> clicks[0]++));
        binding.executePendingBindings();
        ((View) field(binding, "tvSecond")).performClick();
        assertEquals(1, clicks[0]);
    }

    /**
     * Reads a public field by name, so the test names no generated binding class.
     */
    private static Object field(ViewDataBinding binding, String name) throws Exception {
        return binding.getClass().getField(name).get(binding);
    }
}

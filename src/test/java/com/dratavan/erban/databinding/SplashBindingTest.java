package com.dratavan.erban.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.R;
import com.dratavan.erban.other.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen binds its layout through DataBindingUtil and the app's DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
public class SplashBindingTest {

    @Test
    public void splashLayoutIsBoundByTheAppMapper() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);

        ActivitySplashBinding binding = DataBindingUtil.getBinding(root);
        assertTrue(binding instanceof ActivitySplashBindingImpl);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.tv_jump), binding.tvFirst);
        assertSame(root.findViewById(R.id.iv_activity), binding.ivActivity);
        // the screen's listener, set as the layout's variable, is on the bound buttons after the rebind
        assertSame(splash, shadowOf(binding.tvFirst).getOnClickListener());
        assertSame(splash, shadowOf(binding.tvSecond).getOnClickListener());

        // the app mapper (not a naming rule) knows the layout's tag
        assertEquals(R.layout.activity_splash,
                new com.dratavan.erban.DataBinderMapperImpl().getLayoutId("layout/activity_splash_0"));
    }
}

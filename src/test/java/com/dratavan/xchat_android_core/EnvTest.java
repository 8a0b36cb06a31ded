/*
 * Checks how Env picks its environment. setUp clears the stored choice, and the one test then
 * calls initEnv, changeEnv and initEnv again in that order, so each step sees what the step before
 * it stored.
 */
package com.dratavan.xchat_android_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.pref.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvTest {

    @Before
    public void setUp() {
        // Gives BasicConfig the Robolectric application as its context before the preferences are
        // touched.
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        // Nothing saved yet (-1 is what a missing value reads as), whatever an earlier test stored.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).putInt(Env.KEY_ENVIRONMENT, -1);
    }

    @Test
    public void aSavedEnvironmentWinsOverTheDefault() {
        Env.initEnv("staging", true);
        assertEquals(Env.EnvType.Staging, Env.getCurrentEnv());
        assertFalse(Env.isDebug());

        // changeEnv stores Debug, so the following initEnv with "release" still resolves to Debug.
        Env.changeEnv(Env.EnvType.Debug);
        Env.initEnv("release", true);
        assertEquals(Env.EnvType.Debug, Env.getCurrentEnv());
        assertTrue(Env.isDebug());

        // Debug is still stored, but with the second argument false, isDebug reads false.
        Env.initEnv("release", false);
        assertFalse(Env.isDebug());
    }
}

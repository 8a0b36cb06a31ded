/*
 * Static registry that maps names to Component classes and runs the matching component for an
 * action. register uses a class's ComponentAlias value as its name, or else the class name.
 * dispatch picks the first registration whose name matches the action and calls handle on a fresh
 * no-arg instance. It returns true only when handle completes. No match, or any Throwable, returns
 * false, and a Throwable is also logged and recorded as an SDK exception track log.
 */
package com.alibaba.security.realidentity.flow;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.security.common.track.model.TrackLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rpsdk.common.base.util.log.LogUtil2;
import rpsdk.common.base.util.helper.ThrowableUtil;

public class ComponentDispatcher {

    private static final String TAG = "a0";

    /**
     * Shared static list with duplicates kept, so registration order decides which entry wins.
     */
    private static final List<Registration> registry = new ArrayList<>();

    public static void clearRegistry() {
        registry.clear();
    }

    public static void register(Class<? extends Component>[] components) {
        if (components != null) {
            for (Class<? extends Component> klass : components) {
                ComponentAlias annotation = klass.getAnnotation(ComponentAlias.class);
                String name = annotation != null ? annotation.value() : klass.getName();
                registry.add(new Registration(name, klass));
            }
        }
    }

    public static boolean dispatch(Context context, String action, String componentName, JsResponder responder) {
        Class<? extends Component> componentClass = null;
        for (Registration registration : registry) {
            boolean found = false;
            String names = registration.name;
            if (names != null) {
                // 注册名可以是逗号分隔的多个名字
                String[] split = names.split(",");
                found = TextUtils.equals(action, registration.name) || //
                        Arrays.asList(split).contains(action);

            }
            if (found) {
                componentClass = registration.componentClass;
                break;
            }
        }

        if (componentClass != null) {
            try {
                // newInstance needs an accessible no-arg constructor. Its failures and exceptions
                // thrown from handle all land in the catch below.
                componentClass.newInstance().handle(context, componentName, responder);
                return true;
            } catch (Throwable throwable) {
                LogUtil2.error(TAG, throwable.getMessage(), throwable);

                String stackTrace = ThrowableUtil.getStackTrace(throwable);
                TrackRecorder.Holder.getInstance().record(TrackLog.createSdkExceptionLog(action, componentName, stackTrace));

                return false;
            }
        } else {
            return false;
        }
    }

    static final class Registration {
        public String name;
        public Class<? extends Component> componentClass;

        public Registration(String name, Class<? extends Component> componentClass) {
            this.name = name;
            this.componentClass = componentClass;
        }
    }
}

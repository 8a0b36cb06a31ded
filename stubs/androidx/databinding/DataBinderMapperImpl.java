// Stand-in for the data binding runtime (androidx.databinding, not served): the application's merged mapper
// that the data binding compiler would write. It names the app module's mapper, which brings in its
// dependencies (the library module and the base adapters). While that mapper is not in the build, a
// layout is bound by the compiler's naming rule instead: root tag "layout/NAME_0" -> R.layout.NAME and
// com.dratavan.erban.databinding.<Name>BindingImpl.
package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.dratavan.erban.DataBinderMapperImpl";
    private static final String APP_PACKAGE = "com.dratavan.erban";

    private final boolean mAppMapperInBuild;

    DataBinderMapperImpl() {
        // Adds the app's mapper by class name, so if the class is absent, lookups just come back
        // empty; the mapper the data binding compiler writes adds it as an instance with new
        // instead.
        addMapper(APP_MAPPER);
        mAppMapperInBuild = classOrNull(APP_MAPPER) != null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = super.getDataBinder(bindingComponent, view, layoutId);
        if (binding == null && !mAppMapperInBuild) {
            binding = bindByName(bindingComponent, view, view.getTag(), View.class);
        }
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        ViewDataBinding binding = super.getDataBinder(bindingComponent, views, layoutId);
        if (binding == null && !mAppMapperInBuild && views != null && views.length > 0) {
            binding = bindByName(bindingComponent, views, views[0].getTag(), View[].class);
        }
        return binding;
    }

    @Override
    public int getLayoutId(String tag) {
        int layoutId = super.getLayoutId(tag);
        if (layoutId == 0 && !mAppMapperInBuild) {
            String name = layoutName(tag);
            Class<?> layouts = classOrNull(APP_PACKAGE + ".R$layout");
            if (name != null && layouts != null) {
                try {
                    return layouts.getField(name).getInt(null);
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        return layoutId;
    }

    private static ViewDataBinding bindByName(DataBindingComponent component, Object root, Object tag,
            Class<?> rootType) {
        String name = tag instanceof String ? layoutName((String) tag) : null;
        if (name == null) {
            return null;
        }
        StringBuilder className = new StringBuilder(APP_PACKAGE + ".databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        Class<?> impl = classOrNull(className.append("BindingImpl").toString());
        if (impl == null) {
            return null;
        }
        try {
            return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, rootType)
                    .newInstance(component, root);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot bind " + tag, e);
        }
    }

    private static String layoutName(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return null;
        }
        return tag.substring("layout/".length(), tag.length() - 2);
    }

    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

package com.dratavan.erban.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A BaseActivity whose content is the binding named by the type argument; subclasses fill it in
 * init().
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {

    private VB binding;

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    protected abstract void init();

    /**
     * Calls the static inflate(LayoutInflater) of the first type argument found up the class chain.
     */
    @SuppressWarnings("unchecked")
    static <B> B inflateBinding(Class<?> cls, LayoutInflater inflater) {
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        Class<?> vb = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (B) vb.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + vb.getName(), e);
        }
    }
}

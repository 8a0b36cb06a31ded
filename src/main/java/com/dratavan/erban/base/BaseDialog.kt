/*
 * Inflates the subclass's binding by reflection in onCreateView and calls init once the view
 * exists. In onStart it gives the dialog's window a transparent background and applies width,
 * height and gravity to it. onDestroyView clears the binding, and show(context) looks for a
 * FragmentActivity behind any wrapping contexts before adding the dialog.
 */
package com.dratavan.erban.base

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.dratavan.xchat_android_library.utils.ToastUtils
import com.trello.rxlifecycle3.components.support.RxDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * A dialog fragment whose view is the binding named by the type argument; subclasses set
 * width, height and gravity of the window and fill the views in init().
 */
abstract class BaseDialog<VB : ViewBinding> : RxDialogFragment() {

    private var _binding: VB? = null
    /**
     * The !! throws NullPointerException when this is read before onCreateView or after
     * onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    /**
     * These are read only in onStart, so a change made while the dialog is showing takes effect at
     * its next start.
     */
    open var width = WindowManager.LayoutParams.WRAP_CONTENT
    open var height = WindowManager.LayoutParams.WRAP_CONTENT
    open var gravity = Gravity.CENTER

    /**
     * The property already generates a JVM setter setWidth(int), so JvmName gives this function
     * another JVM name to avoid a clash.
     */
    @JvmName("applyWidth")
    fun setWidth(width: Int) {
        this.width = width
    }

    @JvmName("applyHeight")
    fun setHeight(height: Int) {
        this.height = height
    }

    @JvmName("applyGravity")
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    abstract fun init()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Walks up the class chain to the nearest generic superclass: for Sub : MyDialog and
        // MyDialog : BaseDialog<X>, one step up finds BaseDialog<X>, and X becomes the binding
        // class.
        var type = javaClass.genericSuperclass
        var cls: Class<*>? = javaClass
        while (type !is ParameterizedType && cls != null) {
            cls = cls.superclass
            type = cls?.genericSuperclass
        }
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Generated binding classes have a static inflate(LayoutInflater, ViewGroup, boolean),
        // called here with a null receiver. attachToParent is false because the root is returned
        // for the fragment to place.
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        _binding = inflate.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = it.attributes
            params.width = width
            params.height = height
            params.gravity = gravity
            it.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun toast(msg: String?) {
        ToastUtils.show(msg)
    }

    /**
     * Shows the dialog over the activity that the context belongs to; does nothing when it has none.
     */
    fun show(context: Context?) {
        var c = context
        // Unwraps wrappers until an activity is reached; for a null or non-wrapper context the
        // loop ends at once and the as? below yields null.
        while (c is ContextWrapper && c !is FragmentActivity) {
            c = c.baseContext
        }
        val activity = c as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        show(activity.supportFragmentManager, javaClass.simpleName)
    }
}

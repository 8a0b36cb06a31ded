/*
 * Connects the gift broadcast dialog layout to an AllServiceGiftProtocol.DataBean. Setting the
 * bean marks a dirty flag and schedules a rebind. executeBindings later reads the bean's message,
 * gift count, nicknames and gift name into five text views. The dirty flags are shared between the
 * setter and the rebind pass, and both guard them by synchronizing on the binding. Bit 0x1 marks a
 * new bean and bit 0x2 marks a full invalidation, and either one refreshes every bound text.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class DialogGiftAllServiceLevelTwoBindingImpl extends DialogGiftAllServiceLevelTwoBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_bg, 6);
        sViewsWithIds.put(R.id.tv_room_id, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives dataBean.giftName in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogGiftAllServiceLevelTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an eight-element array, then hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogGiftAllServiceLevelTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Clears the tag that let mapBindings locate each bound view.
        this.tvSendNick.setTag(null);
        this.tvGiftNum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvRecvNick.setTag(null);
        this.tvMsg.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then forces the first
        // pass to bind every text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so a pending 0x1 is dropped.
                // That is harmless because 0x2 alone passes the 0x3 test in executeBindings and
                // rebinds everything from the current bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter call or invalidateAll until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 4 is accepted. Any other ID returns false and stores nothing.
        if (4 == variableId) {
            setDataBean((com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean DataBean) {
        // The field is written before the flag is raised, so a rebind that sees the flag reads
        // this bean.
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 4, the same ID that setVariable accepts, then schedules the rebind
        // pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so there is never an observed field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. A setter racing with this pass
            // raises new bits and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBeanMsg = null;
        java.lang.String stringValueOfDataBeanNum = null;
        java.lang.String giftNum = null;
        int dataBeanNum = 0;
        java.lang.String dataBeanRecvUserNick = null;
        java.lang.String dataBeanGiftName = null;
        com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean dataBean = mDataBean;
        java.lang.String dataBeanSendUserNick = null;

        // A null bean leaves the four strings null, which clears those texts, and leaves the count
        // at 0. For example, giftNum 5 yields R.string.x's text followed by "5", while a null bean
        // yields it followed by "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (dataBean != null) {
                    // read dataBean.msg
                    dataBeanMsg = dataBean.getMsg();
                    // read dataBean.giftNum
                    dataBeanNum = dataBean.getGiftNum();
                    // read dataBean.recvUserNick
                    dataBeanRecvUserNick = dataBean.getRecvUserNick();
                    // read dataBean.sendUserNick
                    dataBeanSendUserNick = dataBean.getSendUserNick();
                    // read dataBean.giftName
                    dataBeanGiftName = dataBean.getGiftName();
                }


                // read String.valueOf(dataBean.giftNum)
                stringValueOfDataBeanNum = java.lang.String.valueOf(dataBeanNum);


                // read (tvGiftNum.getResources().getString(R.string.x)) + (String.valueOf(dataBean.giftNum))
                giftNum = (tvGiftNum.getResources().getString(R.string.x)) + (stringValueOfDataBeanNum);
        }
        // Uses the same mask as the computation above, so the five texts are always applied
        // together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendNick, dataBeanSendUserNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftNum, giftNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanGiftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecvNick, dataBeanRecvUserNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, dataBeanMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}

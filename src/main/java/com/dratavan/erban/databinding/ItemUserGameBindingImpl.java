/*
 * Binds one game entry from a UserGameInfo object onto an item layout. The game picture goes to
 * one image view, the isFirst flag drives a second image view, and the win count plus a localized
 * suffix fills a text view. setGameInfo stores the object, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock, then pushes the
 * values to the views. mDirtyFlags is the state shared between setters on any thread and the
 * binding pass.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class ItemUserGameBindingImpl extends ItemUserGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemUserGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views, indices 0 to 3, into an array that the
        // private constructor then casts by position: 1 is the game image, 0 the root, 2 and 3 the
        // second image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each view's tag is cleared after lookup, and setRootTag then links the root back to this
        // binding.
        this.ivGame.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starting with invalidateAll means the first binding pass fills every view even if
        // setGameInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Plain assignment is enough, because any bit
                // inside the 0x3 mask makes executeBindings update all three views.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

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
        // 3 is the variable id for gameInfo, the same id passed to notifyPropertyChanged. Any
        // other id returns false, so callers know this binding has no such variable. A value that
        // is not a UserGameInfo throws ClassCastException.
        if (3 == variableId) {
            setGameInfo((com.dratavan.xchat_android_core.user.bean.UserGameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameInfo(@Nullable com.dratavan.xchat_android_core.user.bean.UserGameInfo gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setter that runs
            // during this pass sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFirst = false;
        int winCount = 0;
        java.lang.String gameInfoGamePicture = null;
        com.dratavan.xchat_android_core.user.bean.UserGameInfo gameInfo = mGameInfo;
        java.lang.String stringValueOfGameInfoWinCountResourcesGetStringRStringWin = null;
        java.lang.String stringValueOfGameInfoWinCountResourcesGetStringRStringWinMGameInfog = null;

        // Example: a winCount of 12 yields "12" followed by the R.string.win text. That text is
        // read from the text view's resources, so it follows the current locale.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null gameInfo the defaults stay: no picture, isFirst false and winCount
                // 0, so the text becomes "0" followed by the win string.
                if (gameInfo != null) {
                    // read gameInfo.first
                    isFirst = gameInfo.isFirst();
                    // read gameInfo.winCount
                    winCount = gameInfo.getWinCount();
                    // read gameInfo.gamePicture
                    gameInfoGamePicture = gameInfo.getGamePicture();
                }


                // read String.valueOf(gameInfo.winCount)
                stringValueOfGameInfoWinCountResourcesGetStringRStringWin = java.lang.String.valueOf(winCount);

                // read (String.valueOf(gameInfo.winCount)) + (mboundView3.getResources().getString(R.string.win))
                stringValueOfGameInfoWinCountResourcesGetStringRStringWinMGameInfog = (stringValueOfGameInfoWinCountResourcesGetStringRStringWin) + (mboundView3.getResources().getString(R.string.win));
        }
        // Views are only touched when gameInfo changed or a full rebind was requested; the three
        // adapter calls receive the values computed above.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dratavan.erban.bindadapter.ViewAdapter.setNomalUrl(this.ivGame, gameInfoGamePicture);
            com.dratavan.erban.bindadapter.ViewAdapter.setAvatarUrl(this.mboundView2, isFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfGameInfoWinCountResourcesGetStringRStringWinMGameInfog);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Data binding base for the user game item: it holds the single game image view and a bindable
 * game-info variable, and inflates R.layout.item_user_game. inflate passes the default component
 * to inflateWithComponent, whose inflateInternal call creates the concrete binding that supplies
 * ivGame.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.bean.UserGameInfo;

public abstract class ItemUserGameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGame;

    /**
     * The annotation makes this a binding variable; it holds null until it is assigned.
     */
    @Bindable
    protected UserGameInfo mGameInfo;

    protected ItemUserGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivGame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGame = ivGame;

    }

    @NonNull
    public static ItemUserGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserGameBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to its container; the
        // cast needs the layout to map to this binding type.
        return (ItemUserGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_game, null, false, component);
    }
}

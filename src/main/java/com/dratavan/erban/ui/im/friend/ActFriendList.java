/*
 * Shows the contact list screen: the activity sets its layout and title, then places a
 * ContactsListFragment into the fl_friend_list container.
 */
package com.dratavan.erban.ui.im.friend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.home.fragment.ContactsListFragment;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

@BindPresenter(BaseMvpPresenter.class)
public class ActFriendList extends BaseMvpActivity<Presenter, BaseMvpPresenter<Presenter>> implements Presenter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_friend_list);
        initTitleBar(getString(R.string.message_contact));
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment contactsListFragment = ContactsListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_friend_list, contactsListFragment).commit();
        }
    }
}

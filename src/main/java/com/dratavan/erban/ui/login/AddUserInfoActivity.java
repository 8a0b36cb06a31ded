/*
 * Hosts AddUserInfoFragment: onCreate sets the layout, creates the fragment, places it in the
 * container and sets up the title bar. The back key sends the task to the background instead of
 * leaving the screen.
 */
package com.dratavan.erban.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.login.fragment.AddUserInfoFragment;

public class AddUserInfoActivity extends BaseActivity {
    private AddUserInfoFragment userInfoFragment;

    /**
     * Replaces whatever is in the container, tagged with the fragment's simple class name.
     */
    private void replaceFragment(Fragment targetFragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment_container, targetFragment, targetFragment.getClass()
                .getSimpleName());
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addinfo);
        userInfoFragment = new AddUserInfoFragment();
        showUserInfoFragment();
        initTitleBar("", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background and consumes the key, so the activity stays
        // alive and is not finished.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the single fragment instance made in onCreate.
     */
    public void showUserInfoFragment() {
        replaceFragment(userInfoFragment);
    }
}

/*
 * Hosts a single list fragment chosen by a string extra in the launching intent. start puts that
 * extra, onCreate reads it, sets the title bar to match and passes the chosen fragment to
 * addFragment. The two friend-selection types also reveal a search bar that opens SearchActivity
 * with the same sub-type number the list receives. A missing or unknown type falls through to the
 * fans list.
 */
package com.dratavan.erban.ui.relation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseActivity
import com.dratavan.erban.home.fragment.AttentionFragment
import com.dratavan.erban.ui.im.friend.FriendListFragment
import com.dratavan.erban.ui.search.SearchActivity

class FansListActivity : BaseActivity() {

    /**
     * Returns early when the container already holds a fragment, for example one the
     * FragmentManager restored after the activity was recreated, so a second list is never stacked
     * on top of it; commitAllowingStateLoss does not throw if state has already been saved.
     */
    private fun addFragment(fragment: Fragment) {
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fans)
        // A missing extra becomes an empty string, which matches no constant and so selects the
        // fans branch.
        val type = intent.getStringExtra(KEY_TYPE) ?: ""
        when (type) {
            TYPE_ATTENTION -> {
                initTitleBar(getString(R.string.my_attention))
                addFragment(AttentionFragment.newInstance(101))
            }
            TYPE_FRIEND -> {
                initTitleBar(getString(R.string.friend))
                addFragment(FriendListFragment.newInstance(false, 0))
            }
            TYPE_FRIEND_DECORATION, TYPE_RELATION_CP -> { // 选择好友
                // RELATION_CP yields 7 and FRIEND_DECORATION yields 8; the same number goes both
                // to the search screen and to FriendListFragment, so both work with one sub-type.
                val friendSubType = if (TYPE_RELATION_CP == type) 7 else 8
                initTitleBar(getString(R.string.title_select_friend))
                val searchLayout = findViewById<ViewGroup>(R.id.layout_search)
                // The null check lets the branch still add the list when the inflated layout has
                // no search container.
                if (searchLayout != null) {
                    searchLayout.visibility = View.VISIBLE
                    searchLayout.setOnClickListener {
                        SearchActivity.startWithHistory(this, friendSubType)
                    }
                    // Setting a listener on the text field as well means taps on the field itself
                    // also open search, not only taps on the surrounding layout.
                    searchLayout.findViewById<TextView>(R.id.search_edit).setOnClickListener {
                        SearchActivity.startWithHistory(this, friendSubType)
                    }
                }
                addFragment(FriendListFragment.newInstance(false, friendSubType))
            }
            else -> {
                initTitleBar(getString(R.string.fan))
                addFragment(FansListFragment.newInstanceByPageType(101))
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    companion object {

        const val KEY_TYPE = "key_type"

        const val TYPE_ATTENTION = "attention"
        /**
         * Matching in onCreate is exact and case-sensitive, so a caller passing "friend" gets the
         * fans list rather than the friend list.
         */
        const val TYPE_FRIEND = "Friend"

        const val TYPE_FRIEND_DECORATION = "type_decoration"
        const val TYPE_RELATION_CP = "relation_cp"

        fun start(context: Context, type: String) {
            val intent = Intent(context, FansListActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }
}

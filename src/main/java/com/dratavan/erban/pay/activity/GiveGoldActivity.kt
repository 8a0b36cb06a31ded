/*
 * Lists recent transfer recipients and opens the diamond transfer screen for a chosen user. The
 * adapter is created and bound in onCreate, and onResume fills it from UserModel. A tapped row
 * goes straight to GiveGoldToUserActivity. A user picked on the search screen comes back through
 * onActivityResult and is copied into a fresh UserInfo before taking the same path.
 */
package com.dratavan.erban.pay.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.minevo.doudou.pay.activity.GiveGoldSearchActivity
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.pay.adapter.LatelyGiveAdapter
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.user.bean.UserInfo
import kotlinx.android.synthetic.main.activity_give_gold.*

class GiveGoldActivity : BaseActivity() {

    // Set in onCreate, which always runs before onResume, so the load in onResume always finds it
    // initialised.
    private lateinit var adapter: LatelyGiveAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_give_gold)
        initTitleBar("钻石转赠")
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LatelyGiveAdapter()
        adapter.bindToRecyclerView(recyclerView)
        // Shown whenever the list has no rows, including before the first load returns.
        adapter.setEmptyView(EmptyViews.createKtvEmptyView(this, "暂无数据"))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                GiveGoldToUserActivity.start(this, item)
            }
        }

        llSearch.setOnClickListener {
            GiveGoldSearchActivity.Launcher.start(this)
        }
    }


    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the list every time the screen comes back
        // to the front. bindToLifecycle ties the request to the activity's lifecycle. Errors are
        // toasted in doOnError, and the empty error consumer keeps RxJava from rethrowing them.
        UserModel.get().giveUserList
                .compose(bindToLifecycle())
                .doOnError {
                    toast(it.message)
                }
                .subscribe({ it ->
                    adapter.setNewData(it.toMutableList())
                }, { })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A user picked on the search screen opens the transfer page for that user
        if (resultCode == Activity.RESULT_OK && requestCode == 0xFF12) {
            // Only birth, erbanNo, uid, nick and avatar are carried over from the search result;
            // every other UserInfo field keeps its default.
            val userInfo = UserInfo()
            val searchRoomInfo = data?.getParcelableExtra<SearchRoomInfo>("searchRoomInfo")
            if (searchRoomInfo != null) {
                userInfo.birth = searchRoomInfo.birth
                userInfo.erbanNo = searchRoomInfo.erbanNo
                userInfo.uid = searchRoomInfo.uid
                userInfo.nick = searchRoomInfo.nick
                userInfo.avatar = searchRoomInfo.avatar
            }
            GiveGoldToUserActivity.start(this, userInfo)
        }
    }

}

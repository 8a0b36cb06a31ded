/*
 * Shows a bottom dialog listing friends from the activity-scoped FairyViewModel, filtered by the
 * search box, where tapping a friend opens MyFairySendDialog. newInstance stores a FairyInfo and
 * an isSend flag that this dialog never reads itself. It passes them on whole, with the tapped
 * user, to the send dialog. init first requests the unfiltered list and then observes friendsList.
 * Every edit of the search text sends a new request, whose result comes back through that same
 * observer.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogMyFairySearchFriendBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.MyFairyFriendsAdapter
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

class MyFairySearchFriendsDialog : BaseDialog<TreasureFairyDialogMyFairySearchFriendBinding>() {

    private val viewModel by activityViewModels<FairyViewModel>()
    private lateinit var rvDelegate: RecyclerDelegate<SimpleUserInfo>
    private lateinit var friendsAdapter: MyFairyFriendsAdapter

    override var gravity: Int = Gravity.BOTTOM

    override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    @SuppressLint("CheckResult")
    override fun init() {
        // dismissAllowingStateLoss does not throw if the tap lands after the fragment's state has
        // been saved.
        binding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }

        friendsAdapter = MyFairyFriendsAdapter()
        rvDelegate = RecyclerDelegate.Builder<SimpleUserInfo>()
            .setAdapter(friendsAdapter)
            .setRecyclerView(binding.recyclerView)
            .setLayoutManager(LinearLayoutManager(context))
            .build()

        //点击好友打开赠送弹窗
        friendsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = friendsAdapter.getItem(position)
            // Null items are skipped. requireArguments() throws if the dialog was not built
            // through newInstance, so the factory is the only safe way to create it.
            item?.let {
                MyFairySendDialog.newInstance(requireArguments(), it).show(context)
            }
        }

        // The request goes out before the observer is attached. LiveData still hands the latest
        // value to the observer once it becomes active.
        viewModel.loadFriendsList()
        viewModel.friendsList.observe(viewLifecycleOwner) {
            // No load-more listener is set here, so each emission is handed over as a full list.
            rvDelegate.setNewData(it)
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit with no debounce, so typing three characters sends three
            // requests. A null Editable passes null as the query.
            override fun afterTextChanged(s: Editable?) {
                viewModel.loadFriendsList(s?.toString())
            }

        })

    }

    companion object Factory {
        fun newInstance(fairyInfo: FairyInfo, isSend: Boolean): MyFairySearchFriendsDialog {
            val args = Bundle()
            args.putSerializable("fairyInfo", fairyInfo)
            args.putBoolean("isSend", isSend)
            val fragment = MyFairySearchFriendsDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

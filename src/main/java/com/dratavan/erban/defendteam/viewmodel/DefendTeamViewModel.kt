/*
 * Exposes defend-team data to the UI as read-only LiveData, each backed by a private
 * MutableLiveData that only this class writes. Each request method runs a DefendTeamModel call
 * inside safeLaunch and posts the result to its LiveData. requestDefendTeamInfo stores mainUid,
 * and both paged list requests read that stored value, so it must run first or the lists are
 * queried with uid 0. The paged requests post a failed ListResult tagged with the page number when
 * the call errors.
 */
package com.dratavan.erban.defendteam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.defendteam.DefendTeamModel
import com.dratavan.xchat_android_core.defendteam.bean.DefendGiftInfo
import com.dratavan.xchat_android_core.defendteam.bean.DefendTeamInfo
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendInfo
import com.dratavan.xchat_android_core.defendteam.bean.MemberInfo
import com.dratavan.xchat_android_core.utils.toast

class DefendTeamViewModel : BaseViewModel() {

    private val giftInfoData = MutableLiveData<DefendGiftInfo>()
    val giftInfo: LiveData<DefendGiftInfo>
        get() = giftInfoData

    private val teamInfoData = MutableLiveData<DefendTeamInfo>()
    val teamInfo: LiveData<DefendTeamInfo>
        get() = teamInfoData

    private val membersData = MutableLiveData<ListResult<MemberInfo>>()
    val members: LiveData<ListResult<MemberInfo>>
        get() = membersData

    private val joinedListData = MutableLiveData<ListResult<JoinedDefendInfo>>()
    val joinedList: LiveData<ListResult<JoinedDefendInfo>>
        get() = joinedListData

    private val secretData = MutableLiveData<Boolean>()
    val secret: LiveData<Boolean>
        get() = secretData

    private val badgeData = MutableLiveData<JoinedDefendInfo>()
    val badge: LiveData<JoinedDefendInfo>
        get() = badgeData

    /**
     * Written only by requestDefendTeamInfo; it stays 0 until that method runs.
     */
    var mainUid : Long = 0
        private set

    //查询加入守护团勋章赠送的礼物
    fun requestDefendGiftInfo() {
        safeLaunch {
            giftInfoData.value = DefendTeamModel.getDefendGiftInfo()
        }
    }

    //查询守护团信息
    fun requestDefendTeamInfo(mainUid: Long) {
        this.mainUid = mainUid
        safeLaunch {
            teamInfoData.value = DefendTeamModel.getDefendTeamInfo(mainUid)
        }
    }

    fun requestJoinedDefendInfoList(pageNum: Int, pageSize: Int) {
        // The failed result carries pageNum so the observer can tell which page did not load.
        safeLaunch(onError = {
            joinedListData.value = ListResult.failed(pageNum)
        }) {
            val list = DefendTeamModel.getJoinedDefendInfoList(mainUid, pageNum, pageSize)
            joinedListData.value = ListResult.success(list, pageNum)
        }
    }

    //查询守护团内成员信息
    fun requestMemberListInfo(pageNum: Int, pageSize: Int) {
        safeLaunch(onError = {
            membersData.value = ListResult.failed(pageNum)
        }) {
            val list = DefendTeamModel.getMemberInfoList(mainUid, pageNum, pageSize)
            membersData.value = ListResult.success(list, pageNum)
        }
    }

    //用户选择是否在守护团内保密
    fun updateUserSecret(isSecret: Boolean) {
        // On failure the toggle is reverted by posting the opposite of the requested value; for
        // example, a request for true that fails posts false.
        safeLaunch(onError = {
            toast(it.message)
            secretData.value = !isSecret
        }) {
            DefendTeamModel.updateUserSecret(isSecret)
            secretData.value = isSecret
        }
    }

    /**
     * The mainUid parameter shadows the property and does not change it.
     */
    fun wearBadge(mainUid: Long, isWear: Boolean) {
        safeLaunch {
            DefendTeamModel.wearBadge(mainUid, isWear)
            // Built only from the arguments, not from the server response, and posted only if
            // wearBadge returns without throwing.
            badgeData.value = JoinedDefendInfo(isWear = isWear, uid = mainUid)
        }
    }
}

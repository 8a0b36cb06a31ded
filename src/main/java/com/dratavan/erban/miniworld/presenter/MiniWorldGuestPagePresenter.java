package com.dratavan.erban.miniworld.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.viewmodel.MiniWorldEditableInfoVM;
import com.dratavan.erban.miniworld.viewmodel.MiniWorldDetailVM;
import com.dratavan.erban.miniworld.view.AudioPartyView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldDetailInfo;
import com.dratavan.xchat_android_core.miniworld.event.MiniWorldStateChangedEvent;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

import io.reactivex.functions.BiConsumer;

import org.greenrobot.eventbus.EventBus;

public class MiniWorldGuestPagePresenter extends BaseMvpPresenter<AudioPartyView> {

    private MiniWorldDetailInfo detailInfo;

    public void loadWorldDetail(final String worldId) {
        MiniWorldModel.getInstance().getWorldDetailInfo(worldId, String.valueOf(AuthModel.get().getCurrentUid()))
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new DontWarnObserver<MiniWorldDetailInfo>() {
                    @Override
                    public void acceptThrowable(MiniWorldDetailInfo info, Throwable throwable) {
                        super.acceptThrowable(info, throwable);
                        if (throwable == null) {
                            detailInfo = info;
                            mMvpView.showWorldDetail(new MiniWorldDetailVM(info));
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_SQUARE_INTO_WORLD
                                    , "\u4E16\u754C\u5E7F\u573A-\u8FDB\u5165\u4E16\u754C-" + detailInfo.getTypeName());
                        } else {
                            ToastUtils.showLongToast(throwable.getMessage());
                            if (mMvpView != null) mMvpView.dismissOpenDialog();
                            if (throwable instanceof FailReasonException) {
                                if (((FailReasonException) throwable).getCode() == 7903 && mMvpView != null) {
                                    mMvpView.closePage();
                                }
                            }
                        }
                    }
                });
    }

    public MiniWorldDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public long getWorldOwnerUid() {
        if (detailInfo != null) return detailInfo.getOwnerUid();
        return -1L;
    }

    public long getOwnerUid() {
        return detailInfo == null ? -1L : detailInfo.getOwnerUid();
    }

    public void onJoinClick(boolean isAdmin) {
        if (detailInfo == null) return;
        if (detailInfo.getMemberNum() < 3) {
            if (mMvpView != null) {
                mMvpView.showInviteFriendsDialog();
            }
        } else if (detailInfo.isInGroupChat()) {
            // already in group chat
            if (mMvpView != null && !TextUtils.isEmpty(detailInfo.getTid())) {
                mMvpView.openGroupChat(detailInfo.getTid());
            }
        } else {
            if (isAdmin) {
                if (mMvpView != null) {
                    mMvpView.confirmJoinGroupChat(detailInfo.getGroupChatName());
                }
            } else {
                joinGroupChat();
            }
        }
    }

    @SuppressLint("CheckResult")
    public void joinGroupChat() {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_JOIN_GROUP
            , "\u52A0\u5165\u7FA4\u804A:\u4E16\u754Cid:" + detailInfo.getId());
        // join group chat
        MiniWorldModel.getInstance().worldGroupChatJoinByWorldId(detailInfo.getId(), AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(new BiConsumer<ServiceResult, Throwable>() {
                    @Override
                    public void accept(ServiceResult result, Throwable throwable) throws Exception {
                        // no result when the request failed
                        if (result == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            if (mMvpView != null && !TextUtils.isEmpty(detailInfo.getTid())) {
                                mMvpView.openGroupChat(detailInfo.getTid());
                            }
                            loadWorldDetail(String.valueOf(detailInfo.getId()));
                        } else {
                            if (result.getCode() == 7908) {
                                if (mMvpView != null) {
                                    mMvpView.showGroupChatFull(detailInfo.getGroupChatName(), result.getMessage());
                                }
                            } else if (result.getCode() == 7907) {
                                if (mMvpView != null) {
                                    mMvpView.showInviteFriendsDialog();
                                }
                            }
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadWorldRooms(long worldId) {
        MiniWorldModel.getInstance().worldRoomQuery(worldId)
                .compose(bindToLifecycle())
                .subscribe(new BiConsumer<List<AudioPartyInfo>, Throwable>() {
                    @Override
                    public void accept(List<AudioPartyInfo> audioPartyInfos, Throwable throwable) throws Exception {
                        if (throwable != null) {
                            if (mMvpView != null) {
                                mMvpView.showPartyMessage(throwable.getMessage());
                            }
                        } else {
                            if (mMvpView != null) {
                                mMvpView.showParties(audioPartyInfos);
                            }
                        }
                    }
                });
    }

    public void joinWorld(String worldId, boolean isForce) {
        if (detailInfo == null) return;
        String uid = null;
        if (isForce) {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null) uid = String.valueOf(roomInfo.getUid());
        }
        MiniWorldModel.getInstance().worldJoin(Long.valueOf(worldId), uid)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        loadWorldDetail(worldId);
                        if (getMvpView() != null) {
                            getMvpView().onWorldJoined(worldId);
                        }
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        if (mMvpView != null) {
                            mMvpView.showPartyMessage(errorMsg);
                        }
                    }
                });
    }

    public void exitWorld(String worldId) {
        MiniWorldModel.getInstance().worldExit(Long.valueOf(worldId))
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (mMvpView != null) {
                            mMvpView.onWorldExited();
                        }
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        if (mMvpView != null) {
                            mMvpView.showPartyMessage(errorMsg);
                        }
                    }
                });
    }


    public MiniWorldEditableInfoVM getEditableInfoVM() {
        if (detailInfo == null) {
            return null;
        }
        return new MiniWorldEditableInfoVM(String.valueOf(detailInfo.getId())
                , String.valueOf(detailInfo.getOwnerUid())
                , detailInfo.getTypeName(), String.valueOf(detailInfo.getTypeId())
                , detailInfo.getName(), detailInfo.getDescription(), detailInfo.getNotice()
                , detailInfo.getIcon(), detailInfo.isAgreeFlag());
    }

    public String getWorldName() {
        if (detailInfo != null) {
            return detailInfo.getName();
        }
        return "";
    }

    public void dissolveWorld2(final String worldId) {
        MiniWorldModel.getInstance().dissolveWorld(worldId, String.valueOf(AuthModel.get().getCurrentUid()))
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String o, String errorMsg) {
                        super.accept(o, errorMsg);
                        if (errorMsg == null) {
                            EventBus.getDefault().post(MiniWorldStateChangedEvent.newInstance(false, Integer.valueOf(worldId)));
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_DISSOLUTION_WORLD
                                , "\u4E16\u754C\u5BA2\u6001\u9875-\u89E3\u6563\u4E16\u754C");
                            mMvpView.showClosingDialog("\u8BDD\u9898\u5DF2\u89E3\u6563");
                        } else {
                            ToastUtils.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * get team unread count
     */
    public int getTeamUnreadCount(List<RecentContact> recentList) {
        if (detailInfo == null ||
                TextUtils.isEmpty(detailInfo.getTid()) ||
                !detailInfo.isInWorld() ||
                recentList == null || recentList.size() <= 0) {
            return 0;
        }
        RecentContact contact = null;
        for (RecentContact recentContact : recentList) {
            if (detailInfo.getTid().equals(recentContact.getContactId())
                    && recentContact.getSessionType() == SessionTypeEnum.Team) {
                contact = recentContact;
                break;
            }
        }
        return contact == null ? 0 : contact.getUnreadCount();
    }
}

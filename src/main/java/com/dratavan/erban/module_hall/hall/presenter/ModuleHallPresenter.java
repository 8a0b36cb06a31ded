/*
 * Backs the main hall screen. It builds styled confirmation texts for quitting and for removing
 * members, loads the permissions the current user holds, and sends quit and remove-member
 * requests. The text builders are synchronous and return styled text for dialogs. The network
 * methods go through HallModel, bind to the presenter's lifecycle and report to a ModuleHallView.
 * Permission loading reads the current uid from AuthModel and the role type from HallManager, so
 * its result depends on what those singletons hold when it is called.
 */
package com.dratavan.erban.module_hall.hall.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.ModuleHallView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ModuleHallPresenter extends BaseMvpPresenter<ModuleHallView> {
    /**
     * Alternates plain text with two phrases shown in the app color, so the parts about leaving
     * the group chat and needing the hall owner's approval stand out.
     */
    public CharSequence buildQuitMessage(Context context) {
        MessageView.SpanBuilder spanBuilder = new MessageView.SpanBuilder(null);
        spanBuilder.appendText("退出将解除关系并")
                .appendSpan("退出群聊", new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)))
                .appendText(", 此操作")
                .appendSpan("需要厅主审核", new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)))
                .appendText(", 你真的要退出吗?");
        return spanBuilder.build();
    }

    /**
     * Keeps only the entries the user owns whose codes this client can handle, and drops the rest
     * before the view sees them.
     */
    public void loadOwnAuths() {
        HallModel.get().getHallAuths(AuthModel.get().getCurrentUid(), HallManager.getInstance().getRoleType()).compose(bindToLifecycle()).subscribe(new SingleObserver<List<AuthInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AuthInfo> authInfos) {
                List<AuthInfo> ownAuths = new ArrayList<>();
                // canHandleAuth supplies the supported codes; an owned permission with any other
                // code is left out.
                List<String> canHandleAuthCodes = AuthInfo.canHandleAuth();
                for (AuthInfo info : authInfos) {
                    // Null entries in the server list are skipped so the loop does not fail on
                    // them.
                    if (info == null) continue;
                    if (!canHandleAuthCodes.contains(info.getCode())) continue;
                    if (info.isOwnAuth()) ownAuths.add(info);
                }
                // This may be an empty list if the user owns nothing handleable; the view still
                // receives it through onAuthListLoaded, not as an error.
                getMvpView().onAuthListLoaded(ownAuths);
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() == null) return;
                getMvpView().showErrorToast(e.getMessage());
            }
        });
    }

    /**
     * Role 2 puts the nickname first; role 3 places it after the two-character word 移除. For the
     * nick "Ann", role 2 colors [0,3) red and [3,end) gray; role 3 colors [0,2) gray, [2,5) red
     * and [5,end) gray.
     */
    public SpannableString buildRemoveSpan(Context context, int roleType, String memberNick) {
        // Any other roleType leaves the content empty and applies no spans, so the result is an
        // empty string.
        String content = "";
        if (roleType == 2) {
            content = memberNick + "为高管，移除将清除数据和权限并退出群聊，确认移除吗?";
        } else if (roleType == 3) {
            content = "移除" + memberNick + "将清除数据并退出群聊，\n确认移除吗?";
        }
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorGray = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333));
        ForegroundColorSpan colorRed = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor));
        if (roleType == 2) {
            // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at a span boundary from taking on that
            // span's color.
            spannableString.setSpan(colorRed, 0, memberNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorGray, memberNick.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (roleType == 3) {
            // The offsets use String.length(), which counts UTF-16 units, the same units
            // SpannableString uses for indexing.
            spannableString.setSpan(colorGray, 0, "移除".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorRed,
                    "移除".length(),
                    "移除".length() + memberNick.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorGray, "移除".length() + memberNick.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void quit() {
        // Uses the current user's uid. On success, the server message is shown as a toast rather
        // than through a dedicated view callback.
        HallModel.get().quit(AuthModel.get().getCurrentUid()).compose(bindToLifecycle()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String msg) {
                getMvpView().showToastMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showErrorToast(e.getMessage());
            }
        });
    }

    public void removeMember(long uid) {
        // Only the uid is sent; no hall id is passed from this presenter.
        HallModel.get().removeFromHall(uid).compose(bindToLifecycle()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String msg) {
                getMvpView().onRemoveMemberSuccess(msg);
            }

            @Override
            public void onError(Throwable e) {
                // If the view has already detached, the failure is dropped.
                if (getMvpView() == null) return;
                getMvpView().onRemoveMemberFailed(e.getMessage());
            }
        });
    }
}

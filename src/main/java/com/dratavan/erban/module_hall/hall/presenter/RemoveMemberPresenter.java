/*
 * Supports the member-removal screen by building the colored confirmation text and sending the
 * removal request. buildRemoveSpan has the same logic as the method of that name in
 * ModuleHallPresenter and does no I/O. removeMember calls HallModel.removeFromHall under the
 * presenter's lifecycle and reports to a MemberRemoveView. On success it also shows a fixed toast.
 */
package com.dratavan.erban.module_hall.hall.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.ui.view.MemberRemoveView;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class RemoveMemberPresenter extends BaseMvpPresenter<MemberRemoveView> {

    /**
     * roleType 2 gives a sentence that starts with the nickname, shown in red. roleType 3 gives a
     * sentence that starts with 移除, with only the nickname in red. Other values give an empty
     * string with no styling. Example: nick "Bo" with role 3 colors [0,2) gray, [2,4) red and
     * [4,end) gray.
     */
    public SpannableString buildRemoveSpan(Context context, int roleType, String memberNick) {
        String content = "";
        if (roleType == 2) {
            content = memberNick + "为高管，移除将清除数据和权限并退出群聊，确认移除吗?";
        } else if (roleType == 3) {
            content = "移除" + memberNick + "将清除数据并退出群聊，\n确认移除吗?";
        }
        // memberNick is only read inside the role 2 and 3 branches, both here and when the spans
        // are set.
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorGray = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333));
        ForegroundColorSpan colorRed = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor));
        if (roleType == 2) {
            // The red and gray spans meet at the nickname's end, so together they cover the whole
            // content with no gap or overlap.
            spannableString.setSpan(colorRed, 0, memberNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorGray, memberNick.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (roleType == 3) {
            spannableString.setSpan(colorGray, 0, "移除".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorRed,
                    "移除".length(),
                    "移除".length() + memberNick.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorGray, "移除".length() + memberNick.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void removeMember(long uid) {
        HallModel.get().removeFromHall(uid).compose(bindToLifecycle()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String msg) {
                getMvpView().onRemoveSuccess(msg);
                // The confirmation toast is shown by the presenter itself, so it appears after
                // every success, in addition to what the view does in onRemoveSuccess.
                ToastUtils.show("成员已移出公会");
            }

            @Override
            public void onError(Throwable e) {
                // If the view has already detached, the failure is dropped and no toast is shown.
                if (getMvpView() == null) return;
                getMvpView().onRemoveFailed(e.getMessage());
            }
        });
    }
}

/*
 * Shared base for mission message holders: it finds the common views once, wires the action button
 * and the optional guide link in bindContentView, and routes their clicks. A click on the button
 * calls onButtonClick, which does nothing here and is overridden by subclasses such as
 * MasterMissionTwoViewHolder. A click on the guide link opens the mentoring guide page in a web
 * view.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;

public class MissionViewHolderBase extends MsgViewHolderBase implements View.OnClickListener {

    protected TextView title;
    protected TextView tips;
    protected LinearLayout content;
    protected ImageView pic;
    protected TextView name;
    protected TextView button;
    protected TextView raiders;

    /**
     * Set while a subclass's button action is running so a repeated click can be ignored; volatile
     * so a change made on one thread is seen on another.
     */
    protected volatile boolean isHandling = false;

    MissionViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        button.setOnClickListener(this);
        // The guide link may be absent from a subclass's layout, in which case raiders is null and
        // no listener is set.
        if (raiders != null) raiders.setOnClickListener(this);
    }

    @Override
    protected void inflateContentView() {
        title = (TextView) findViewById(R.id.tv_title);
        tips = (TextView) findViewById(R.id.tv_tips);
        content = (LinearLayout) findViewById(R.id.ll_mission_steps);
        pic = (ImageView) findViewById(R.id.iv_pic);
        name = (TextView) findViewById(R.id.tv_nick);
        button = (TextView) findViewById(R.id.btn_action);
        raiders = (TextView) findViewById(R.id.tv_raiders);
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected int getContentResId() {
        // Supplies no layout here; subclasses return their own layout resource.
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                onButtonClick();
                break;
            case R.id.tv_raiders:
                CommonWebViewActivity.start(context, UriProvider.getMentoringRelationshipGuide());
                break;
        }
    }

    /**
     * Empty default; subclasses put the button's action here.
     */
    protected void onButtonClick() {

    }

}

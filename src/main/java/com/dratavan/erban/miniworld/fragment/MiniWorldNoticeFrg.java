/*
 * Shows a world's notice from a MiniWorldDetailVM: the originator's avatar, nickname with level
 * icon, the time, and content formatted by MiniWorldNoticePresenter. If there is no model or the
 * notice is empty, it shows a no-data view instead. Views are bound in onFindViews, and initiate
 * does nothing until then. So setViewModel can come before or after the view exists, and any later
 * initiate call draws the stored model.
 */
package com.dratavan.erban.miniworld.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.miniworld.presenter.MiniWorldNoticePresenter;
import com.dratavan.erban.miniworld.viewmodel.MiniWorldDetailVM;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

@BindPresenter(MiniWorldNoticePresenter.class)
public class MiniWorldNoticeFrg extends BaseMvpFragment implements Presenter {

    @BindView(R.id.layout_world_notice)
    ScrollView layoutWorldNotice;
    @BindView(R.id.iv_world_notice_originator_avatar)
    CircleImageView ivWorldNoticeOriginatorAvatar;
    @BindView(R.id.tv_world_notice_originator_nick)
    TextView tvWorldNoticeOriginatorNick;
    @BindView(R.id.tv_world_notice_time)
    TextView tvWorldNoticeTime;
    @BindView(R.id.tv_world_notice_content)
    TextView tvWorldNoticeContent;
    @BindView(R.id.layout_world_notice_no_data)
    TextView layoutWorldNoticeNoData;

    /**
     * True only between onFindViews and onDestroyView, the window in which the bound views can be
     * touched.
     */
    private boolean isViewReady = false;
    private MiniWorldDetailVM viewModel;
    private Unbinder unbinder;

    public MiniWorldNoticeFrg() {
    }

    public static MiniWorldNoticeFrg newInstance() {
        return new MiniWorldNoticeFrg();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frg_mini_world_notice;
    }

    /**
     * Stores the model and redraws straight away if the views are ready; otherwise it only stores
     * the model.
     */
    public void setViewModel(MiniWorldDetailVM viewModel) {
        this.viewModel = viewModel;
        initiate();
    }

    @Override
    public void onFindViews() {
        unbinder = ButterKnife.bind(this, mView);
        isViewReady = true;
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initiate() {
        if (!isViewReady) return;
        // A null model and an empty notice both hide the notice layout and show the no-data text.
        if (viewModel == null || TextUtils.isEmpty(viewModel.getNotice())) {
            layoutWorldNotice.setVisibility(View.GONE);
            layoutWorldNoticeNoData.setVisibility(View.VISIBLE);
            return;
        }
        layoutWorldNotice.setVisibility(View.VISIBLE);
        layoutWorldNoticeNoData.setVisibility(View.GONE);

        ImageLoader2.loadAvatar(mContext, viewModel.getOriginatorAvatar(), ivWorldNoticeOriginatorAvatar, R.drawable.default_avatar);
        tvWorldNoticeOriginatorNick.setText(viewModel.getOriginatorNick());
        Drawable levelDrawable =
                ContextCompat.getDrawable(mContext, viewModel.getOriginatorLevelIcon());
        tvWorldNoticeOriginatorNick.setCompoundDrawablesWithIntrinsicBounds
                (null, null, levelDrawable, null);
        tvWorldNoticeTime.setText(viewModel.getNoticeTime());
        tvWorldNoticeContent.setText(((MiniWorldNoticePresenter) getMvpPresenter()).formatNoticeContent(mContext, viewModel.getNotice()));
        // A uid of 0 sets no avatar click listener, so the avatar cannot open a profile page.
        if (viewModel.getOriginatorUid() != 0) {
            ivWorldNoticeOriginatorAvatar.setOnClickListener(this::onAvatarClick);
        }
    }

    private void onAvatarClick(View view) {
        AppNavigator.openUserInfo(mContext, viewModel.getOriginatorUid());
    }

    @Override
    public void onDestroyView() {
        // Cleared before teardown so that a setViewModel call after this point skips the views
        // that are about to be unbound.
        isViewReady = false;
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }
}

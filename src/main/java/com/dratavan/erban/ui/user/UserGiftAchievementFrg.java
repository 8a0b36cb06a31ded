/*
 * Loads the gift achievements of UserInfoUiMgr's uid through the presenter and flattens the groups
 * into one item list. Each group becomes a title row followed by its gift cells, with a divider
 * between groups. The adapter and the span lookup share that list. Every outcome is reported to
 * the callback: the achievement type when something is shown, and the received type on error or
 * when nothing is shown.
 */
package com.dratavan.erban.ui.user;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.ui.user.adapter.GiftAchievementAdapter;
import com.dratavan.erban.ui.user.presenter.UserGiftAchievementPresenter;
import com.dratavan.erban.ui.user.view.UserGiftAchievementView;
import com.dratavan.xchat_android_core.user.UserInfoUiMgr;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementInfo;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementInfoSub;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementItem;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物成就: the achievement groups of the viewed user, a title row and then the gifts of each
 * group, three to a row. It tells its host (UserInfoGiftGroupFrg) whether there was anything to
 * show, so the host can fall back to the received-gifts page.
 */
@BindPresenter(UserGiftAchievementPresenter.class)
public class UserGiftAchievementFrg extends BaseMvpFragment<UserGiftAchievementView, UserGiftAchievementPresenter>
        implements UserGiftAchievementView {

    public interface AchievementCallback {
        /** The achievements of this type were loaded and shown. */
        void onDataLoaded(byte type);

        /** There were none, or the request failed: the host shows the page of this type instead. */
        void onEmptyOrError(byte type);
    }

    /**
     * Type codes passed to the callback so the host knows which page should be visible.
     */
    private static final byte TYPE_ACHIEVEMENT = 1;
    private static final byte TYPE_RECEIVED = 2;

    private AchievementCallback callback;
    private GiftAchievementAdapter adapter;
    /**
     * Owned here and filled only by showAchievements; the adapter and span lookup read the same
     * instance, so it must be changed in place and never replaced.
     */
    private final List<GiftAchievementItem> items = new ArrayList<>();

    public static UserGiftAchievementFrg newInstance() {
        return new UserGiftAchievementFrg();
    }

    public void setCallback(AchievementCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.gift_achievement_recyclerview;
    }

    @Override
    public void onFindViews() {
        RecyclerView recyclerView = (RecyclerView) mView;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        adapter = new GiftAchievementAdapter(items);
        // Titles and dividers take the whole row, gifts one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item type 2 is a gift cell and takes one of the three columns; titles (1),
                // dividers (3) and any position past the list take all three.
                return position < items.size() && items.get(position).getItemType() == 2 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int position) {
                // Only gift cells carry a GiftAchievementInfoSub, so a tap on a gift with a
                // non-empty tip toasts that tip and other rows do nothing.
                GiftAchievementItem item = adapter.getItem(position);
                if (item != null && item.getData() instanceof GiftAchievementInfoSub) {
                    String tip = ((GiftAchievementInfoSub) item.getData()).getTip();
                    if (!TextUtils.isEmpty(tip)) {
                        toast(tip);
                    }
                }
            }
        });
    }

    @Override
    public void initiate() {
        // With no uid there is nothing to request, so the error path runs at once.
        Long uid = UserInfoUiMgr.get().getUid();
        if (uid == null) {
            showError(null);
            return;
        }
        getMvpPresenter().loadAchievements(uid);
    }

    @Override
    public void showError(Throwable throwable) {
        if (callback != null) {
            // On failure the host is told to show the received-gifts page.
            callback.onEmptyOrError(TYPE_RECEIVED);
        }
    }

    @Override
    public void showAchievements(List<GiftAchievementInfo> giftAchievementInfos) {
        items.clear();
        if (giftAchievementInfos != null) {
            for (GiftAchievementInfo info : giftAchievementInfos) {
                // Groups that are null or have no gifts produce no rows at all, not even a title.
                if (info == null || CollectionUtils.isEmpty(info.getGiftList())) continue;
                // A divider goes only between two shown groups. For example, groups of 2 and 4
                // gifts give title, 2 gifts, divider, title, 4 gifts: 9 items, laid out with the
                // second group's gifts in rows of 3 and 1.
                if (!items.isEmpty()) {
                    items.add(new GiftAchievementItem(3, null));
                }
                items.add(new GiftAchievementItem(1, info.getTitle()));
                for (GiftAchievementInfoSub sub : info.getGiftList()) {
                    items.add(new GiftAchievementItem(2, sub, info.getBgUrl(), info.getGrayBgUrl(), info.getMaskUrl()));
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Without a callback the list is still shown; only the host notification is skipped.
        if (callback == null) return;
        if (items.isEmpty()) {
            callback.onEmptyOrError(TYPE_RECEIVED);
        } else {
            callback.onDataLoaded(TYPE_ACHIEVEMENT);
        }
    }
}

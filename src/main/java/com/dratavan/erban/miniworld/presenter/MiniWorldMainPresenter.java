/*
 * Loads the mini world home page for the current user and turns it into banners plus a flat list
 * of typed rows for the view. The request is subscribed on the io scheduler, and the flattening in
 * buildMainItems runs inside map before RxHelper.handleSchAndExce is applied. Each kept category
 * becomes a title row, an optional separator, one row per world and an end row, and the final row
 * is retyped. The subscription ends on the DESTROY event, and results are dropped if the view has
 * detached.
 */
package com.dratavan.erban.miniworld.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldMainView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldCategoryInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMainInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMainItemInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MiniWorldMainPresenter extends BaseMvpPresenter<MiniWorldMainView> {

    @SuppressLint("CheckResult")
    public void loadMainData() {
        // The uid is read once, when the load starts.
        final long uid = AuthModel.get().getCurrentUid();
        MiniWorldModel.getInstance().getMiniWorldMainData(uid)
                .subscribeOn(Schedulers.io())
                .map(new Function<MiniWorldMainInfo, Pair<List<BannerInfo>, List<MiniWorldMainItemInfo>>>() {
                    @Override
                    public Pair<List<BannerInfo>, List<MiniWorldMainItemInfo>> apply(MiniWorldMainInfo miniWorldMainInfo) throws Exception {
                        // Banners pass through unchanged; buildMainItems returns null when there
                        // are no categories, so pair.second can reach the view as null.
                        return Pair.create(miniWorldMainInfo.getBanners(), buildMainItems(miniWorldMainInfo.getTypes()));
                    }
                })
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .compose(RxHelper.handleSchAndExce())
                .subscribe(new BiConsumer<Pair<List<BannerInfo>, List<MiniWorldMainItemInfo>>, Throwable>() {
                    @Override
                    public void accept(Pair<List<BannerInfo>, List<MiniWorldMainItemInfo>> pair, Throwable throwable) throws Exception {
                        if (getMvpView() == null) {
                            return;
                        }
                        if (throwable == null) {
                            getMvpView().showMainData(pair.first, pair.second);
                        } else {
                            getMvpView().showMainError(throwable);
                        }
                    }
                });
    }

    /**
     * 处理分类数据
     *
     * @param categories 原本的分类列表
     *
     * @return 一个摊平了的列表
     */
    private List<MiniWorldMainItemInfo> buildMainItems(List<MiniWorldCategoryInfo> categories) {
        // A null or empty category list yields null rather than an empty list.
        if (CollectionUtils.isEmpty(categories)) {
            return null;
        }

        List<MiniWorldMainItemInfo> list = new ArrayList<MiniWorldMainItemInfo>();
        for (MiniWorldCategoryInfo category : categories) {
            if (category == null) {
                continue;
            }

            List<MiniWorldInfo> worlds = category.getWorlds();
            // Categories with a positive id are skipped when they have no worlds or no type name;
            // ids of zero or below, such as -1, are kept even when empty.
            if (category.getId() > 0 && (CollectionUtils.isEmpty(worlds) || TextUtils.isEmpty(category.getTypeName()))) {
                continue;
            }

            MiniWorldMainItemInfo categoryTitleItem = new MiniWorldMainItemInfo();
            // For each kept category rows are added in this order: type 2 carrying the category,
            // type 4 only when the id is -1, one type 3 per world, then type 5.
            categoryTitleItem.setType(2);
            categoryTitleItem.setData(category);
            list.add(categoryTitleItem);

            if (category.getId() == -1) {
                MiniWorldMainItemInfo separatorItem = new MiniWorldMainItemInfo();
                separatorItem.setType(4);
                list.add(separatorItem);
            }

            // worlds can still be null here for categories with an id of zero or below, so a null
            // list is treated as empty and adds no rows.
            for (MiniWorldInfo world : worlds != null ? worlds : new ArrayList<MiniWorldInfo>()) {
                MiniWorldMainItemInfo worldItem = new MiniWorldMainItemInfo();
                worldItem.setType(3);
                worldItem.setData(world);
                list.add(worldItem);
            }

            MiniWorldMainItemInfo categoryEndItem = new MiniWorldMainItemInfo();
            categoryEndItem.setType(5);
            list.add(categoryEndItem);
        }

        // The last row is always a category's type 5 row, and its type becomes 7; e.g. rows 2, 3,
        // 3, 5 end up as 2, 3, 3, 7.
        if (!list.isEmpty()) {
            MiniWorldMainItemInfo last = list.get(list.size() - 1);
            last.setType(7);
        }

        // Returns an empty list, not null, when every category was skipped.
        return list;
    }

}

/*
 * Shows the viewed user's cars in a two-column grid. initiate sets up the grid, its spacing and
 * click handling, and the uid observer registered in onActivityCreated stores which user is shown.
 * Each time the page becomes visible, loadUserCars fetches that user's cars and showCarList
 * rebuilds the item list. The list starts with a full-width count header and ends with a
 * full-width button, with one placeholder or one cell per car between them. Taps lead to the
 * viewer's own decoration page or to the store, chosen by comparing the signed-in uid with the
 * shown one.
 */
package com.dratavan.erban.ui.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.databinding.LayoutUserCarStoreBinding;
import com.dratavan.erban.decoration.view.DecorationStoreActivity;
import com.dratavan.erban.decoration.view.MyDecorationActivity;
import com.dratavan.erban.ui.user.adapter.UserInfoCarAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.CarButtonInfo;
import com.dratavan.xchat_android_core.bean.GiftTitleInfo;
import com.dratavan.xchat_android_core.bean.UserInfoItem;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.user.UserInfoUiMgr;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@ViewLayout(R.layout.layout_user_car_store)
public class UserInfoCarFragment extends BaseBindingFragment<LayoutUserCarStoreBinding> {

    public static UserInfoCarFragment newInstance() {
        return new UserInfoCarFragment();
    }

    private UserInfoCarAdapter adapter;

    /**
     * Backing list handed to the adapter in initiate and passed again to setNewData after every
     * rebuild.
     */
    private List<UserInfoItem> carItems = new ArrayList<>();
    /**
     * Uid of the profile shown; 0 until the uid observer delivers a value, and read by
     * loadUserCars, showCarList and the click handler at the moment they run.
     */
    private long userId;
    private Observer uidObserver;

    @Override
    public void initiate() {
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        // spacing is 15dp in pixels, e.g. 30px on a 2x screen; spanCount is read back from the
        // manager just set, so it is 2.
        final int spacing = DensityUtils.dpToPx(mContext, 15);
        final int spanCount = ((GridLayoutManager) mBinding.recyclerView.getLayoutManager()).getSpanCount();
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position 0 holds the count header, so it gets a negative left offset of
                // one spacing and no bottom gap.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.set(-spacing, 0, 0, 0);
                } else {
                    int leftM, rightM;
                    // Cells are counted from the first item after the header, so the first car
                    // (adapter position 1) has position 0. Full-width rows get no side insets, an
                    // even position is the left column with spacing/2 on its right, and an odd one
                    // is the right column with spacing/2 on its left, so the gap between columns
                    // totals one spacing. With spacing 30px, adapter positions 1 and 2 get right
                    // 15 and left 15, and every row gets spacing below.
                    int position = childAdapterPosition - 1;
                    if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() == spanCount) {
                        leftM = 0;
                        rightM = 0;
                    } else if ((position % spanCount) == 0) {
                        leftM = 0;
                        rightM = spacing / 2;
                    } else {
                        leftM = spacing / 2;
                        rightM = 0;
                    }
                    outRect.set(leftM, 0, rightM, spacing);
                }
            }
        });

        adapter = new UserInfoCarAdapter(mContext, carItems);
        adapter.bindToRecyclerView(mBinding.recyclerView);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                List<UserInfoItem> data = adapter.getData();
                // With no data the lookup answers full width (2) instead of reading an index.
                if (CollectionUtils.isEmpty(data)) return 2;
                int itemType = data.get(i).getItemType();
                // title (2), buy button (8), empty placeholder (9) and type 1 take the whole row
                if (itemType == 2 ||
                        itemType == 8 ||
                        itemType == 9 ||
                        itemType == 1) {
                    return 2;
                }
                return 1;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<UserInfoItem> data = UserInfoCarFragment.this.adapter.getData();
                if (CollectionUtils.isEmpty(data)) return;
                UserInfoItem userInfoItem = data.get(position);
                // 7: a car, 8: the buy button
                if (userInfoItem.getItemType() == 7) {
                    // On the viewer's own profile a tapped car opens their decoration page; on
                    // another user's profile it opens the store, unless that car's status is 1,
                    // which shows a toast and stops. The cast relies on type-7 items carrying a
                    // CarInfo, as showCarList builds them.
                    if (AuthModel.get().getCurrentUid() == userId) {
                        MyDecorationActivity.start(mContext, 1);
                    } else {
                        CarInfo carInfo = (CarInfo) userInfoItem.getData();
                        if (carInfo.getStatus() == 1) {
                            toast(R.string.car_user_info_off_shelf);
                            return;
                        }
                        DecorationStoreActivity.start(mContext, 1);
                    }
                } else if (userInfoItem.getItemType() == 8) {
                    DecorationStoreActivity.start(mContext, 1);
                }
            }
        });
    }

    @Override
    public void onSetListener() {
        super.onSetListener();
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null uid leaves the previous userId in place.
        uidObserver = new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long uid) {
                if (uid != null) {
                    userId = uid;
                }
            }
        };
        UserInfoUiMgr.get().registerUid(this, uidObserver);
    }

    private void showCarList(List<CarInfo> carInfos) {
        // Rebuilds from scratch: 3 cars give header "3", three car cells and the button (5 items);
        // none gives header "0", the placeholder and the button (3 items).
        carItems.clear();
        if (CollectionUtils.isEmpty(carInfos)) {
            addCarCountHeader(0);

            // empty placeholder
            UserInfoItem<Object> placeholderItem = new UserInfoItem<>(9);
            carItems.add(placeholderItem);
        } else {
            addCarCountHeader(carInfos.size());

            for (CarInfo carInfo : carInfos) {
                UserInfoItem<Object> carItem = new UserInfoItem<>(7, carInfo);
                carItems.add(carItem);
            }
        }

        CarButtonInfo bi = new CarButtonInfo();
        // The button text depends on whether viewers are on their own profile, the same test that
        // decides where a car tap leads.
        if (AuthModel.get().getCurrentUid() == userId) {
            bi.setContext("立即购买");
        } else {
            bi.setContext("送TA一部");
        }
        UserInfoItem<Object> buttonItem = new UserInfoItem<>(8, bi);
        carItems.add(buttonItem);

        adapter.setNewData(carItems);
        adapter.notifyDataSetChanged();
    }

    private void addCarCountHeader(int count) {
        GiftTitleInfo ti = new GiftTitleInfo();
        ti.setTitle("座驾");
        ti.setNum(String.valueOf(count));
        UserInfoItem<Object> headerItem = new UserInfoItem<>(2, ti);
        carItems.add(headerItem);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list is fetched again for the userId stored at
        // that moment.
        if (isVisibleToUser) {
            loadUserCars();
        }
    }

    private void loadUserCars() {
        // Bound to DESTROY_VIEW, so a result arriving after the view is gone is dropped. A
        // non-success response or an error leaves the current list as it is.
        CarModel.get().getUserCarsV2(userId).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new SingleObserver<ServiceResult<List<CarInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ServiceResult<List<CarInfo>> serviceResult) {
                        if (serviceResult.isSuccess()) {
                            showCarList(serviceResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}

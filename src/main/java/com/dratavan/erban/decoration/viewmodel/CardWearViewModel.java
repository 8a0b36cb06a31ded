/*
 * Supplies the base list view model with card wears fetched page by page through HeadwearModel,
 * and adds a call that applies a card wear by name.
 */
package com.dratavan.erban.decoration.viewmodel;

import com.dratavan.erban.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.bean.UserCardWearInfo;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;

import io.reactivex.Single;

import java.util.List;

public class CardWearViewModel extends BaseListViewModel<UserCardWearInfo> {


    public Single<String> useCardWear(String cardWearName) {
        return HeadwearModel.get().useUserCardWear(cardWearName);
    }

    @Override
    public Single<ServiceResult<List<UserCardWearInfo>>> getSingle() {
        // page and pageSize are fields of the base class.
        return HeadwearModel.get().getUserCardWearList(page, pageSize);
    }
}

/*
 * Lists head wears either for the current user or for a store, chosen by the mine flag, and adds a
 * call that applies one by id.
 */
package com.dratavan.erban.decoration.viewmodel;

import com.dratavan.erban.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

import io.reactivex.Single;

import java.util.List;

public class HeadWearViewModel extends BaseListViewModel<HeadWearInfo> {

    private boolean mine;
    private String storeId;

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    public Single<String> useHeadWear(String id) {
        return HeadwearModel.get().userMyHeadWear(id);
    }

    @Override
    public Single<ServiceResult<List<HeadWearInfo>>> getSingle() {
        // Set mine or storeId before loading. The own list is fetched by the current uid without
        // paging. The store list needs storeId as a decimal number string, because Long.parseLong
        // throws NumberFormatException otherwise, including on null.
        if (mine) {
            return HeadwearModel.get().getHeadWearListV2(AuthModel.get().getCurrentUid());
        }
        return HeadwearModel.get().getStoreHeadWearListV2(Long.parseLong(storeId), page + "", pageSize + "");
    }
}

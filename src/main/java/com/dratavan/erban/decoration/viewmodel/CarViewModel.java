/*
 * Feeds the base list view model with the current user's cars from CarModel, and this request
 * takes no page or page size.
 */
package com.dratavan.erban.decoration.viewmodel;

import com.dratavan.erban.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

import io.reactivex.Single;

import java.util.List;

public class CarViewModel extends BaseListViewModel<CarInfo> {


    @Override
    public Single<ServiceResult<List<CarInfo>>> getSingle() {
        return CarModel.get().getMyCars();
    }


}

/*
 * Holds the store's banners and per-type decoration lists as LiveData, filled by coroutines
 * started through BaseViewModel's safeLaunch. Banners load once when the view model is created,
 * and lists load on demand for one dress type at a time. Purchases report success with a toast.
 */
package com.dratavan.erban.decoration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.decoration.DecorationInfo
import com.dratavan.xchat_android_core.decoration.DecorationModel
import com.dratavan.xchat_android_core.home.bean.BannerInfo
import com.dratavan.xchat_android_core.home.model.HomeModelKt
import com.dratavan.xchat_android_core.utils.toast

class DecorationViewModel : BaseViewModel() {
    /**
     * Fixed banner type passed to HomeModelKt.getHomeBanner.
     */
    private val bannerType = "3"
    private val bannerData = MutableLiveData<List<BannerInfo>>()
    val banners: LiveData<List<BannerInfo>> = bannerData
    private val decorationData = MutableLiveData<ListResult<DecorationInfo>>()
    val decorationList: LiveData<ListResult<DecorationInfo>> = decorationData

    init {
        getBannerInfo()
    }

    fun buyDecoration(dressType: Int, dressId: Int) {
        safeLaunch(showLoading = true) {
            DecorationModel.buyDecoration(dressType, dressId)
            // The toast is reached only if buyDecoration returns without throwing; refreshing
            // lists after a purchase is left to callers.
            toast("购买成功")
        }
    }

    fun getBannerInfo() {
        safeLaunch(onError = {
            bannerData.apply {
                // On failure observers receive null rather than an empty list.
                value = null
            }
        }) {
            bannerData.apply {
                value = HomeModelKt.getHomeBanner(bannerType)
            }
        }
    }

    fun getDecorationInfoList(dressType: Int) {
        safeLaunch(onError = {
            decorationData.apply {
                // On failure observers receive a failed result instead of keeping the previous
                // list.
                value = ListResult.failed(1)
            }
        }) {
            DecorationModel.getDecorationInfoList(dressType)
                .let {
                    decorationData.apply {
                        value = ListResult.success(it, 1)
                    }
                }
        }
    }
}

package com.dratavan.xchat_android_core.family.bean;

import java.util.List;
import lombok.Data;

@Data
public class HomeBannerInfo {

    private List<Object> firstPageBannerVos;
}

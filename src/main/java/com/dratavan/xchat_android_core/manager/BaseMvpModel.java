package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.base.BaseModel;

/**
 * 界面层（MVP）自己的数据模型的基类
 */
public class BaseMvpModel extends BaseModel {
}

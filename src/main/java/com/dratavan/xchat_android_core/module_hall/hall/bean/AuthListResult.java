package com.dratavan.xchat_android_core.module_hall.hall.bean;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import java.util.List;

/**
 * 权限列表的返回
 */
public class AuthListResult extends ServiceResult<List<AuthInfo>> {
}

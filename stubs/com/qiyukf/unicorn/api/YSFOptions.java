// Stand-in for the Qiyu customer-service SDK: options given at init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
}

package com.dratavan.xchat_android_core.luckymoney;

/**
 * The claims of a lucky money, as the server gives them (nothing reads its fields yet).
 */
public class LuckyMoneyRecordsInfo {
}

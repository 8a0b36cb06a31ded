// Stand-in for the Umeng common SDK: receives the device's OAID (advertising id).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}

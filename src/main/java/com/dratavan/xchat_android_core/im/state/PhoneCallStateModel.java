/*
 * Lazily created singleton that turns the TelephonyManager state strings passed to
 * callStateChanged into a PhoneCallStateEnum. It remembers the previous raw state to tell an
 * outgoing call from an answered one. Each call updates the stored state and then notifies the
 * registered listener, if there is one. The raw and derived states live in plain instance fields
 * shared across calls.
 */
package com.dratavan.xchat_android_core.im.state;

import android.telephony.TelephonyManager;
import android.util.Log;

import com.dratavan.xchat_android_core.base.BaseModel;

/**
 * 监听电话的模块
 */

public class PhoneCallStateModel extends BaseModel implements IPhoneCallStateModel {

    private static final String TAG = "PhoneCallStateModel";

    /**
     * volatile lets the double-checked locking in get publish a fully constructed instance to
     * other threads.
     */
    private static volatile IPhoneCallStateModel instance;

    private PhoneCallStateModel() {
    }

    /**
     * Checks without the lock first for speed, then checks again inside the lock, so at most one
     * instance is created.
     */
    public static IPhoneCallStateModel get() {
        if (instance == null) {
            synchronized (PhoneCallStateModel.class) {
                if (instance == null) {
                    instance = new PhoneCallStateModel();
                }
            }
        }
        return instance;
    }

    /**
     *  电话状态枚举
     */
    public enum PhoneCallStateEnum {
        IDLE,   //空闲,表示当前没有电话
        INCOMING_CALL,//来电，未接听
        DIALING_OUT,//正在拨打出去
        DIALING_IN,//电话接入中
    }

    //上次的电话状态，0表示idle;1表示ring;2表示offhook
    private int phoneState = 0;
    //监听状态
    private PhoneCallStateListener callStateListener;
    //当前状态
    private PhoneCallStateEnum stateEnum = PhoneCallStateEnum.IDLE;

    @Override
    public void callStateChanged(String this_state) {
        Log.i(TAG, "onCallStateChanged, now state =" + this_state);
        // Defaults to IDLE, so an unknown string reports IDLE; OFFHOOK repeated while already
        // off hook keeps the previous state.
        PhoneCallStateEnum last_enum = stateEnum;
        stateEnum = PhoneCallStateEnum.IDLE;
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(this_state)) {
            phoneState = 0;
            stateEnum = PhoneCallStateEnum.IDLE;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(this_state)) {
            //电话响铃
            phoneState = 1;
            stateEnum = PhoneCallStateEnum.INCOMING_CALL;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(this_state)) {
            // The old raw state is captured before it is overwritten, so the branches below can
            // tell where the off-hook came from.
            int last_state = phoneState;
            phoneState = 2;
            //拨出
            if (last_state == 0) {
                stateEnum = PhoneCallStateEnum.DIALING_OUT;
            } else if (last_state == 1) {
                //接入
                stateEnum = PhoneCallStateEnum.DIALING_IN;
            } else {
                stateEnum = last_enum;
            }
        }
        // The listener is notified on every call, even when the state did not change.
        if (callStateListener != null) {
            callStateListener.onPhoneCallSatausChange(stateEnum);
        }
    }

    @Override
    public PhoneCallStateEnum getPhoneCallState() {
        return stateEnum;
    }

    @Override
    public void setCallStateListener(PhoneCallStateListener callStateListener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.callStateListener = callStateListener;
    }

    public interface PhoneCallStateListener {
        /**
         * 电话状态改变
         * @param stateEnum 当前电话状态
         */
        void onPhoneCallSatausChange(PhoneCallStateEnum stateEnum);
    }

}

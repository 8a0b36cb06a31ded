/*
 * A Parcelable pair of result code and message. It is written to a Parcel and read back from one
 * as two strings, code then msg, and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.dratavan.xchat_android_core.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * What the payment screen hands back: the result code and its message.
 */
@Data
public class PaymentResult implements Parcelable {
    private String code;
    private String msg;

    public PaymentResult() {
    }

    public PaymentResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * The reads must follow the order that writeToParcel writes in, or code and msg come back
     * swapped.
     */
    protected PaymentResult(Parcel in) {
        code = in.readString();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentResult> CREATOR = new Creator<PaymentResult>() {
        @Override
        public PaymentResult createFromParcel(Parcel in) {
            return new PaymentResult(in);
        }

        @Override
        public PaymentResult[] newArray(int size) {
            return new PaymentResult[size];
        }
    };
}

package com.dratavan.xchat_android_core.initial.bean;

import java.io.Serializable;

/**
 * 启动配置里的红包配置
 */
public class RedEnvelopeConfig implements Serializable {
    /** Fee of a diamond transfer, in percent (0: none). */
    private double rate;
    /** Least diamonds of a server-wide packet. */
    private int serverRedEnvelopeMinAmount;
    /** Most diamonds of a server-wide packet. */
    private int serverRedEnvelopeMaxAmount;
    /** Fewest parts of a server-wide packet. */
    private int serverRedEnvelopeMinNum;
    /** Most parts of a server-wide packet. */
    private int serverRedEnvelopeMaxNum;
    /** Least diamonds of a room packet. */
    private int roomRedEnvelopeMinAmount;
    /** Most diamonds of a room packet. */
    private int roomRedEnvelopeMaxAmount;
    /** Fewest parts of a room packet. */
    private int roomRedEnvelopeMinNum;
    /** Most parts of a room packet. */
    private int roomRedEnvelopeMaxNum;
    /** What a diamond of a lucky packet is worth to its receiver (0: not set). */
    private double exchangeDiamondsRate;

    public double getRate() {
        return rate;
    }

    public int getServerRedEnvelopeMinAmount() {
        return serverRedEnvelopeMinAmount;
    }

    public int getServerRedEnvelopeMaxAmount() {
        return serverRedEnvelopeMaxAmount;
    }

    public int getServerRedEnvelopeMinNum() {
        return serverRedEnvelopeMinNum;
    }

    public int getServerRedEnvelopeMaxNum() {
        return serverRedEnvelopeMaxNum;
    }

    public int getRoomRedEnvelopeMinAmount() {
        return roomRedEnvelopeMinAmount;
    }

    public int getRoomRedEnvelopeMaxAmount() {
        return roomRedEnvelopeMaxAmount;
    }

    public int getRoomRedEnvelopeMinNum() {
        return roomRedEnvelopeMinNum;
    }

    public int getRoomRedEnvelopeMaxNum() {
        return roomRedEnvelopeMaxNum;
    }

    public double getExchangeDiamondsRate() {
        return exchangeDiamondsRate;
    }
}

/*
 * Mutable holder for a timer driven by ticks: a listener plus public time fields, a last-tick
 * time, flags and a tick count that other code reads and updates. The constructor only stores the
 * listener.
 */
package com.alibaba.security.realidentity.flow;

import java.util.Calendar;

public final class CountdownTimer {
    
    public interface TickListener {
        void onTick();
    }
    
    public int hour;
    public int minute;
    public int second;
    public Calendar calendar;
    public long lastTickTime = 0L;
    public TickListener listener;
    public boolean running = false;
    public boolean finished = false;
    
    private int interval = 1;
    boolean cancelled = false;
    public int ticks = 0;
    
    public CountdownTimer(TickListener listener) {
        this.listener = listener;
    }
}

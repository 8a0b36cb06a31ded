/*
 * Wraps one public int field that any holder of the object may reassign.
 */
package com.dratavan.erban.bills.model;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

}

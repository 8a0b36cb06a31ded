/*
 * Mutable pair of a long id and an int type, both public fields.
 */
package com.dratavan.erban.bills.model;

public class IdType {
    public long id;
    public int type;

    public IdType(long id, int type) {
        this.id = id;
        this.type = type;
    }
}

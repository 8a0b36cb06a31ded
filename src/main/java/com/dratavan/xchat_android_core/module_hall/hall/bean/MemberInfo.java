/*
 * Extends SimpleUserInfo with hall membership fields such as hall id, hall name and role, and
 * Lombok generates the getters and setters. Identity rests on erbanNo alone, so two instances with
 * the same erbanNo compare equal whatever their other fields hold.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

import com.dratavan.xchat_android_core.user.bean.SimpleUserInfo;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MemberInfo extends SimpleUserInfo implements Serializable {

    private String avatar;      //string
    private long erbanNo;
    private long hallId;
    private String hallName;    //string
    private int roleType;
    /**
     * A mutable flag that equality ignores, so toggling it does not change where an element sits
     * in a hash-based set.
     */
    private boolean select;


    /**
     * The getClass comparison makes a subclass instance unequal to a MemberInfo even when erbanNo
     * matches, and superclass fields play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MemberInfo that = (MemberInfo) o;
        return erbanNo == that.erbanNo;
    }

    /**
     * Hashes erbanNo alone, consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(erbanNo);
    }
}

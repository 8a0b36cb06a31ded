/*
 * Holds one in-app share card: title, avatar, button text and where a tap leads (routerType plus
 * routerValue), with the shared object itself in info. The subclasses in this package fix T to a
 * family, mini world, room or team.
 */
package com.dratavan.xchat_android_core.share.bean;

import java.io.Serializable;

/**
 * 站内分享卡片：标题、头像、按钮文字，以及点按后的跳转（routerType + routerValue）；info 为分享的对象
 */
public class InAppSharingInfo<T> implements Serializable {

    /**
     * Java serialization of a card succeeds only if the object held here is itself serializable or
     * null; otherwise writing it throws NotSerializableException.
     */
    private T info;
    private String title;
    private String avatar;
    private String actionName;
    private int routerType;
    private String routerValue;

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getRouterType() {
        return routerType;
    }

    public void setRouterType(int routerType) {
        this.routerType = routerType;
    }

    public String getRouterValue() {
        return routerValue;
    }

    public void setRouterValue(String routerValue) {
        this.routerValue = routerValue;
    }
}

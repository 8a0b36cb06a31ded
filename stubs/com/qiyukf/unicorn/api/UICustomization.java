// Stand-in for the Qiyu customer-service SDK: look of the service chat.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean priorityWebAvatar;
    public boolean hideKeyboardOnEnterConsult;
    public String rightAvatar;
    public String leftAvatar;
    public boolean titleCenter;
}

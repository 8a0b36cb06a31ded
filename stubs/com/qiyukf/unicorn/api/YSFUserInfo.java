// Stand-in for the Qiyu customer-service SDK: the signed-in user as told to the service (id, token, and the
// custom profile data as JSON).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}

// Stand-in for ShareSDK: what a platform knows of the authorized user (empty until one is authorized).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return (String) values.get("userID");
    }

    public String getUserName() {
        return (String) values.get("nickname");
    }

    public String getUserGender() {
        return (String) values.get("gender");
    }

    public String getUserIcon() {
        return (String) values.get("icon");
    }

    public boolean isValid() {
        return values.get("token") != null;
    }

    public void removeAccount() {
        values.clear();
    }
}

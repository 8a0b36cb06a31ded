package com.dratavan.xchat_android_core.noble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * Noble ranks and the decorations that travel in the chat-room extensions.
 * <p>
 * A member's extension, and a message's sender extension, map the user's account to a map of the
 * user's noble, level, car, head wear and flags (see {@link NobleInfo#toMap}, UserInfo.toMap).
 * The readers here look a key up in that inner map.
 */
public class NobleUtil {

    /** Resource types: a still picture, and an SVGA animation. */
    public static final int RESOURCE_TYPE_IMAGE = 2;
    public static final int RESOURCE_TYPE_SVGA = 4;

    private NobleUtil() {
    }

    // ---------------------------------------------------------------- ranks

    public static String getNobleName(int level) {
        NobleRight right = NobleDataManager.get().getRight(level);
        return right == null || right.getName() == null ? "" : right.getName();
    }

    public static String getNobleName(String level) {
        return getNobleName(toLevel(level));
    }

    /**
     * A member may be kicked off the mic unless the rights of the member's rank protect it.
     */
    public static boolean canKickMicroOrNot(int level) {
        NobleRight right = NobleDataManager.get().getRight(level);
        return right == null || !right.isPrevKick();
    }

    public static boolean canKickMicroOrNot(String level) {
        return canKickMicroOrNot(toLevel(level));
    }

    public static boolean needShowSvgaOpenEffect(int level) {
        NobleRight right = NobleDataManager.get().getRight(level);
        return right != null && right.isOpenEffect();
    }

    public static String getBadgeByLevel(int level) {
        NobleRight right = NobleDataManager.get().getRight(level);
        return right == null ? null : right.getBadge();
    }

    /**
     * Fills in the name and badge of the user's noble rank from the rank's rights when the server
     * left them out.
     */
    public static UserInfo setCompletedNobleInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        NobleInfo nobleInfo = userInfo.getNobleInfo();
        if (nobleInfo != null && nobleInfo.getLevel() > 0) {
            if (TextUtils.isEmpty(nobleInfo.getName())) {
                nobleInfo.setName(getNobleName(nobleInfo.getLevel()));
            }
            if (TextUtils.isEmpty(nobleInfo.getBadge())) {
                nobleInfo.setBadge(getBadgeByLevel(nobleInfo.getLevel()));
            }
        }
        return userInfo;
    }

    private static int toLevel(String level) {
        if (TextUtils.isEmpty(level)) {
            return 0;
        }
        try {
            return Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- extension readers

    private static Map<?, ?> innerMap(Map<String, Object> extension, String account) {
        if (extension == null || account == null) {
            return null;
        }
        Object inner = extension.get(account);
        return inner instanceof Map ? (Map<?, ?>) inner : null;
    }

    private static Map<?, ?> innerMap(ChatRoomMember member) {
        return member == null ? null : innerMap(member.getExtension(), member.getAccount());
    }

    private static Map<?, ?> innerMap(ChatRoomMessage message) {
        if (message == null) {
            return null;
        }
        ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
        Map<?, ?> map = extension == null ? null : innerMap(extension.getSenderExtension(), message.getFromAccount());
        if (map == null) {
            map = innerMap(message.getRemoteExtension(), message.getFromAccount());
        }
        return map;
    }

    /**
     * A mic member carries the extension of its chat-room member: keyed by account like a
     * member's, or already the member's own map.
     */
    private static Map<?, ?> innerMap(MicMemberInfo micMemberInfo) {
        if (micMemberInfo == null || micMemberInfo.getExtension() == null) {
            return null;
        }
        Map<?, ?> byAccount = innerMap(micMemberInfo.getExtension(), micMemberInfo.getAccount());
        return byAccount != null ? byAccount : micMemberInfo.getExtension();
    }

    private static Object value(Map<?, ?> map, String key) {
        return map == null ? null : map.get(key);
    }

    /** The text of a value: "" when absent, "1"/"0" for a flag. */
    private static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }

    private static boolean flag(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = text(value);
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }

    public static Object getResource(String key, ChatRoomMember member) {
        return value(innerMap(member), key);
    }

    public static Object getResource(String key, MicMemberInfo micMemberInfo) {
        return value(innerMap(micMemberInfo), key);
    }

    public static String getResource(String key, ChatRoomMessage message) {
        return text(value(innerMap(message), key));
    }

    public static String getLevel(String key, ChatRoomMember member) {
        return text(value(innerMap(member), key));
    }

    public static String getLevel(String key, ChatRoomMessage message) {
        return text(value(innerMap(message), key));
    }

    public static String getHeadResource(String key, MicMemberInfo micMemberInfo) {
        Object value = value(innerMap(micMemberInfo), key);
        return value == null ? null : String.valueOf(value);
    }

    public static String getNamePlate(String key, ChatRoomMessage message) {
        return text(value(innerMap(message), key));
    }

    public static String getCarName(String key, ChatRoomMessage message) {
        return text(value(innerMap(message), key));
    }

    public static boolean getIsOfficial(String key, ChatRoomMessage message) {
        return flag(value(innerMap(message), key));
    }

    public static boolean getIsNewUser(String key, ChatRoomMessage message) {
        return flag(value(innerMap(message), key));
    }

    // ---------------------------------------------------------------- resources

    /**
     * A noble resource is either a url or the name of a file of the noble resource package, kept
     * under the app's files.
     */
    public static String getLocalResourcePath(String name) {
        if (TextUtils.isEmpty(name) || name.startsWith("http") || name.startsWith("/")) {
            return name;
        }
        Context context = BasicConfig.INSTANCE.getAppContext();
        return new File(new File(context.getFilesDir(), "noble"), name).getAbsolutePath();
    }

    public static int getResourceType(String resource) {
        if (TextUtils.isEmpty(resource)) {
            return 0;
        }
        String lower = resource.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        if (lower.endsWith(".svga")) {
            return RESOURCE_TYPE_SVGA;
        }
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".webp") || lower.endsWith(".gif")) {
            return RESOURCE_TYPE_IMAGE;
        }
        return 0;
    }

    /** A colour written as "#RRGGBB" or "#AARRGGBB"; white when it can't be read. */
    public static int getColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    /** The drawable of a local noble resource, or null when the file isn't there. */
    public static Drawable getDrawable(Context context, String name) {
        String path = getLocalResourcePath(name);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        return new BitmapDrawable(context.getResources(), path);
    }

    public static void loadResource(String resource, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(resource)) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(getLocalResourcePath(resource)).into(imageView);
    }

    /**
     * As loadResource, showing the placeholder until the resource loads, and when it is missing.
     */
    public static void loadResource(String resource, ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(resource)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(imageView).load(getLocalResourcePath(resource)).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadHeadWear(String url, ImageView imageView) {
        loadResource(url, imageView);
    }

    public static void loadHeadWears(String url, ImageView imageView) {
        loadResource(url, imageView);
    }

    /**
     * Loads the head wear of a mic seat and tags the view with it, so a rebind with the same head
     * wear can be told apart.
     */
    public static void loadMicHeadWear(String url, ImageView imageView, int tagKey, Object tag) {
        if (imageView == null) {
            return;
        }
        imageView.setTag(tagKey, tag);
        loadResource(url, imageView);
    }
}

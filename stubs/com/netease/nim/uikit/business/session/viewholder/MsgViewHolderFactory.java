// Stand-in for the NetEase IM UI kit: which view holder shows a message: the kit's own for text,
// tip and image messages, the registered one for a custom attachment (or its super class), else the
// unknown-message holder.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> VIEW_HOLDERS = new LinkedHashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        VIEW_HOLDERS.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            return MsgViewHolderTip.class;
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            return MsgViewHolderPicture.class;
        }
        MsgAttachment attachment = message.getAttachment();
        for (Class<?> type = attachment == null ? null : attachment.getClass(); type != null; type = type.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = VIEW_HOLDERS.get(type);
            if (holder != null) {
                return holder;
            }
        }
        return MsgViewHolderUnknown.class;
    }

    /** The kit's holders, then the registered ones. */
    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends MsgViewHolderBase>> all = new ArrayList<>();
        all.add(MsgViewHolderText.class);
        all.add(MsgViewHolderTip.class);
        all.add(MsgViewHolderPicture.class);
        all.add(MsgViewHolderUnknown.class);
        for (Class<? extends MsgViewHolderBase> holder : VIEW_HOLDERS.values()) {
            if (!all.contains(holder)) {
                all.add(holder);
            }
        }
        return all;
    }
}

/*
 * Keeps the room face list and its image folder in step with the server config, sends the user's
 * own faces and relays faces found in incoming chat-room messages. Parsing a config replaces
 * faceInfos and may start a background download; the archive is unpacked into a temporary folder
 * that is renamed into place, and FaceIsReadyEvent is then posted on the main thread. sendFace
 * rolls random result frames and blocks further sends through showingFace until the animation time
 * has passed. It posts ReceiveFaceEvent once the message is sent, and incoming face messages are
 * gathered into one ReceiveFaceEvent per batch.
 */
package com.dratavan.xchat_android_core.room.face;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.event.FaceIsReadyEvent;
import com.dratavan.xchat_android_core.room.event.ReceiveFaceEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 房间动态表情：配置来自启动接口（JSON：version、zipUrl、faces），图片资源包按版本下载解压到
 * 应用目录，就绪后发 FaceIsReadyEvent。发表情时随机出结果，以房间消息（9/91）发出；
 * 收到别人的表情消息时发 ReceiveFaceEvent 让麦位播放。
 */
public class DynamicFaceModel {
    /**
     * Subfolder of the app files dir; each config version gets its own child, e.g. face/3.
     */
    private static final String FACE_DIR = "face";

    private final List<FaceInfo> faceInfos = new ArrayList<>();
    /**
     * Main-thread handler: delivers the post-download ready event and the delayed reset of
     * showingFace.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * True from a send until the animation time passes or the send fails; volatile because it is
     * written from handler and Rx callbacks.
     */
    private volatile boolean showingFace;
    /**
     * Version of the last config acted on; -1 until one is read, and it is set before any download
     * finishes.
     */
    private int version = -1;

    /**
     * Holder class: the JVM builds INSTANCE once, on the first call to get().
     */
    private static final class Helper {
        private static final DynamicFaceModel INSTANCE = new DynamicFaceModel();
    }

    public static DynamicFaceModel get() {
        return Helper.INSTANCE;
    }

    private DynamicFaceModel() {
    }

    public List<FaceInfo> getFaceInfos() {
        return faceInfos;
    }

    /**
     * Linear search returning the first face with this id, or null when none matches.
     */
    public FaceInfo findFaceInfoById(int id) {
        for (FaceInfo info : faceInfos) {
            if (info.getId() == id) return info;
        }
        return null;
    }

    /**
     * 自己发的表情还在播放时不能再发
     */
    public boolean isShowingFace() {
        return showingFace;
    }

    /**
     * A nobleId of zero or less means anyone may use it; otherwise the logged-in user's noble
     * level must reach it. For example, nobleId 3 with level 2 gives false, and a missing user or
     * noble info counts as level 0.
     */
    public boolean canUseNobleFaceOrNot(FaceInfo faceInfo) {
        if (faceInfo.getNobleId() <= 0) return true;
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        int level = userInfo != null && userInfo.getNobleInfo() != null ? userInfo.getNobleInfo().getLevel() : 0;
        return level >= faceInfo.getNobleId();
    }

    /**
     * 启动配置里的表情 JSON；版本变了才重新下载资源包
     */
    public void onReceiveOnlineFaceJson(String json) {
        if (TextUtils.isEmpty(json)) return;
        JSONObject config;
        try {
            config = JSON.parseObject(json);
        } catch (Exception e) {
            return;
        }
        if (config == null) return;
        // fastjson's getIntValue yields 0 when the key is absent.
        int newVersion = config.getIntValue("version");
        List<FaceInfo> faces = JSON.parseArray(config.getString("faces"), FaceInfo.class);
        if (faces == null) return;
        // Each version unpacks into its own folder, so a new version never writes into the folder
        // of an older one.
        File folder = new File(BasicConfig.INSTANCE.getAppContext().getFilesDir(), FACE_DIR + File.separator + newVersion);
        // Paths are stamped before the list is published, so getFacePath can be used on every face
        // as soon as it is visible.
        for (FaceInfo face : faces) face.setFolderPath(folder.getAbsolutePath());
        // The list is replaced even when the version is unchanged, so metadata changes apply
        // without a new download.
        synchronized (faceInfos) {
            faceInfos.clear();
            faceInfos.addAll(faces);
        }
        // Same version and its folder present: nothing to fetch, and FaceIsReadyEvent is not
        // posted again.
        if (newVersion == version && folder.isDirectory()) return;
        version = newVersion;
        String zipUrl = config.getString("zipUrl");
        // The folder already exists (e.g. after a restart, when version is still -1 but the folder
        // survived) or there is no zip: ready at once, posted on the calling thread.
        if (folder.isDirectory() || TextUtils.isEmpty(zipUrl)) {
            EventBus.getDefault().post(new FaceIsReadyEvent());
            return;
        }
        // Network and disk work run off the caller's thread; on failure nothing is posted, and a
        // later config whose folder is still missing tries again.
        new Thread(() -> {
            if (download(zipUrl, folder)) {
                handler.post(() -> EventBus.getDefault().post(new FaceIsReadyEvent()));
            }
        }, "face-download").start();
    }

    private static boolean download(String url, File folder) {
        // Unzips beside the target as <version>.tmp and renames only after the whole archive is
        // written, so a half-extracted pack never sits under the version folder name.
        File tmp = new File(folder.getParentFile(), folder.getName() + ".tmp");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body counts as failure.
            if (!response.isSuccessful() || response.body() == null) return false;
            unzip(response.body().byteStream(), tmp);
        } catch (IOException e) {
            return false;
        }
        // The rename result is the only success signal that the caller sees.
        return tmp.renameTo(folder);
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        // Accepts an existing folder, otherwise creates it together with any missing parents.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                // 只取文件名：资源包里的图片都平铺在一个目录下
                File out = new File(dir, new File(entry.getName()).getName());
                // Because of the flattening above, entries with the same file name in different
                // folders overwrite each other.
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) os.write(buffer, 0, n);
                }
            }
        }
    }

    /**
     * 发表情：有结果的表情随机出 resultCount 个结果帧，发到房间并在自己麦位上播放
     */
    @SuppressLint("CheckResult")
    public void sendFace(FaceInfo faceInfo) {
        // Ignored when there is no face, while one is still playing, or outside a room.
        if (faceInfo == null || showingFace || AvRoomDataManager.get().mCurrentRoomInfo == null) return;
        FaceReceiveInfo receiveInfo = new FaceReceiveInfo();
        receiveInfo.setUid(AuthModel.get().getCurrentUid());
        UserInfo me = UserModel.get().getCacheLoginUserInfo();
        receiveInfo.setNick(me == null ? "" : me.getNick());
        receiveInfo.setFaceId(faceInfo.getId());
        List<Integer> results = new ArrayList<>();
        // Inclusive range: start 10 and end 15 give 6, so each roll is 10 plus nextInt(6), i.e. 10
        // to 15. A resultCount of 2 gives two independent rolls, and an empty or inverted range
        // gives no results at all.
        int range = faceInfo.getResultIndexEnd() - faceInfo.getResultIndexStart() + 1;
        for (int i = 0; i < faceInfo.getResultCount() && range > 0; i++) {
            results.add(faceInfo.getResultIndexStart() + random.nextInt(range));
        }
        receiveInfo.setResultIndexes(results);

        FaceAttachment attachment = new FaceAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FACE,
                CustomAttachment.CUSTOM_MSG_SUB_TYPE_FACE_SEND);
        attachment.setFaceReceiveInfos(Collections.singletonList(receiveInfo));
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()), attachment);
        // Set before sending, so a quick second tap is rejected even while the send is still in
        // flight.
        showingFace = true;
        // Lock time in ms. For example, animationDuration 800, repeatCount 3 and resultDuration
        // 1500 give 800*3+1500=3900; a repeatCount of 0 still counts as one pass.
        handler.postDelayed(() -> showingFace = false,
                (long) faceInfo.getAnimationDuration() * Math.max(1, faceInfo.getRepeatCount()) + faceInfo.getResultDuration());
        // Only on success is the message added locally and the face played on the user's own seat;
        // an error frees showingFace at once.
        IMNetEaseManager.get().sendChatRoomMessage(message, false).subscribe(sent -> {
            IMNetEaseManager.get().addMessages(sent);
            EventBus.getDefault().post(new ReceiveFaceEvent(Collections.singletonList(receiveInfo)));
        }, e -> showingFace = false);
    }

    /**
     * 收到的房间消息里的表情交给麦位播放
     */
    public void onReceiveChatRoomMessages(List<ChatRoomMessage> messages) {
        // Faces from every face message in the batch go out in a single event; other messages are
        // skipped, and an empty result posts nothing.
        if (messages == null) return;
        List<FaceReceiveInfo> infos = new ArrayList<>();
        for (ChatRoomMessage message : messages) {
            if (message.getAttachment() instanceof FaceAttachment) {
                List<FaceReceiveInfo> list = ((FaceAttachment) message.getAttachment()).getFaceReceiveInfos();
                if (list != null) infos.addAll(list);
            }
        }
        if (!infos.isEmpty()) EventBus.getDefault().post(new ReceiveFaceEvent(infos));
    }
}

/*
 * Builds frame-by-frame AnimationDrawables and returns each through an RxJava Single, so the slow
 * image work runs on a background scheduler and the result is observed on the Android main thread.
 * createFaceAnimation looks up a FaceInfo by the received id, optionally adds the base frames,
 * then adds at most one result frame drawn by ScaledImageDrawable, GridImageDrawable or
 * OverlapImageDrawable according to the display type, and optionally a short transparent closing
 * frame. createGlowAnimation builds sixty GlowDrawable frames of growing radius that fade out over
 * the second half. Nothing is built until a caller subscribes.
 */
package com.dratavan.erban.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;

import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_library.manager.AppManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FaceAnimationFactory {

    /**
     * 网络资源加载及图片合成 非同步操作 需要在异步中进行
     */
    public static Single<AnimationDrawable> createFaceAnimation(final FaceReceiveInfo faceReceiveInfo,
                                                                final Context context,
                                                                final int width,
                                                                final int height,
                                                                final boolean useExistBase,
                                                                final boolean triggerResultAnimation,
                                                                final boolean withLastFrameEmpty) {

        // Each drawable constructor below waits for its bitmaps to load, which is why the emitter
        // body runs on the io scheduler.
        return Single
                .create((SingleOnSubscribe<AnimationDrawable>) emitter -> {
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    // An unknown face id ends the Single with an error before any frame is built.
                    FaceInfo faceInfo = DynamicFaceModel.get().findFaceInfoById(faceReceiveInfo.getFaceId());
                    if (faceInfo == null) {
                        emitter.onError(new Throwable("no face"));
                        return;
                    }
                    int start = faceInfo.getAnimationIndexStart();
                    int end = faceInfo.getAnimationIndexEnd();
                    // Total duration is split by the number of steps between the first and last
                    // index, with a floor of 1 so it never divides by zero. Example: duration
                    // 1000, start 3, end 7 gives 1000 / 4 = 250 ms per frame, but indexes 3 to 7
                    // inclusive add five frames, so one pass lasts 1250 ms.
                    int singleDuration = (int) ((faceInfo.getAnimationDuration() + 0f) / Math.max(end - start, 1));
                    int repeatCount = faceInfo.getRepeatCount();

                    // Adds the inclusive start..end range once per repeat, so a repeat count of
                    // zero or less adds no base frames.
                    if (useExistBase) {
                        for (int i = 0; i < repeatCount; i++) {
                            for (int j = start; j <= end; j++) {
                                animationDrawable.addFrame(new ScaledImageDrawable(context, faceInfo.getFacePath(j), width, height), singleDuration);
                            }
                        }
                    }


                    // Faces with no results finish here with one 10 ms transparent frame, so
                    // triggerResultAnimation and withLastFrameEmpty have no effect on this path.
                    if (faceInfo.getResultCount() <= 0) {
                        animationDrawable.addFrame(new ColorDrawable(Color.TRANSPARENT), 10);
                        emitter.onSuccess(animationDrawable);
                        return;
                    }
                    List<Integer> indexes = faceReceiveInfo.getResultIndexes();
                    int duration = faceInfo.getResultDuration();

                    // When no result is requested, the base frames are kept and only the optional
                    // closing frame can follow.
                    if (triggerResultAnimation) {
                        List<String> pathList = new ArrayList<>();
                        for (int i = 0; i < indexes.size(); i++) {
                            pathList.add(faceInfo.getFacePath(indexes.get(i)));
                        }
                        int displayType = faceInfo.getDisplayType();
                        // Type 0, or a single result, shows one image fitted to the box, while
                        // types 1 and 2 lay several results out as a grid or as an overlapping
                        // row.
                        if (displayType == 0 || pathList.size() == 1) {
                            ScaledImageDrawable drawable = new ScaledImageDrawable(context, pathList.get(0), width, height);
                            animationDrawable.addFrame(drawable, duration);
                        } else if (displayType == 1) {
                            GridImageDrawable drawable = new GridImageDrawable(context, pathList, width, height);
                            drawable.setBounds(0, 0, width, height);
                            animationDrawable.addFrame(drawable, duration);
                        } else if (displayType == 2) {
                            OverlapImageDrawable drawable = new OverlapImageDrawable(context, pathList, width, height);
                            drawable.setBounds(0, 0, width, height);
                            animationDrawable.addFrame(drawable, duration);
                        } else {
                            // Any other type with more than one result ends in an error, and the
                            // base frames already added are dropped with the unemitted drawable.
                            emitter.onError(new Throwable("未知类型,不显示动画"));
                            return;
                        }
                    }

                    // 有些动画需要再播放一帧空增加停顿效果
                    if(withLastFrameEmpty){
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        colorDrawable.setBounds(0, 0, width, height);
                        animationDrawable.addFrame(new ColorDrawable(Color.TRANSPARENT), 10);
                    }
                    emitter.onSuccess(animationDrawable);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 创建一个强调动画
     */
    public static Single<AnimationDrawable> createGlowAnimation(final Context context,
                                                                final int coreWidth,
                                                                final int coreHeight,
                                                                final int color,
                                                                final int startWidth) {
        // Runs on the application's shared executor rather than the io scheduler, because the
        // frames are generated and not loaded from files.
        return Single
                .create((SingleOnSubscribe<AnimationDrawable>) emitter -> {
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    // One-shot, so playback stops on the 5 ms transparent frame added last and the
                    // glow does not stay on screen.
                    animationDrawable.setOneShot(true);
                    // 总共播放60帧
                    int frameCount = 60;
                    // 半径
                    float radiusStep = (coreWidth - startWidth) / (frameCount + 0f);

                    int alpha = 255;

                    // Opaque white is drawn at alpha 200 instead of 255, and every other colour
                    // keeps full alpha.
                    if (Color.argb(255, 255, 255, 255) == color) {
                        alpha = 200;
                    }

                    for (int i = 0; i < frameCount; i++) {
                        float radius = (startWidth + radiusStep * i);
                        GlowDrawable glowDrawable = new GlowDrawable(context, coreWidth, coreHeight, color, (int) radius);
                        // second half of the frames fades out linearly
                        int frameAlpha = alpha;
                        if (i > frameCount / 2f) {
                            // Example with alpha 255: frame 45 gets 255 x (1 - 15/30) = 127 and
                            // frame 59 gets 8, while frames up to 30 keep full alpha.
                            frameAlpha = (int) (alpha * (1 - (i - frameCount / 2f) / (frameCount / 2f)));
                        }
                        glowDrawable.setAlpha(frameAlpha);
                        // Sixty frames of 25 ms each play for 1.5 seconds.
                        animationDrawable.addFrame(glowDrawable, 25);
                    }

                    animationDrawable.addFrame(new ColorDrawable(Color.TRANSPARENT), 5);
                    emitter.onSuccess(animationDrawable);
                })
                .subscribeOn(Schedulers.from(AppManager.getInstance().getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}

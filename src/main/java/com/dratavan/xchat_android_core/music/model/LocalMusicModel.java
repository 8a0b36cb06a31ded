/*
 * Each public call returns a Single that works on the io scheduler and delivers its result on the
 * main thread. The library is a single JSON list in shared preferences, stored under a key built
 * from the current user's uid. Adds and deletes read the whole list, edit it and write it back
 * while holding this object's lock, so two concurrent changes don't overwrite each other. Scanning
 * only reads the media store and leaves the stored library alone.
 */
package com.dratavan.xchat_android_core.music.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的曲库：从手机媒体库扫描歌曲，选中的歌曲按当前用户存进本机曲库（按添加顺序，新加的在前），
 * 可分页读取、计数与删除。
 */
public class LocalMusicModel {

    private static final String PREFS = "local_music_library";

    private final Gson gson = new Gson();

    /**
     * Holder class: the instance is created on the first call to get().
     */
    private static final class Helper {
        private static final LocalMusicModel INSTANCE = new LocalMusicModel();
    }

    public static LocalMusicModel get() {
        return Helper.INSTANCE;
    }

    private LocalMusicModel() {
    }

    /** 扫描媒体库里的音乐文件（跳过已不存在的文件） */
    public Single<List<LocalMusicBean>> scanLocalMusic() {
        return Single.fromCallable(this::queryMediaStore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The projection order fixes the column indexes used below: 0 id, 1 title, 2 artist, 3 file
     * path, 4 duration. Only rows whose IS_MUSIC is not 0 are returned, a null cursor yields an
     * empty list, and try-with-resources closes the cursor.
     */
    private List<LocalMusicBean> queryMediaStore() {
        List<LocalMusicBean> result = new ArrayList<>();
        Context context = BasicConfig.INSTANCE.getAppContext();
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, null)) {
            if (cursor == null) return result;
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                if (path == null || !new File(path).isFile()) continue;
                LocalMusicBean bean = new LocalMusicBean();
                bean.setId(cursor.getLong(0));
                bean.setSongName(cursor.getString(1));
                bean.setArtistName(cursor.getString(2));
                bean.setLocalUri(path);
                bean.setDuration(cursor.getLong(4));
                result.add(bean);
            }
        }
        return result;
    }

    /** 加入曲库，已在曲库中的歌曲跳过；返回新加入歌曲的 id */
    public Single<List<Long>> addAll(List<LocalMusicBean> musics) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                List<LocalMusicBean> library = read();
                List<Long> added = new ArrayList<>();
                // A null input still writes the unchanged list back and yields an empty id list.
                if (musics != null) {
                    for (LocalMusicBean music : musics) {
                        // contains uses LocalMusicBean.equals (id and path), so a stored song, or
                        // one repeated earlier in this same input, is skipped.
                        if (library.contains(music)) continue;
                        // This clears the flag on the caller's own object.
                        music.setSelected(false);
                        // Each new song goes to index 0, so adding [A, B] to the library [C] gives
                        // [B, A, C].
                        library.add(0, music);
                        added.add(music.getId());
                    }
                }
                write(library);
                return added;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Integer> getCount() {
        return Single.fromCallable(() -> read().size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** page 从 1 开始 */
    public Single<List<LocalMusicBean>> getList(int page, int pageSize) {
        return Single.fromCallable(() -> {
            List<LocalMusicBean> library = read();
            // With 15 songs and pageSize 10, page 2 gives from 10 and to 15, so five songs. Page 3
            // gives from 15 and to 15, an empty list. The sublist is copied into a new list before
            // it is returned.
            int from = Math.min((page - 1) * pageSize, library.size());
            int to = Math.min(from + pageSize, library.size());
            return (List<LocalMusicBean>) new ArrayList<>(library.subList(from, to));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<LocalMusicBean> delete(LocalMusicBean music) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                List<LocalMusicBean> library = read();
                // Removal matches by equals, so any bean with the same id and path works. A miss
                // fails the Single with this exception and nothing is written.
                if (!library.remove(music)) {
                    throw new IllegalStateException("曲库中没有这首歌");
                }
                write(library);
                return music;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        // A change of logged-in user switches to a different stored list.
        return "library_" + AuthModel.get().getCurrentUid();
    }

    /**
     * A missing value or null JSON gives a new empty ArrayList that callers can add to.
     */
    private synchronized List<LocalMusicBean> read() {
        String json = prefs().getString(key(), null);
        if (json == null) return new ArrayList<>();
        List<LocalMusicBean> list = gson.fromJson(json, new TypeToken<List<LocalMusicBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private synchronized void write(List<LocalMusicBean> library) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read already sees the change.
        prefs().edit().putString(key(), gson.toJson(library)).apply();
    }
}

/*
 * Collects the text and photos of a new dynamic and hands them to PublishPresenter. Each picked
 * image is first copied into the app's cache, and the grid of tiles is rebuilt from imagePaths
 * after every add or delete. When the screen opens with a world id, the world is fixed; otherwise
 * the user picks one from a chooser dialog. Publishing shows a progress dialog, which
 * onPublishSucceed or onError closes; on success the screen also announces the new dynamic and
 * closes itself.
 */
package com.dratavan.erban.community.publish.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.dialog.ChooseWorldsDialog;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.community.publish.ImageAdapter;
import com.dratavan.erban.community.publish.presenter.PublishPresenter;
import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;
import com.dratavan.xchat_android_core.community.bean.PublishItem;
import com.dratavan.xchat_android_core.community.event.DynamicPublishEvent;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishing a dynamic: its text, up to nine photos, and the world it goes to (chosen here, or
 * fixed when the screen is opened from a world's page).
 */
@BindPresenter(PublishPresenter.class)
public class PublishActivity extends BaseMvpActivity<PublishWorldsView, PublishPresenter> implements PublishWorldsView {

    /**
     * Intent extra holding the preset world id; a missing or non-positive value means the user
     * picks the world here.
     */
    private static final String EXTRA_WORLD_ID = "world_id";
    private static final int MAX_IMAGES = 9;
    private static final int REQUEST_PICK_IMAGE = 1001;

    private EditText contentEdit;
    private TextView worldText;
    private ImageAdapter imageAdapter;
    /**
     * Cache-file paths of the chosen photos, in display order; this is the single source that
     * buildItems turns into tiles.
     */
    private final List<String> imagePaths = new ArrayList<>();
    private List<MiniWorldChooseInfo> squareWorlds = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishActivity.class));
    }

    /** Opens the screen with the world already chosen, as a world's page does. */
    public static void startPublishWithWorld(Context context, long worldId) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(EXTRA_WORLD_ID, worldId);
        context.startActivity(intent);
    }

    /** What the discard confirmation's OK does: close its dialog. */
    static void dismissDiscardDialog(ConfirmDialog dialog) {
        dialog.dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        initTitleBar("发布动态");
        contentEdit = findViewById(R.id.et_content);
        worldText = findViewById(R.id.tv_world);
        RecyclerView imageList = findViewById(R.id.rv_image);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(R.layout.item_publish_image, buildItems());
        // Only the trailing add tile reacts to a plain tap; photo tiles react only through their
        // child click below.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishItem item = imageAdapter.getItem(position);
            if (item != null && item.isAddItem()) pickImage();
        });
        // The position is passed on so the confirmation can act on that photo's tile; photo tiles
        // come first in the list, so a photo's position equals its index in imagePaths.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) ->
                getDialogManager().showOkCancelDialog("确定删除这张图片吗?", new PublishConfirmListener(this, position)));
        imageList.setAdapter(imageAdapter);

        long worldId = getIntent().getLongExtra(EXTRA_WORLD_ID, 0);
        // A positive id fixes the world: the label shows a generic text and gets no click handler,
        // so the chooser cannot be opened.
        if (worldId > 0) {
            getMvpPresenter().setWorldId(worldId);
            worldText.setText("已选世界");
        } else {
            worldText.setOnClickListener(v -> chooseWorld());
            getMvpPresenter().loadSquareWorlds();
        }
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    /**
     * Makes one tile per path and then adds the add tile only while fewer than MAX_IMAGES photos
     * are held. For example, 3 paths give 4 tiles, while 9 paths give 9 tiles and no add tile.
     */
    private List<PublishItem> buildItems() {
        List<PublishItem> items = new ArrayList<>();
        for (String path : imagePaths) {
            PublishItem item = new PublishItem();
            item.setPath(path);
            items.add(item);
        }
        if (imagePaths.size() < MAX_IMAGES) {
            PublishItem add = new PublishItem();
            add.setAddItem(true);
            add.setButtonType(1);
            items.add(add);
        }
        return items;
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled picker and an empty result.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null) return;
        Uri uri = data.getData();
        // The limit is checked again here, so a result arriving after the limit was reached is
        // dropped.
        if (uri != null && imagePaths.size() < MAX_IMAGES) {
            String path = copyToCache(uri);
            // If the copy failed, the pick is skipped without any message.
            if (path == null) return;
            imagePaths.add(path);
            imageAdapter.setNewData(buildItems());
        }
    }

    /**
     * Copies the picked content into a uniquely named file in the cache directory and returns its
     * absolute path, or null when the stream can't be opened or an I/O or permission error occurs.
     * The suffix comes from the content's MIME type, with "jpg" used when no extension is known.
     */
    private String copyToCache(Uri uri) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            File file = File.createTempFile("publish_", "." + (ext != null ? ext : "jpg"), getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Indexes outside the current list are ignored, so a stale or duplicate delete does nothing.
     */
    public void deleteImage(int index) {
        if (index >= 0 && index < imagePaths.size()) {
            imagePaths.remove(index);
            imageAdapter.setNewData(buildItems());
        }
    }

    private void chooseWorld() {
        ChooseWorldsDialog dialog = ChooseWorldsDialog.newInstance((byte) 2);
        dialog.setCallback(this::onWorldChosen);
        dialog.show(getSupportFragmentManager(), "choose_worlds");
    }

    private void onWorldChosen(MiniWorldChooseInfo info) {
        getMvpPresenter().setChooseInfo(info);
        worldText.setText("#" + info.getWorldName());
    }

    private void publish() {
        String content = contentEdit.getText().toString().trim();
        // Text is trimmed first, so text made only of spaces counts as empty; at least some text
        // or one photo is required.
        if (TextUtils.isEmpty(content) && imagePaths.isEmpty()) {
            toast("说点什么吧~");
            return;
        }
        getDialogManager().showProgressDialog(this, "发布中...");
        // The world id is whatever the presenter holds at this point, whether it was set from the
        // intent or through the chooser.
        getMvpPresenter().publish2(imagePaths, getMvpPresenter().getWorldId(), content, false);
    }

    @Override
    public void onWorldsLoaded(List<MiniWorldChooseInfo> infos) {
        squareWorlds = infos;
    }

    /** The dynamic was published. */
    @Override
    public void onPublishSucceed() {
        getDialogManager().dismissDialog();
        getMvpPresenter().reportPublishSucceed();
        toast("发布成功");
        // Tells any subscriber to DynamicPublishEvent that a new dynamic exists before this screen
        // closes.
        EventBus.getDefault().post(new DynamicPublishEvent());
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // Closes the progress dialog opened by publish, so the user can try again.
        getDialogManager().dismissDialog();
        toast(throwable.getMessage());
    }

    @Override
    public void onMessage(String msg) {
        toast(msg);
    }
}

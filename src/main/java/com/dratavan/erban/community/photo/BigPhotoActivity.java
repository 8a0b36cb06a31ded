/*
 * Full-screen pager for viewing a list of images, opened through the start methods with the items,
 * a starting index and a PagerOption. onCreate reads the extras and delays building the pager
 * until the view is laid out, so the pager's real height can be passed down to each page. Pages
 * report taps back through PhotoItemListener: a single tap closes the screen, a long press may
 * offer saving to the album, and the delete icon removes the current item after confirmation.
 * Every close goes through finish, which returns the remaining list as the result.
 */
package com.dratavan.erban.community.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.OnPageSelectedListener;
import com.dratavan.xchat_android_core.community.download.DownloadModel;
import com.dratavan.xchat_android_core.utils.DirectoryHelper;
import com.zhihu.matisse.internal.entity.CustomItem;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BigPhotoActivity extends BaseActivity implements PhotoItemListener {
    private static final String KEY_DATA = "key_data";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_OPTION = "key_option";

    private BigPagerAdapter pagerAdapter;
    private PagerOption option;

    @BindView(R.id.pager)
    PreviewViewPager pager;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private ArrayList<CustomItem> dataList;
    /**
     * Page shown before the latest selection; used to reset that page's zoom when the user swipes
     * away from it.
     */
    private int lastPosition; //上一个itemPosition;

    public static void start(Activity activity,
                             @NonNull ArrayList<CustomItem> data,
                             int position,
                             @NonNull PagerOption option) {
        startWithOptions(activity, data, position, option, false, 0);
    }

    /**
     * With result true the caller gets the remaining items back in onActivityResult under
     * requestCode; otherwise the screen is just started.
     */
    public static void startWithOptions(Activity activity,
                                        @NonNull ArrayList<CustomItem> data,
                                        int position, PagerOption option,
                                        boolean result, int requestCode) {
        Intent intent = new Intent(activity, BigPhotoActivity.class);
        intent.putParcelableArrayListExtra(KEY_DATA, data);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_OPTION, option);
        if (result) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startForResult(@NonNull Activity activity,
                                      @NonNull ArrayList<CustomItem> data,
                                      int position,
                                      PagerOption option) {
        // Uses the fixed request code 0x14, so the caller must match that value in
        // onActivityResult.
        startWithOptions(activity, data, position, option, true, 0x14);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo);
        ButterKnife.bind(this);
        if (getIntent() == null) {
            return;
        }
        initTitleBar("");
        dataList = getIntent().getParcelableArrayListExtra(KEY_DATA);
        option = (PagerOption) getIntent().getSerializableExtra(KEY_OPTION);

        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        // Posted so setupPager runs after layout; called directly, pager.getHeight() would still
        // be 0 and the pages would fall back to the screen height.
        pager.post(() -> setupPagerFromIntent());
        pager.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
                // instantiateItem returns the fragment the adapter already holds for lastPosition,
                // or creates one, and its zoom is reset so returning to that page shows the whole
                // image.
                if (lastPosition != -1 && lastPosition != position) {
                    if (pagerAdapter != null) {
                        ((BigPhotoItemFragment) pagerAdapter.instantiateItem(pager, lastPosition)).resetView();
                    }
                }

                lastPosition = position;
            }
        });

        // The delete icon is shown and given a click handler only when the option allows deleting.
        if (!option.isDelete()) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(this::onDeleteClick);
        }

    }

    private void onDeleteClick(View view) {
        confirmDelete(pager.getCurrentItem());

    }

    public void deleteItem(int position) {
        removeItem(position);
    }

    private void removeItem(int position) {
        // An out-of-range position removes nothing, but the pager is still rebuilt, or the screen
        // closed, based on what is left in the list.
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
        }

        if (dataList.isEmpty()) {
            finish();
        } else {
            lastPosition--;
            // The whole adapter is recreated with the shorter list and the view stays on the same
            // index, clamped to the new end: deleting index 2 of 3 shows index 1.
            setupPager(Math.min(position, dataList.size() - 1));
            toast("已删除");
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Sent on every close, even with no changes or an empty list, so a caller using
        // startForResult always gets the current items.
        intent.putParcelableArrayListExtra("key_img_url", dataList);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onClick(int position) {
        finish();
    }

    private void setupPagerFromIntent() {
        int pos = getIntent().getIntExtra(KEY_POSITION, 0);
        setupPager(pos);
    }

    private void setupPager(int pos) {
        int tmpHeight = pager.getHeight();
        // option.setLayoutHeight stores the measured height before the option goes to the new
        // adapter, which copies it into each page's option.
        pagerAdapter = new BigPagerAdapter(getSupportFragmentManager(), option.setLayoutHeight(tmpHeight));
        LogUtil.print("开始:", dataList);
        pagerAdapter.addAll(dataList);
        pager.setAdapter(pagerAdapter);
        // The title starts at 1; when pos is not 0, setCurrentItem below fires onPageSelected,
        // which then updates the title.
        updateTitle(0);
        int count = pagerAdapter.getCount();
        if (pos >= 0 && pos < count) {
            pager.setCurrentItem(pos, false);
        }
    }

    private void updateTitle(int position) {
        if (mTitleBar != null) {
            // Shows a 1-based counter over the current list size: position 2 of 5 items reads 3/5.
            mTitleBar.setTitle((position + 1) + "/" + dataList.size());
        }
    }

    @Override
    public void onLongClick(int position) {
        // A long press does nothing unless the option allows saving.
        if (!option.isSave()) {
            return;
        }

        List<ActionSheetItem> items = new ArrayList<>();
        items.add(new ActionSheetItem("保存到相册", () -> saveImage(position)));
        getDialogManager().showActionSheet(items, "取消");
    }

    private void saveImage(int position) {
        final CustomItem customItem = dataList.get(position);
        if (customItem == null) {
            return;
        }

        //判断格式
        String ext = customItem.getFormat();
        if (ext == null) {
            ext = "jpg";
        }

        ext = ext.toLowerCase();
        // "jpeg" is normalised to ".jpg"; any other format gets a leading dot, so "jpg" as the
        // default ends up as ".jpg".
        if (!ext.equals("jpeg")) {
            ext = "." + ext;
        } else {
            ext = ".jpg";
        }

        // The name joins a fixed prefix, the current time in milliseconds and the extension, for
        // example dynamic_123456.png.
        String name = "dynamic_" + System.currentTimeMillis() + ext;

        final File path = DirectoryHelper.get().getAppAlubmDir();
        if (path == null) {
            toast("保存目录为空，请保证APP权限正常，并重启APP");
            return;
        }

        LogUtil.print("下载路径:");
        LogUtil.print(path);
        LogUtil.print(name);
        // Both outcomes are handled in the doOn callbacks; the empty error consumer in subscribe
        // stops RxJava from raising an unhandled-error exception.
        DownloadModel.get()
                .download(customItem.getPath(), path.getPath(), name)
                .doOnSuccess(r -> onDownloadSuccess(path, name, r))
                .doOnError(e -> onDownloadError(e))
                .subscribe(r -> { }, e -> { });
    }

    private void onDownloadSuccess(File path, String name, String r) throws Exception {
        // The media-scan broadcast makes the saved file visible to gallery apps.
        Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri data = Uri.fromFile(new File(path, name));
        scanner.setData(data);
        sendBroadcast(scanner);
        toast("保存成功");
    }

    private void onDownloadError(Throwable e) throws Exception {
        toast("保存失败");
    }

    private void confirmDelete(int position) {
        getDialogManager().showOkCancelDialog("确认删除吗？",
                new DeletePhotoListener(this, position));
    }

}

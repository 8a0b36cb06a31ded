/*
 * Shows the photos from the "imgUrlList" extra in a horizontal list that snaps one page at a time,
 * starting at "currentPosition", with an optional delete control on each photo. Tapping a photo,
 * pressing back, or deleting the last photo finishes the activity with RESULT_OK. The result
 * carries the current, possibly shortened, list under the same "imgUrlList" key, so the caller can
 * read back what remains.
 */
package com.dratavan.erban.community.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.zhihu.matisse.internal.entity.CustomItem;

import java.util.ArrayList;

public class PreviewPhotoActivity extends BaseActivity {


    private ArrayList<CustomItem> photoList;

    private void onItemChildClick(PhotoAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.iv_photo) {
            finishWithResult();
        } else if (view.getId() == R.id.tv_delete) {
            // position comes from the adapter's child-click callback and indexes this list. The
            // list is the one that was handed to the adapter, and notifyDataSetChanged below
            // redraws from it.
            photoList.remove(position);
            // Deleting the final photo returns the now empty list and closes the screen, instead
            // of leaving an empty pager.
            if (photoList.isEmpty()) {
                finishWithResult();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("imgUrlList", photoList);
        setResult(RESULT_OK, intent);//回传数据
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photo);
        // This is null when the extra is missing; the adapter and the result intent both receive
        // whatever is returned here.
        photoList = getIntent().getParcelableArrayListExtra("imgUrlList");
        // If no start index is given, the list opens at the first photo.
        final int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        boolean showDelete = getIntent().getBooleanExtra("delete", false);

        RecyclerView rvPhoto = findViewById(R.id.rv_photo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // PagerSnapHelper stops each fling on a single full item, which gives pager-like paging
        // over the horizontal RecyclerView.
        SnapHelper snapHelper = new PagerSnapHelper();
        rvPhoto.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(rvPhoto);

        LogUtil.print(photoList);
        PhotoAdapter photoAdapter = new PhotoAdapter(R.layout.item_preview_photo, photoList, context, showDelete);
        photoAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            onItemChildClick(photoAdapter, baseQuickAdapter, view, position);
        });

        rvPhoto.setAdapter(photoAdapter);
        // Jumps to the requested index without animation once the adapter is attached.
        rvPhoto.scrollToPosition(currentPosition);
    }
}

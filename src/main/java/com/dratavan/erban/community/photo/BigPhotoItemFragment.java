/*
 * Shows one full-screen, zoomable image inside the BigPagerAdapter pager. The PagerOption travels
 * in the fragment arguments; onViewCreated reads it, sizes the Glide request to the screen width
 * and the pager height, and sets up the tap handlers. Taps and long presses go back to the host
 * activity, which must implement PhotoItemListener, along with the page position from the option.
 */
package com.dratavan.erban.community.photo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_library.utils.Logger2;
import com.zhihu.matisse.internal.entity.CustomItem;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class BigPhotoItemFragment extends Fragment {
    private PagerOption option;
    private PhotoItemListener listener;

    /**
     * The option is stored as a Serializable argument rather than only in a field, so it is
     * restored when the system recreates the fragment.
     */
    public static BigPhotoItemFragment newInstance(PagerOption option) {
        BigPhotoItemFragment fragment = new BigPhotoItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("args_option", option);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement PhotoItemListener fails at once with a
        // RuntimeException.
        if (context instanceof PhotoItemListener) {
            listener = (PhotoItemListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentOptionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_big_photo_item, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps arriving after detach are ignored by the null checks in the tap
        // handlers.
        listener = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument, activity or option leaves the page blank and loads nothing.
        if (getArguments() == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        option = (PagerOption) getArguments().getSerializable("args_option");
        if (option == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        ImageViewTouch imageView = view.findViewById(R.id.image_view);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageView.setSingleTapListener(() -> onSingleTap());

        imageView.setOnLongClickListener(this::onLongPress);

        int width = DensityUtil.getScreenWidth(activity);
        int defaultHeight = DensityUtil.getScreenHeight(activity);
        Logger2.debug("屏幕高度:" + defaultHeight);

        int argsHeight = option.getLayoutHeight();
        Logger2.debug("argsHeight=" + argsHeight);

        // A height of 0 or less, as when the pager had not been measured yet, falls back to the
        // full screen height.
        int height = argsHeight > 0 ? argsHeight : defaultHeight;

        final CustomItem item = option.getCustomItem();

        Logger2.debug("path:" + item.getPath());

        String path = item.getPath();
        // Only network images get a width-sized URL from GlideImageHelper; local paths and network
        // items that are not images load as given.
        if (item.isNetImage()) {
            if (item.isImage()) {
                path = GlideImageHelper.buildSizedUrl(item.getPath(), width);
            }
        }

        // The default cover shows both while loading and on failure; the image is limited to
        // screen width by the chosen height and fitted inside that box.
        GlideApp.with(imageView.getContext())
                .load(path)
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.default_cover)
                .apply(new RequestOptions().override(width, height).fitCenter())
                .into(imageView);
    }

    private void onSingleTap() {
        if (listener != null) {
            listener.onClick(option.getPosition());
        }
    }

    private boolean onLongPress(View view) {
        if (listener != null) {
            listener.onLongClick(option.getPosition());
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Called by the activity when the user swipes away from this page; does nothing if the view no
     * longer exists.
     */
    public void resetView() {
        if (getView() != null) {
            ImageViewTouch t = getView().findViewById(R.id.image_view);
            t.resetMatrix();
        }
    }
}

/*
 * Shows a bottom sheet with a three-column grid of classify entries fetched from MiniWorldModel,
 * and hands the tapped entry to an OnClassifySelectedListener before closing. The steps follow the
 * fragment lifecycle: onAttach keeps the Context, onCreate sets the style, onCreateView inflates
 * and binds the grid, and onViewCreated builds the adapter and starts the load. The adapter starts
 * empty and is filled only when the request answers. The listener is held only in a field set by
 * newInstance or setListener, and the arguments Bundle stays empty.
 */
package com.dratavan.erban.miniworld.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.miniworld.adapter.MiniWorldEditClassifyAdapter;
import com.dratavan.erban.ui.widget.recyclerview.decoration.SpacingDecoration;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldEditClassifyInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

public class MiniWorldEditChooseClassifyDialog extends BottomSheetDialogFragment {
    @BindView(R.id.recycler_view_classify)
    RecyclerView recyclerViewClassify;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound grid field.
     */
    Unbinder unbinder;

    private Context context;

    /**
     * Created anew in each setupRecyclerView call, so once for every view the fragment creates.
     */
    private MiniWorldEditClassifyAdapter adapter;

    /**
     * May stay null; a tap then only dismisses the sheet.
     */
    private OnClassifySelectedListener listener;

    /**
     * 加载分类列表
     */
    private void loadClassifyList() {
        // A null errMsg marks success, and the list then replaces whatever the adapter holds.
        // Otherwise the message is toasted and the grid keeps its current rows.
        MiniWorldModel.getInstance().getEditClassifyList()
                .subscribe(new DontWarnObserver<List<MiniWorldEditClassifyInfo>>() {
                    @Override
                    public void accept(List<MiniWorldEditClassifyInfo> list, String errMsg) {
                        super.accept(list, errMsg);
                        if (errMsg == null) {
                            adapter.replaceData(list);
                        } else {
                            ToastUtils.show(errMsg);
                        }
                    }
                });
    }

    /**
     * 设置列表
     */
    private void setupRecyclerView() {
        // Needs recyclerViewClassify already bound, so this must run after onCreateView; it is
        // called from onViewCreated. Data starts as null and arrives through loadClassifyList.
        adapter = new MiniWorldEditClassifyAdapter(context, null);
        recyclerViewClassify.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewClassify.setAdapter(adapter);
        // The spacing values are converted from 13 and 10 dp to pixels through ScreenUtil.
        recyclerViewClassify.addItemDecoration(new SpacingDecoration(
                ScreenUtil.dip2px(13.0F), ScreenUtil.dip2px(10.0F), false
        ));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        loadClassifyList();
    }

    /**
     * on item clicked
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The instanceof check also rejects a null item, so the listener only ever receives a
        // non-null entry, as its @NonNull parameter states.
        if (adapter.getItem(position) instanceof MiniWorldEditClassifyInfo) {
            MiniWorldEditClassifyInfo classifyInfo = (MiniWorldEditClassifyInfo) adapter.getItem(position);
            if (classifyInfo != null && listener != null) {
                listener.onClassifySelected(classifyInfo);
            }
        }

        // Dismisses on every tap, even when nothing was passed to the listener.
        dismiss();
    }

    /**
     * 创建对话框实例
     */
    public static MiniWorldEditChooseClassifyDialog newInstance(OnClassifySelectedListener listener) {
        final Bundle args = new Bundle();
        final MiniWorldEditChooseClassifyDialog fragment = new MiniWorldEditChooseClassifyDialog();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to take effect before the dialog is built in onCreateDialog, which is why
        // it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ErbanBottomSheetDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the sheet and the back key both close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mini_world_edit_choose_classify, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    public void setListener(OnClassifySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnClassifySelectedListener {
        void onClassifySelected(@NonNull MiniWorldEditClassifyInfo classifyInfo);
    }
}

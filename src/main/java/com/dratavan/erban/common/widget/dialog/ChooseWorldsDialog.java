/*
 * Bottom-anchored dialog fragment for picking a world. It hosts a single 全部 tab and one
 * WorldsChooseFrg page, built from the type byte in its arguments. When that page reports a
 * choice, onWorldChosen forwards it to the callback from setCallback, drops the callback, and
 * dismisses the dialog. Taps on the top button or on the world layout also dismiss it, and tab
 * clicks from the navigator adapter move the pager to the same index.
 */
package com.dratavan.erban.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.community.publish.view.WorldsChooseFrg;
import com.dratavan.erban.home.adapter.FragmentViewPagerAdapter;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseWorldsDialog extends AppCompatDialogFragment implements TabNavigatorAdapter.TabSelectListener, WorldsChooseFrg.OnWorldChosenListener {

    private Context context;
    private ViewGroup rootView;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private FrameLayout topButton;
    private FrameLayout dialogWorldLayout;
    /**
     * Receives one chosen world and is cleared right after, so later reports are not forwarded
     * unless setCallback is called again.
     */
    private WorldsChooseFrg.OnWorldChosenListener mCallback;

    private void onTopButtonClick(View v) {
        dismissSafely();
    }

    private void onDialogWorldClick(View v) {
        dismissSafely();
    }

    /**
     * The type goes into the arguments bundle so it is kept across fragment re-creation and read
     * back in onCreateView, which falls back to 0 when arguments are missing.
     */
    public static ChooseWorldsDialog newInstance(byte type){
        ChooseWorldsDialog dialog = new ChooseWorldsDialog();
        Bundle bundle = new Bundle();
        bundle.putByte("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }




    @Override
    public void onTabSelected(int position) {
        // Tab and page indexes match because both lists are built side by side in onCreateView.
        viewPager.setCurrentItem( position );
    }

    public void setCallback(WorldsChooseFrg.OnWorldChosenListener mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an Activity or a window, the superclass's default dialog is used instead of the
        // styled one.
        if (getActivity() != null) {
            Dialog dialog = new Dialog( getActivity(), R.style.room_rank_dialog );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            dialog.setContentView(R.layout.layout_choose_worlds);
            dialog.setCanceledOnTouchOutside( true );
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen, anchors at the bottom and dims what lies behind by
                // 0.3; touches outside cancel it.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setDimAmount( 0.3f );
                window.setAttributes( lp );
                window.setBackgroundDrawableResource( R.drawable.bg_audio_party_list_dialog );
                window.setWindowAnimations(R.style.ErbanCommonWindowAnimationStyle);
                return dialog;
            }
            return super.onCreateDialog( savedInstanceState );
        }
        return super.onCreateDialog( savedInstanceState );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        rootView = (ViewGroup)View.inflate(getContext(), R.layout.layout_choose_worlds, null );
        topButton = rootView.findViewById(R.id.fl_top_button);
        topButton.setOnClickListener( this::onTopButtonClick );
        dialogWorldLayout = rootView.findViewById(R.id.fl_dialog_world);
        dialogWorldLayout.setOnClickListener( this::onDialogWorldClick );
        indicator = rootView.findViewById(R.id.indicator);
        viewPager = rootView.findViewById(R.id.viewpager);

        List<TabInfo> dataIndex = new ArrayList<>();
        // One tab and one page, so tab index 0 maps to page 0.
        dataIndex.add( new TabInfo( 3, "全部" ) );
        List<Fragment> fragments = new ArrayList<>();

        byte type = getArguments() != null ? getArguments().getByte( "type", (byte) 0 ) : (byte) 0;
        // The dialog registers itself as the page's listener, so each choice passes through
        // onWorldChosen before reaching the outside callback.
        fragments.add( WorldsChooseFrg.newInstance( type ).setOnWorldChosenListener( this ));

        TabNavigatorAdapter mTabNavigatorAdapter = new TabNavigatorAdapter( context, dataIndex, 0 );
        mTabNavigatorAdapter.setTabSelectListener( this );
        CommonNavigator commonNavigator = new CommonNavigator( getContext() );
        commonNavigator.setAdjustMode( true );
        commonNavigator.setAdapter( mTabNavigatorAdapter );
        indicator.setNavigator( commonNavigator );
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter( getChildFragmentManager(), fragments );
        viewPager.setAdapter( adapter );
        ViewPagerHelper.bind( indicator, viewPager );

        Bundle bundle = getArguments();
        if( bundle != null ){
            bundle.getByte( "type", (byte) 1);
        }
        viewPager.setCurrentItem( 2 );

        return rootView;
    }

    @Override
    public void onWorldChosen(MiniWorldChooseInfo info) {
        if(mCallback != null){
            mCallback.onWorldChosen( info );
        }
        mCallback = null;
        dismissSafely();
    }

    /**
     * Dismisses only while attached to a context, and not while its Activity is finishing; a
     * non-Activity context always dismisses. Any exception from dismiss is swallowed.
     */
    public void dismissSafely() {
        try {
            Context context = getContext();
            if (getContext() != null) {
                boolean isActivityFinish = false;
                if (context instanceof Activity) {
                    isActivityFinish = ((Activity) context).isFinishing();
                }
                if (!isActivityFinish) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            
        }
    }
}

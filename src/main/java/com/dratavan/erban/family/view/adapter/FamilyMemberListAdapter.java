/*
 * Lists family members with avatar, name, ID, gender and level images, and changes what a row does
 * according to the mode fixed at construction. Modes 2 and 4 make the whole row clickable, mode 3
 * shows a remove button on every member except position 10, and mode 1 hides removal only. The
 * avatar tap is wired in every mode. All taps go to one MemberClickListener, which is read when
 * the click happens, so it can be set after the list is bound.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;

import java.util.List;

public class FamilyMemberListAdapter extends BaseQuickAdapter<FamilyMemberInfo, BaseViewHolder> {

    private Context context;

    private int mode; //1仅查看 2可点击成员 3可删除成员 4选择成员

    public FamilyMemberListAdapter(Context context, @Nullable List<FamilyMemberInfo> data, int mode) {
        super(R.layout.item_family_member_list, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FamilyMemberInfo item) {

        // The view is a CircleImageView but is held as an ImageView, which is all Glide and the
        // click listener need.
        ImageView civ = (CircleImageView) helper.getView(R.id.civ_avatar);
        ImageView iv = helper.getView(R.id.iv_patriarch_tag);
        TextView tv = helper.getView(R.id.tv_name);
        TextView tvId = helper.getView(R.id.tv_erban_id);

        // Gender 1 is the only value that shows the male icon; any other value shows the female
        // icon.
        if (item.getGender() == 1) {
            helper.setImageResource(R.id.iv_gender, R.drawable.ic_gender_male);
        } else {
            helper.setImageResource(R.id.iv_gender, R.drawable.ic_gender_female);
        }
        ImageButton tvRemove = helper.getView(R.id.tv_member_remove);

        UserLevelVo userLevelVo = item.getUserLevelVo();
        ImageView userLevelImg = helper.getView(R.id.iv_user_level);
        ImageView charmImg = helper.getView(R.id.iv_user_charm);
        // Both level images are first hidden or shown by whether level data exists; with data,
        // each is then refined by whether its own URL is empty.
        userLevelImg.setVisibility(userLevelVo == null ? View.GONE : View.VISIBLE);
        charmImg.setVisibility(userLevelVo == null ? View.GONE : View.VISIBLE);
        if (userLevelVo != null) {
            userLevelImg.setVisibility(TextUtils.isEmpty(userLevelVo.getExperUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(userLevelVo.getExperUrl())) {
                ImageLoader2.loadImageIfAlive(context, userLevelVo.getExperUrl(), userLevelImg);
            }
            charmImg.setVisibility(TextUtils.isEmpty(userLevelVo.getCharmUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(userLevelVo.getCharmUrl())) {
                charmImg.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(context, userLevelVo.getCharmUrl(), charmImg);
            }
        }

        //图片
        GlideApp.with(context)
                .load(TextUtils.isEmpty(item.getIcon()) ? R.drawable.default_avatar : item.getIcon())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(civ);

        tv.setText(item.getName());
        // The numeric ID is converted with String.valueOf because the format resource receives it
        // as text.
        tvId.setText(String.format(context.getResources().getString(R.string.family_member_erban_id), String.valueOf(item.getErbanNo())));

        if (item.getPosition() == 10) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

        // Set regardless of mode, so tapping the avatar always reports onAvatarClick and is
        // separate from any row click.
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(item);
                }
            }
        });

        // A mode other than 1 to 4 touches neither the remove button nor the row listener, so a
        // recycled row keeps its previous state.
        if(mode==2){ //可点击
            tvRemove.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMemberClick(item);
                    }
                }
            });
        }else if(mode==3){
            // For position 10 the button is hidden but no listener is cleared; being GONE, it
            // cannot receive taps.
            if(item.getPosition()==10){ //楼主不能删除
                tvRemove.setVisibility(View.GONE);
            }else{
                tvRemove.setVisibility(View.VISIBLE);
                tvRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRemoveClick(item);
                        }
                    }
                });
            }
        }else if(mode==1){
            tvRemove.setVisibility(View.GONE); //不能删除
        }else if(mode==4){ //选择成员
            tvRemove.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMemberSelect(item);
                    }
                }
            });
        }

    }

    /**
     * Read by the click callbacks only when a tap happens, so a later setMemberClickListener call
     * affects rows already on screen.
     */
    private MemberClickListener listener;


    public void setMemberClickListener(MemberClickListener listener) {
        this.listener = listener;
    }


    /**
     * Which callback fires depends on the mode: onMemberClick in mode 2, onRemoveClick in mode 3,
     * onMemberSelect in mode 4, and onAvatarClick in every mode.
     */
    public interface MemberClickListener {

        public void onMemberClick(FamilyMemberInfo memberInfo);

        public void onMemberSelect(FamilyMemberInfo memberInfo);

        public void onAvatarClick(FamilyMemberInfo memberInfo);

        public void onRemoveClick(FamilyMemberInfo memberInfo);
    }
}

/*
 * Draws a hall notification chat message and lets the reader act on join, invite and exit
 * requests. bindContentView reads the HallImMsgInfo from the message's HallAttachment, or from the
 * message's local extension map when one exists. It makes the card tappable through
 * ChatJumpHelper, uses setMsgTypeView to choose buttons or a result label for each sub-type, and
 * renders the JSON layout into the title and a spanned body. Agree and reject clicks go to
 * handleApply, which sends the choice through HallModel.dealApply, maps the reply to a final type,
 * redraws, and writes that type to the local extension and HallMsgLocalStore so a later bind shows
 * the result. When an applicant nickname is present, agree first goes through a ConfirmDialog
 * whose JoinConfirmListener calls confirmApply.
 */
package com.dratavan.erban.module_hall.im.msgholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.orhanobut.logger.Logger;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.hall.team.HallMsgLocalStore;
import com.dratavan.erban.ui.im.ChatJumpHelper;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.event.HallInfoChangeEvent;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ApplyResult;
import com.dratavan.xchat_android_core.module_hall.im.HallAttachment;
import com.dratavan.xchat_android_core.module_hall.im.HallImMsgInfo;
import com.dratavan.xchat_android_core.module_hall.im.bean.HallMsgComponent;
import com.dratavan.xchat_android_core.module_hall.im.bean.HallMsgLayout;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:大厅通知消息ViewHolder
 */
public class HallMsgViewHolder extends MsgViewHolderBase {

    private TextView tvTitle;
    private SuperTextView stvAgree;
    private SuperTextView stvReject;
    /**
     * Holds the agree and reject buttons; for request sub-types, setMsgTypeView shows either this
     * layout or llResultLayout, never both.
     */
    private View llOpLayout;
    private TextView tvContent;
    private ConstraintLayout clContainer;

    private View llResultLayout;
    private TextView tvResult;

    public HallMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Sends the decision for the request at info.getUrl(); flag is 1 for agree (the agree button
     * and confirmApply) and 0 for reject. On an error only a toast appears, the type is unchanged
     * and the buttons stay. On success the reply code picks the new type: 90121 gives
     * MSG_TYPE_OUT_OF_DATE, 90122 gives MSG_TYPE_HAS_HANDLE, and any other code gives agreed or
     * rejected according to flag.
     */
    private void handleApply(final HallImMsgInfo info, final int second, int flag) {
        HallModel.get().dealApply(info.getUrl(), flag)
                .subscribe(new BeanObserver<ApplyResult>() {
                    @Override
                    public void onErrorMsg(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(ApplyResult s) {
                        if (s.getCode() == 90121) {
                            info.setType(HallImMsgInfo.MSG_TYPE_OUT_OF_DATE);
                        } else if (s.getCode() == 90122) {
                            info.setType(HallImMsgInfo.MSG_TYPE_HAS_HANDLE);
                        } else {
                            info.setType(flag == 1 ? HallImMsgInfo.MSG_TYPE_HAS_AGREE : HallImMsgInfo.MSG_TYPE_HAS_REJECT);
                        }
                        // Redraws first so the label replaces the buttons at once. The same info
                        // is then stored as the message's local extension map, which
                        // bindContentView reads instead of the attachment info, and saved again
                        // under the message uuid.
                        setMsgTypeView(info, second);
                        Map<String, Object> map = HallImMsgInfo.convertToMap(info);
                        message.setLocalExtension(map);
                        updateMessageToLocal(info);
                        // Only a handled manager invite posts HallInfoChangeEvent on the default
                        // EventBus; join and exit decisions post nothing.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_HALL_MANAGER_INVITE) {
                            EventBus.getDefault().post(new HallInfoChangeEvent());
                        }
                    }
                });
    }

    /**
     * Each call reassigns both click listeners, so a reused holder acts on the latest info and
     * sub-type. Agree with a null or empty applicant nickname sends the request at once. Otherwise
     * it builds a prompt with the nickname in orange between dark-gray text and gives it to a
     * ConfirmDialog with a JoinConfirmListener, whose onOk comes back through confirmApply. Reject
     * never asks for confirmation.
     */
    private void handleClick(final HallImMsgInfo info, final int second) {
        stvAgree.setOnClickListener(v -> {
            if (TextUtils.isEmpty(info.getApplyNick())) {
                handleApply(info, second, 1);
            } else {
                new ConfirmDialog(context)
                        .setContent(new SpanTextBuilder()
                                .append("确认", new ForegroundColorSpan(Color.parseColor("#333333")))
                                .append(info.getApplyNick(), new ForegroundColorSpan(Color.parseColor("#FFA027")))
                                .append("加入公会?", new ForegroundColorSpan(Color.parseColor("#333333")))
                                .build(), new JoinConfirmListener(this, info, second))
                ;
            }
        });
        stvReject.setOnClickListener(v -> handleApply(info, second, 0));
    }

    /**
     * The four final types show the result label with fixed text and color and hide the buttons;
     * any other type shows the buttons and wires them through handleClick. This runs from
     * bindContentView and again after a successful handleApply, so a decided request switches from
     * buttons to label without a rebind.
     */
    private void setMsgTypeView(HallImMsgInfo info, final int second) {
        llResultLayout.setVisibility(View.VISIBLE);
        llOpLayout.setVisibility(View.GONE);
        if (info.getType() == HallImMsgInfo.MSG_TYPE_HAS_AGREE) {
            tvResult.setText("已同意");
            tvResult.setTextColor(Color.parseColor("#09BB07"));
        } else if (info.getType() == HallImMsgInfo.MSG_TYPE_HAS_REJECT) {
            tvResult.setText("已拒绝");
            tvResult.setTextColor(Color.parseColor("#FF3852"));
        } else if (info.getType() == HallImMsgInfo.MSG_TYPE_OUT_OF_DATE) {
            tvResult.setText("已过期");
            tvResult.setTextColor(Color.parseColor("#333333"));
        } else if (info.getType() == HallImMsgInfo.MSG_TYPE_HAS_HANDLE) {
            tvResult.setText("已处理");
            tvResult.setTextColor(Color.parseColor("#333333"));
        } else {
            llResultLayout.setVisibility(View.GONE);
            llOpLayout.setVisibility(View.VISIBLE);
            handleClick(info, second);
        }
    }

    private void setupComponent(TextView view, String content, String fontColor, float fontSize
            , int routerType, final int routerValue) {
        view.setText(content);
        view.setTextColor(Color.parseColor(fontColor));
        // TextView.setTextSize(float) reads the size in sp.
        view.setTextSize(fontSize);
    }

    /**
     * A null component leaves the view's current text and style untouched.
     */
    private void setupView(TextView view, HallMsgComponent component) {
        if (component == null) {
            return;
        }
        setupComponent(view, component.getContent(), component.getFontColor(), component.getFontSize()
                , component.getRouterType(), component.getRouterValue());

    }

    private void updateMessageToLocal(HallImMsgInfo info) {
        HallMsgLocalStore.saveMessage(message.getUuid(), info);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_hall_msg_view_holder;
    }

    @Override
    protected void inflateContentView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        stvAgree = (SuperTextView) findViewById(R.id.stv_agree);
        stvReject = (SuperTextView) findViewById(R.id.stv_reject);
        llOpLayout = findViewById(R.id.ll_op_layout);
        tvContent = (TextView) findViewById(R.id.tv_content);
        clContainer = (ConstraintLayout) findViewById(R.id.cl_container);
        llResultLayout = findViewById(R.id.ll_result_layout);
        tvResult = (TextView) findViewById(R.id.tv_result);
    }

    @Override
    protected void bindContentView() {
        // The width is 240/375 of the screen width, multiplied before the integer division: on a
        // 1080-pixel screen, 1080 * 240 / 375 = 691 pixels.
        clContainer.getLayoutParams().width = ScreenUtil.screenWidth * 240 / 375;
        // Every bind starts with the card hidden and not clickable, so the early returns below
        // (null message, non-hall attachment, null info) leave nothing from an earlier message on
        // screen.
        clContainer.setVisibility(View.GONE);
        clContainer.setClickable(false);
        if (message == null) {
            return;
        }
        IMMessage msg = IMNetEaseManager.get().queryMessageByUuid(message.getUuid());
        if (msg != null && msg.getAttachment() != null) {
            if (!(msg.getAttachment() instanceof HallAttachment)) {
                return;
            }
            HallAttachment attachment = (HallAttachment) msg.getAttachment();
            HallImMsgInfo info = attachment.getHallImMsgInfo();
            if (info == null) {
                return;
            }
            // A local extension is present after handleApply has succeeded, so its stored type
            // replaces the attachment's original type and the request stays shown as decided.
            if (message.getLocalExtension() != null) {
                info = HallImMsgInfo.convertMapToObject(message.getLocalExtension());
            }
            Logger.e("infoType:" + info.getType());
            clContainer.setVisibility(View.VISIBLE);

            final int routerType = info.getRouterType();
            // Only a positive routerType makes the card clickable. The route value is captured
            // here, so a tap uses the route from this bind.
            if (routerType > 0) {
                final String routerValue = info.getRouterValue();
                clContainer.setClickable(true);
                clContainer.setOnClickListener(v -> ChatJumpHelper.jump(context, routerType, routerValue));
            }

            // Reset on every bind because the exit branch hides reject, and a reused holder would
            // otherwise keep it hidden.
            stvReject.setVisibility(View.VISIBLE);

            int second = attachment.getSecond();

            // Join requests and manager invites show agree and reject, or the result. Exit
            // requests show agree only. Notices and unknown sub-types show neither buttons nor
            // result.
            if (second == CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN) {
                setMsgTypeView(info, second);
            } else if (second == CustomAttachment.CUSTOM_MSG_SUB_HALL_MANAGER_INVITE) {
                setMsgTypeView(info, second);
            } else if (second == CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_EXIT) {
                setMsgTypeView(info, second);
                stvReject.setVisibility(View.GONE);
            } else if (second == CustomAttachment.CUSTOM_MSG_SUB_HALL_NOTICE) {
                llResultLayout.setVisibility(View.GONE);
                llOpLayout.setVisibility(View.GONE);
            } else {
                llResultLayout.setVisibility(View.GONE);
                llOpLayout.setVisibility(View.GONE);
            }

            // A missing or empty layout, or JSON that fastjson cannot parse (the exception is
            // printed and swallowed), leaves hallMsgLayout null. Title and body are then cleared
            // and the bind ends with the card still visible.
            HallMsgLayout hallMsgLayout = null;
            try {
                String layoutStr = info.getLayout();
                if (!TextUtils.isEmpty(layoutStr)) {
                    hallMsgLayout = JSON.parseObject(layoutStr, HallMsgLayout.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (hallMsgLayout == null) {
                tvTitle.setText("");
                tvContent.setText("");
                return;
            }

            setupView(tvTitle, hallMsgLayout.getTitle());
            List<HallMsgComponent> contents = hallMsgLayout.getContents();
            if (contents != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Each component appends its text and spans the range it just added. With "ab"
                // already in the builder, length is 2, and appending "cde" gives spans over
                // indices 2 to 4.
                for (final HallMsgComponent component : contents) {
                    final int length = builder.length();
                    final String content = component.getContent();
                    //换行
                    if (Objects.equals(content, "/r/n")) {
                        // The literal marker "/r/n", written with forward slashes, becomes a real
                        // CR LF break and gets no spans; Objects.equals also accepts a null
                        // content.
                        builder.append("\r\n");
                    } else {
                        builder.append(content);
                        //颜色
                        if (component.getFontColor() != null) {
                            // A color string that Color.parseColor rejects throws
                            // IllegalArgumentException, which is printed and caught, so that piece
                            // keeps the view's default color.
                            try {
                                builder.setSpan(new ForegroundColorSpan(Color.parseColor(component.getFontColor())), length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //字体大小
                        if (component.getFontSize() > 0) {
                            // Added only for a positive fontSize, which is read as sp and
                            // converted to pixels with the display metrics at draw time; for
                            // example, 14 sp at a scaled density of 3 gives 42 pixels.
                            builder.setSpan(new MetricAffectingSpan() {
                                @Override
                                public void updateMeasureState(TextPaint paint) {

                                }

                                @Override
                                public void updateDrawState(TextPaint textPaint) {
                                    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, component.getFontSize(), tvContent.getContext().getResources().getDisplayMetrics()));
                                }
                            }, length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        //加粗
                        builder.setSpan(new MetricAffectingSpan() {
                            @Override
                            public void updateMeasureState(TextPaint paint) {
                            }

                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                                // Every non-break component gets this span, so an isFontBold of
                                // false turns fake bold off for that range.
                                textPaint.setFakeBoldText(component.isFontBold());
                            }
                        }, length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // Set even when contents is empty, which clears the body; a null contents list
                // leaves the body's earlier text in place.
                tvContent.setText(builder);
            }
        }
    }

    /**
     * Reached from JoinConfirmListener.onOk once the reader confirms the join prompt; always sends
     * flag 1 through handleApply.
     */
    public void confirmApply(HallImMsgInfo info, final int second) {
        //确认加入公会
        handleApply(info, second, 1);
    }
}

/*
 * Renders a system notice inside a chat message list: the attachment carries a JSON layout string
 * that is parsed into a title, a time and a list of styled text components. bindContentView parses
 * the layout and fills the title and time views through setupView and setupComponent. It then
 * joins the components into one SpannableStringBuilder whose spans carry each piece's color, size
 * and boldness. The three TextViews are looked up once in inflateContentView and must exist before
 * any bind.
 */
package com.dratavan.erban.community.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatJumpHelper;
import com.dratavan.xchat_android_core.community.attachment.DynamicSysAttachment;
import com.dratavan.xchat_android_core.msg.sys.ErbanSysMsgComponent;
import com.dratavan.xchat_android_core.msg.sys.ErbanSysMsgInfo;
import com.dratavan.xchat_android_core.msg.sys.ErbanSysMsgLayout;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.List;
import java.util.Objects;

public class DynamicSysHolder extends MsgViewHolderBase {
    /**
     * Holds the info from the most recently bound message; it is replaced on every bind that gets
     * past the attachment check.
     */
    private ErbanSysMsgInfo erbanSysMsgInfo;

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;

    public DynamicSysHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_dynamic_sys;
    }

    @Override
    protected void inflateContentView() {
        tvTitle = findViewById(R.id.tv_notice_label);// 通知标题
        tvTime = findViewById(R.id.tv_time_dynamic_is_pass);
        tvContent = findViewById(R.id.tv_content_dynamic_is_pass);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is only used for DynamicSysAttachment messages; any other
        // attachment type would throw ClassCastException here.
        DynamicSysAttachment attachment = (DynamicSysAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        erbanSysMsgInfo = attachment.getErbanSysMsgInfo();
        if (erbanSysMsgInfo == null) {
            return;
        }
        String layout = erbanSysMsgInfo.getLayout();
        ErbanSysMsgLayout msgLayout;
        try {
            // The layout field is itself a JSON string; a parse exception is logged and binding
            // stops, leaving the views showing what they had before.
            msgLayout = JSON.parseObject(layout, ErbanSysMsgLayout.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        setupView(tvTitle, msgLayout.getTitle());
        setupView(tvTime, msgLayout.getTime());

        List<ErbanSysMsgComponent> contents = msgLayout.getContents();
        if (contents != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            for (ErbanSysMsgComponent component : contents) {
                // start marks where this component's text begins, so each span covers only the
                // characters appended for this component.
                int start = builder.length();
                String content = component.getContent();

                // A component whose content is the literal four-character text /r/n acts as a
                // line-break marker: it becomes a real CRLF and gets no styling.
                if (Objects.equals(content, "/r/n")) {
                    builder.append("\r\n");
                    continue;
                }

                builder.append(content);

                //颜色
                if (component.getFontColor() != null) {
                    // INCLUSIVE_EXCLUSIVE keeps the span from growing when the next component is
                    // appended at its end, so one component's style does not carry into the next.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(component.getFontColor())), start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                //大小
                if (component.getFontSize() > 0) {
                    // 0.5 is added to the font size before conversion, and AbsoluteSizeSpan with a
                    // single int treats the result as pixels; a size of 0 or less keeps the view's
                    // own text size.
                    builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(tvContent.getContext(), component.getFontSize() + 0.5f)), start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                //加粗是否
                MetricAffectingSpan span = new MetricAffectingSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint textPaint) {
                        textPaint.setFakeBoldText(component.isFontBold());
                    }

                    @Override
                    public void updateMeasureState(@NonNull TextPaint textPaint) {

                    }
                };
                builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Set only when contents is non-null; otherwise tvContent keeps whatever text it
            // already had.
            tvContent.setText(builder);
        }
    }

    /**
     * 设置组件text
     */
    public void setupComponent(final TextView textView, String text, String color, float size, int routerType, int routerId) {
        // A non-null color must be a string Color.parseColor accepts, or this throws; size is in sp, as
        // setTextSize with one argument takes.
        textView.setText(text);
        if (color != null) {
            textView.setTextColor(Color.parseColor(color));
        }
        textView.setTextSize(size);
        // Only a positive router type makes the view clickable; otherwise a listener set earlier
        // is cleared so a reused view does not keep its old click target.
        if (routerType > 0) {
            textView.setOnClickListener(v -> ChatJumpHelper.jump(context, routerType, String.valueOf(routerId)));
        } else {
            textView.setOnClickListener(null);
            textView.setClickable(false);
        }
    }

    /**
     * Copies a parsed component onto a view, and a null component leaves the view untouched. The
     * router value is passed as the router id, which setupComponent turns into a string for the
     * jump.
     */
    public void setupView(final TextView textView, ErbanSysMsgComponent component) {
        if (component != null) {
            setupComponent(textView, component.getContent(), component.getFontColor(), component.getFontSize(), component.getRouterType(), component.getRouterValue());
        }
    }
}

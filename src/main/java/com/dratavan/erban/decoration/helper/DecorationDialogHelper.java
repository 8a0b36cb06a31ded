/*
 * Drives the confirm-and-pay flow for buying or gifting headwear and cars. A caller fills an
 * Options through Builder and passes it to the constructor. show() builds a content view from the
 * decoration's prices and sale mode, then hands submitDecoration to the confirm dialog as its
 * positive action. submitDecoration sends one of four requests chosen by Options.type and maps a
 * success to a message string. PurchaseResultConsumer then closes the dialog and shows the result,
 * a low-balance prompt or an error toast. The radish radio button captured while building the view
 * is read later by getPayType, so the view must exist before the request goes out.
 */
package com.dratavan.erban.decoration.helper;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogActions;
import com.dratavan.xchat_android_core.decoration.bean.BaseDecoration;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RadishNotEnoughException;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.functions.BiConsumer;
import lombok.Data;

/**
 * 购买装扮的工具类
 * 座驾、头饰
 * 使用时请使用Builder来构建Options,再传到构造函数中
 */
public class DecorationDialogHelper {
    /**
     * 弹框上下文
     */
    private Context context;
    /**
     * 公共弹框
     */
    private ConfirmDialog dialog;
    /**
     * 选择知豆的按钮，在alertDialog弹出时，再处理checked事件
     */
    private RadioButton radioButton;
    /**
     * dialog的配置
     */
    private Options options;

    /**
     * 购买、赠送成功的回调
     */
    private SuccessCallback successCallback;

    /**
     * Options is mandatory because every later step reads it. A null dialog is replaced with a new
     * ConfirmDialog on the same context.
     */
    public DecorationDialogHelper(Context context, ConfirmDialog dialog, Options options) {
        this.context = context;
        this.options = options;
        if (options == null) {
            throw new IllegalArgumentException("option is null");
        }
        this.dialog = dialog;
        if (dialog == null) {
            //如果没有传入外部预留的dialog，则自己创建
            this.dialog = new ConfirmDialog(context);
        }
    }

    /**
     * Hooks for reacting after a success. PurchaseResultConsumer calls the one that matches
     * Options.type, and only when successCallback is set. The methods are package-private, so an
     * implementation has to live in this package.
     */
    public abstract static class SuccessCallback {
        abstract void onPurchaseSuccess(BaseDecoration decoration);

        abstract void onCarPurchaseSuccess(BaseDecoration decoration);

        abstract void onDressSendSuccess(BaseDecoration decoration);

        abstract void onCarSendSuccess(BaseDecoration decoration);
    }


    /**
     * 付款方式：0代表金币付款，1代表知豆付款
     */
    private int getPayType() {
        // Returns 1 for a radish-only sale, or for a mixed sale with the radish button checked. A
        // null decoration, a gold-only sale, or a mixed sale whose view was never built
        // (radioButton still null) all give 0.
        BaseDecoration decoration = options.getDecoration();
        if (decoration == null) {
            return 0;
        }
        //金币、知豆付款购买
        if (decoration.isGoldAndRadishSale()) {
            if (radioButton != null && radioButton.isChecked()) {
                //如果是知豆付款，则传1
                return 1;
            } else {
                //金币付款传0
                return 0;
            }
        } else if (decoration.isOnlyRadishSale()) {
            //只有知豆付款
            return 1;
        } else {
            //只有金币付款,或者为null的时候，传0
            return 0;
        }
    }


    /**
     * 创建dialog的安全性在外面判断
     * 购买确认的弹框页面
     */
    private View createContentView() {
        // Types 1 and 2 share the buy or renew wording, while 3 and 4 use the gift wording with
        // the shortened nick. Any other type leaves the content empty under the buy title.
        int type = options.getType();
        BaseDecoration decoration = options.getDecoration();
        String nick = options.getNick();
        View contentView = View.inflate(context, R.layout.custom_view_gold_radish, null);
        TextView tv_title = contentView.findViewById(R.id.tv_buy_title);
        TextView tv_buy_content = contentView.findViewById(R.id.tv_buy_content);
        RadioGroup rg_buy_unit = contentView.findViewById(R.id.rg_buy_unit);
        TextView tv_single_unit = contentView.findViewById(R.id.tv_single_unit);
        RadioButton rb_gold = contentView.findViewById(R.id.rb_gold);
        // Kept in a field rather than a local, so getPayType can read the user's choice when the
        // request is sent.
        radioButton = contentView.findViewById(R.id.rb_radish);
        String content = "";
        if (type == 1) {
            int msgId = decoration.isRenew() ? R.string.renew_decoration_info_text : R.string.buy_decoration_info_text;
            content = context.getResources().getString(msgId, decoration.getName(), String.valueOf(decoration.getDays()));
            //购买座驾
        } else if (type == 2) {
            int msgId = decoration.isRenew() ? R.string.renew_decoration_info_text : R.string.buy_decoration_info_text;
            content = context.getResources().getString(msgId, decoration.getName(), String.valueOf(decoration.getDays()));
            //赠送头饰
        } else if (type == 3) {
            content =
                    context.getResources().getString(R.string.donate_decoration_info_text, DonateUtil.truncateNick(nick), decoration.getName(),
                            String.valueOf(decoration.getDays()));
            //赠送座驾
        } else if (type == 4) {
            content =
                    context.getResources().getString(R.string.donate_decoration_info_text, DonateUtil.truncateNick(nick), decoration.getName(),
                            String.valueOf(decoration.getDays()));
        }
        tv_title.setText(type == 4 || type == 3 ? R.string.donate_tips_text : R.string.buy_tips_text);
        tv_buy_content.setText(content);
        //金币价格
        int realPrice;
        //知豆价格
        int realRadishPrice;
        //赠送不走折扣价，购买走折扣价
        if (type == 4 || type == 3) {
            // Gifts use the list prices and purchases use the real prices. For example, a price of
            // 100 with a real price of 80 shows 80 when buying and 100 when gifting.
            realPrice = decoration.getPrice();
            realRadishPrice = decoration.getRadishPrice();
        } else {
            realPrice = decoration.getRealPrice();
            realRadishPrice = decoration.getRealRadishPrice();
        }
        // The sale mode picks the layout: one price line for gold-only or radish-only, or the
        // two-option radio group for a mixed sale. Checks run in this order, and when no mode
        // matches the method returns null, which makes show() do nothing.
        if (decoration.isOnlyGoldSale()) {
            rg_buy_unit.setVisibility(View.GONE);
            tv_single_unit.setVisibility(View.VISIBLE);
            if (type == 4 || type == 3) {
                tv_single_unit.setText(context.getResources().getString(R.string.how_much_gold, realPrice));
            } else {
                tv_single_unit.setText(context.getResources().getString(R.string.how_much_gold, realPrice));
            }
        } else if (decoration.isOnlyRadishSale()) {
            rg_buy_unit.setVisibility(View.GONE);
            tv_single_unit.setVisibility(View.VISIBLE);
            if (type == 4 || type == 3) {
                tv_single_unit.setText(context.getResources().getString(R.string.how_much_radish, realRadishPrice));
            } else {
                tv_single_unit.setText(context.getResources().getString(R.string.how_much_radish, realRadishPrice));
            }
        } else if (decoration.isGoldAndRadishSale()) {
            rg_buy_unit.setVisibility(View.VISIBLE);
            tv_single_unit.setVisibility(View.GONE);
            // Both radio buttons carry their price. getPayType reads the radish button's checked
            // state only at submit time.
            rb_gold.setText(context.getResources().getString(R.string.how_much_gold, realPrice));
            radioButton.setText(context.getResources().getString(R.string.how_much_radish, realRadishPrice));
        } else {
            //没有可用的付款方式
            return null;
        }
        return contentView;
    }


    /**
     * 购买、赠送头饰、座驾接口
     */
    private void submitDecoration() {
        // Runs as the dialog's confirm action. Purchases show loading and map the reply to a renew
        // or purchase message, while gifts map any reply to a fixed success text. Each request is
        // bound to the context through RxHelper and ends in PurchaseResultConsumer. An unknown
        // type sends nothing.
        int type = options.getType();
        switch (type) {
            case 1:
                dialog.showLoading(context, "", true);
                // DialogActions.title is a shared static, so the value set by the most recent
                // request is the one in place.
                DialogActions.title = "买头饰";
                //购买头饰，1代表购买头饰
                HeadwearModel.get()
                        .buyHeadWearV2(options.getDecoration().getDecorationId(), getPayType())
                        .compose(RxHelper.bindContext(context))
                        .map(this::buildHeadwearResult)
                        .subscribe(new PurchaseResultConsumer());
                break;
            case 2:
                DialogActions.title = "买座驾";
                dialog.showLoading(context, "", true);
                //购买座驾
                CarModel.get().buyThisCarV2(options.getDecoration().getDecorationId(), getPayType())
                        .compose(RxHelper.bindContext(context))
                        .map(this::buildCarResult)
                        .subscribe(new PurchaseResultConsumer());
                break;
            case 3:
                // The gift cases skip showLoading, so the confirm dialog is what
                // PurchaseResultConsumer later dismisses.
                DialogActions.title = "买头饰";
                //赠送头饰
                HeadwearModel.get()
                        .sendHeadWearV2(getPayType(), String.valueOf(options.getDecoration().getDecorationId()), String.valueOf(options.getTargetUid()))
                        .compose(RxHelper.bindContext(context))
                        .map(wear -> {
                            return "赠送成功";
                        }).subscribe(new PurchaseResultConsumer());
                break;
            case 4:
                DialogActions.title = "买座驾";
                //赠送座驾
                CarModel.get()
                        .sendCarV2(String.valueOf(options.getTargetUid()), String.valueOf(options.getDecoration().getDecorationId()), getPayType())
                        .compose(RxHelper.bindContext(context))
                        .map(car -> {
                            return "赠送成功";
                        })
                        .subscribe(new PurchaseResultConsumer());
                break;
        }
    }

    /**
     * The reply string is ignored. Only the decoration's renew flag picks the message passed on to
     * PurchaseResultConsumer.
     */
    private String buildHeadwearResult(String wear) throws Exception {
        if (options.getDecoration().isRenew()) {
            return "续费成功";
        } else {
            return "购买成功";
        }
    }

    /**
     * Makes the same renew-or-purchase choice as buildHeadwearResult, for the car request.
     */
    private String buildCarResult(String wear) throws Exception {
        if (options.getDecoration().isRenew()) {
            return "续费成功";
        } else {
            return "购买成功";
        }
    }

    /**
     * 构建弹框，并且保存dialog
     */
    public void show() {
        // Stops before any inflation when ActivityUtil rejects the context.
        if (!ActivityUtil.isValidContext(context)) {
            return;
        }
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        // A null view means the decoration has no sale mode this code handles, so no dialog
        // appears.
        View contentView = createContentView();
        if (contentView == null) {
            return;
        }
        // submitDecoration is passed as the confirm action, so the pay type is read only after the
        // user has picked a currency.
        dialog.showView(contentView, "确定", "取消", false, this::submitDecoration);
    }


    /**
     * 购买、赠送请求结果的处理
     */
    public class PurchaseResultConsumer implements BiConsumer<String, Throwable> {
        /**
         * Receives either a result string or an error from the single request. Once the context is
         * no longer valid, it returns without touching any UI.
         */
        @Override
        public void accept(String result, Throwable error) throws Exception {
            if (!ActivityUtil.isValidContext(context)) {
                return;
            }
            // The same dialog instance is closed here and then reused to show the outcome.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (error == null) {
                //如果自定义
                if (!options.isCustomSuccessCallback()) {
                    //展示成功的弹框
                    dialog.showResult(result);
                }
                // The callback runs even when customSuccessCallback is false, after the default
                // result dialog is shown.
                if (successCallback != null) {
                    if (options.getType() == 1) {
                        //购买头饰
                        successCallback.onPurchaseSuccess(options.getDecoration());
                    } else if (options.getType() == 2) {
                        //购买座驾
                        successCallback.onCarPurchaseSuccess(options.getDecoration());
                    } else if (options.getType() == 4) {
                        //赠送座驾
                        successCallback.onCarSendSuccess(options.getDecoration());
                    } else if (options.getType() == 3) {
                        //赠送头饰
                        successCallback.onDressSendSuccess(options.getDecoration());
                    }
                }
            } else {
                // Low gold or low radish balance each get a DialogActions prompt on the same
                // dialog. Any other error is shown as a toast with its message.
                if (error instanceof BalanceNotEnoughExeption) {
                    //金币不足
                    DialogActions.showBalanceNotEnough(context, dialog);
                } else if (error instanceof RadishNotEnoughException) {
                    //知豆不足
                    DialogActions.showRadishNotEnough(context, dialog);
                } else {
                    //其他错误
                    ToastUtils.showError(error.getMessage());
                }
            }
        }
    }

    /**
     * 配置option
     */
    @Data
    public static class Options {
        /**
         * 需要购买的头饰、座驾
         */
        private BaseDecoration decoration;
        /**
         * 1：购买头饰
         * 2：购买座驾
         * 3：赠送头饰
         * 4：赠送座驾
         */
        private int type;
        /**
         * 赠送的人
         */
        private String nick;

        /**
         * 赠送对像id
         */
        private long targetUid;

        /**
         * 是否需要自定义成功弹框，如果需要自定义，内部不会弹出默认的成功弹框
         */
        private boolean customSuccessCallback;

        /**
         * 昵称为空时返回空字符串
         */
        public String getNick() {
            // Stores an empty string in place of null, so every later read, including Lombok's
            // equals and toString, sees the non-null value.
            if (nick == null) {
                nick = "";
            }
            return nick;
        }

    }

    /**
     * Each setter writes into one shared Options, and build returns that same object, so builder
     * calls made after build still change it. customSuccessCallback has no builder method and
     * stays false unless it is set on the Options itself.
     */
    public static class Builder {
        private Options options;

        public Builder() {
            options = new Options();
        }

        public Options build() {
            return options;
        }

        public Builder decoration(BaseDecoration decoration) {
            options.setDecoration(decoration);
            return this;
        }

        public Builder nick(String nick) {
            options.setNick(nick);
            return this;
        }

        public Builder targetUid(long targetUid) {
            options.setTargetUid(targetUid);
            return this;
        }

        public Builder type(int type) {
            options.setType(type);
            return this;
        }
    }
}

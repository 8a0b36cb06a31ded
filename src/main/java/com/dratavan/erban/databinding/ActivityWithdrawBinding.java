/*
 * Holds typed references to the views of a withdraw screen whose root is a LinearLayout. The
 * static inflate overloads inflate that layout and pass the root to bind. bind looks up each
 * required child by id in a fixed order and builds the holder through the private constructor,
 * which only stores the references. If any lookup finds nothing, bind stops at that view and
 * throws with its resource name, so a returned binding never has a null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityWithdrawBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnWithdraw;

    @NonNull
    public final Button btnWithdrawUn;

    @NonNull
    public final LinearLayout llyZhifubaoUser;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout rlyBinder;

    @NonNull
    public final RelativeLayout rlyBinderSucceed;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDiamondNums;

    @NonNull
    public final TextView tvIncomeMoney;

    @NonNull
    public final TextView tvRealIncomeText;

    @NonNull
    public final TextView tvTaxMoney;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvUserZhifubao;

    @NonNull
    public final TextView tvUserZhifubaoName;

    @NonNull
    public final TextView tvWithdrawRule;

    @NonNull
    public final TextView tvWithdrawType;

    @NonNull
    public final ImageView zhifubaoIcon;

    @NonNull
    public final ImageView zhifubaoUnIcon;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdraw,
            @NonNull Button btnWithdrawUn, @NonNull LinearLayout llyZhifubaoUser,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout rlyBinder,
            @NonNull RelativeLayout rlyBinderSucceed, @NonNull TitleBar titleBar,
            @NonNull TextView tvDiamondNums, @NonNull TextView tvIncomeMoney,
            @NonNull TextView tvRealIncomeText, @NonNull TextView tvTaxMoney,
            @NonNull TextView tvTip, @NonNull TextView tvUserZhifubao,
            @NonNull TextView tvUserZhifubaoName, @NonNull TextView tvWithdrawRule,
            @NonNull TextView tvWithdrawType, @NonNull ImageView zhifubaoIcon,
            @NonNull ImageView zhifubaoUnIcon) {
        this.rootView = rootView;
        this.btnWithdraw = btnWithdraw;
        this.btnWithdrawUn = btnWithdrawUn;
        this.llyZhifubaoUser = llyZhifubaoUser;
        this.recyclerView = recyclerView;
        this.rlyBinder = rlyBinder;
        this.rlyBinderSucceed = rlyBinderSucceed;
        this.titleBar = titleBar;
        this.tvDiamondNums = tvDiamondNums;
        this.tvIncomeMoney = tvIncomeMoney;
        this.tvRealIncomeText = tvRealIncomeText;
        this.tvTaxMoney = tvTaxMoney;
        this.tvTip = tvTip;
        this.tvUserZhifubao = tvUserZhifubao;
        this.tvUserZhifubaoName = tvUserZhifubaoName;
        this.tvWithdrawRule = tvWithdrawRule;
        this.tvWithdrawType = tvWithdrawType;
        this.zhifubaoIcon = zhifubaoIcon;
        this.zhifubaoUnIcon = zhifubaoUnIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and its own layout
        // attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand afterwards, so the
        // parent is used here only for layout parameters. Passing attachToParent true requires a
        // non-null parent, or addView cannot be called.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup jump past the return while id still names the
        // view that was not found. For example, if btn_withdraw_un is absent, id holds that id and
        // the throw below reports it, even though btn_withdraw was already found.
        missingId: {
            // id is assigned before every lookup, so a break always carries the id of the view
            // that was just searched for.
            id = R.id.btn_withdraw;
            Button btnWithdraw = rootView.findViewById(R.id.btn_withdraw);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.btn_withdraw_un;
            Button btnWithdrawUn = rootView.findViewById(R.id.btn_withdraw_un);
            if (btnWithdrawUn == null) {
                break missingId;
            }

            id = R.id.lly_zhifubao_user;
            LinearLayout llyZhifubaoUser = rootView.findViewById(R.id.lly_zhifubao_user);
            if (llyZhifubaoUser == null) {
                break missingId;
            }

            // This id comes from the R class of com.xuanyi.accompany, not from this module's R.
            // The same constant is used both for the search and for the error report.
            id = com.xuanyi.accompany.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(com.xuanyi.accompany.R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rly_binder;
            FrameLayout rlyBinder = rootView.findViewById(R.id.rly_binder);
            if (rlyBinder == null) {
                break missingId;
            }

            id = R.id.rly_binder_succeed;
            RelativeLayout rlyBinderSucceed = rootView.findViewById(R.id.rly_binder_succeed);
            if (rlyBinderSucceed == null) {
                break missingId;
            }

            // findViewById returns through its generic type, so a view with this id that is not a
            // TitleBar fails here with a ClassCastException rather than at the null check.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_diamondNums;
            TextView tvDiamondNums = rootView.findViewById(R.id.tv_diamondNums);
            if (tvDiamondNums == null) {
                break missingId;
            }

            id = R.id.tv_income_money;
            TextView tvIncomeMoney = rootView.findViewById(R.id.tv_income_money);
            if (tvIncomeMoney == null) {
                break missingId;
            }

            id = R.id.tv_real_income_text;
            TextView tvRealIncomeText = rootView.findViewById(R.id.tv_real_income_text);
            if (tvRealIncomeText == null) {
                break missingId;
            }

            id = R.id.tv_tax_money;
            TextView tvTaxMoney = rootView.findViewById(R.id.tv_tax_money);
            if (tvTaxMoney == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_user_zhifubao;
            TextView tvUserZhifubao = rootView.findViewById(R.id.tv_user_zhifubao);
            if (tvUserZhifubao == null) {
                break missingId;
            }

            id = R.id.tv_user_zhifubao_name;
            TextView tvUserZhifubaoName = rootView.findViewById(R.id.tv_user_zhifubao_name);
            if (tvUserZhifubaoName == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_rule;
            TextView tvWithdrawRule = rootView.findViewById(R.id.tv_withdraw_rule);
            if (tvWithdrawRule == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_type;
            TextView tvWithdrawType = rootView.findViewById(R.id.tv_withdraw_type);
            if (tvWithdrawType == null) {
                break missingId;
            }

            // The field names zhifubaoIcon and zhifubaoUnIcon differ from their ids zhifubao and
            // zhifubao_un. Callers use the field names.
            id = R.id.zhifubao;
            ImageView zhifubaoIcon = rootView.findViewById(R.id.zhifubao);
            if (zhifubaoIcon == null) {
                break missingId;
            }

            id = R.id.zhifubao_un;
            ImageView zhifubaoUnIcon = rootView.findViewById(R.id.zhifubao_un);
            if (zhifubaoUnIcon == null) {
                break missingId;
            }

            // The root cast runs only after every child was found. If the layout's root is not a
            // LinearLayout, it throws ClassCastException at this point.
            return new ActivityWithdrawBinding((LinearLayout) rootView, btnWithdraw, btnWithdrawUn,
                    llyZhifubaoUser, recyclerView, rlyBinder, rlyBinderSucceed, titleBar,
                    tvDiamondNums, tvIncomeMoney, tvRealIncomeText, tvTaxMoney, tvTip,
                    tvUserZhifubao, tvUserZhifubaoName, tvWithdrawRule, tvWithdrawType,
                    zhifubaoIcon, zhifubaoUnIcon);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; the first missing view aborts the whole bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

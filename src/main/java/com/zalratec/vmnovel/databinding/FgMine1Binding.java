/*
 * Base type for the mine screen's binding. It keeps the sixteen views the subclass hands over,
 * from a divider and icons to the name text, the login panel and eight MineItemView rows, plus a
 * bindable MineViewModel. Every field is final and assigned once in the constructor in parameter
 * order, so the subclass must pass its views in exactly that order.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.*;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.ui.activity.main.mine.*;
import com.zalratec.vmnovel.utils.CircleView;

/** Base of the fg_mine_1 binding (MineFg1). */
public abstract class FgMine1Binding extends ViewDataBinding {
    public final View dividerTop;
    public final ImageView ivIcon;
    public final ImageView vipIcon;
    public final LinearLayout iconView;
    public final CircleView avatarView;
    public final RelativeLayout rlUserInfo;
    public final TextView nameText;
    public final LinearLayout loginPanel;
    public final MineItemView checkItem, feedbackItem, aboutItem, helpItem, rateItem, extraItemFirst, extraItemSecond, logoutItem;
    /**
     * Being bindable, this property has an id in BR that setVariable compares against; only the
     * subclass writes it.
     */
    @Bindable
    protected MineViewModel viewModel;

    protected FgMine1Binding(Object component, View root, int localFieldCount, View dividerTop, ImageView ivIcon,
            ImageView vipIcon, LinearLayout iconView, CircleView avatarView, RelativeLayout rlUserInfo, TextView nameText,
            LinearLayout loginPanel, MineItemView checkItem, MineItemView feedbackItem, MineItemView aboutItem,
            MineItemView helpItem, MineItemView rateItem, MineItemView extraItemFirst, MineItemView extraItemSecond,
            MineItemView logoutItem) {
        super(component, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.ivIcon = ivIcon;
        this.vipIcon = vipIcon;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.rlUserInfo = rlUserInfo;
        this.nameText = nameText;
        this.loginPanel = loginPanel;
        this.checkItem = checkItem;
        this.feedbackItem = feedbackItem;
        this.aboutItem = aboutItem;
        this.helpItem = helpItem;
        this.rateItem = rateItem;
        this.extraItemFirst = extraItemFirst;
        this.extraItemSecond = extraItemSecond;
        this.logoutItem = logoutItem;
    }

    /**
     * FgMine1BindingImpl implements this by storing the view model, marking it dirty and
     * requesting a rebind.
     */
    public abstract void setViewModel(MineViewModel viewModel);
}

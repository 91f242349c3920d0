/*
 * Declares typed fields for the views of the invite-code screen and for the HomePushViewModel they
 * bind to. The constructor fills each final view field once. Unlike the other bindings here, it
 * declares no bind or inflate helpers and no getter, so the view model can only be changed through
 * setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.*;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.ui.activity.main.push.HomePushViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/** Base of the fg_invite_code binding (PushFg). */
public abstract class InviteCodeBinding extends ViewDataBinding {
    public final ImageView ivCode;
    public final TextView ivMineCode;
    public final LinearLayout rootLayout;
    public final TitleView titleView;
    public final TextView tvCopy, tvInvite, tvShareUrl, tvVipDay;
    @Bindable
    protected HomePushViewModel viewModel;

    protected InviteCodeBinding(Object component, View root, int localFieldCount, ImageView ivCode, TextView ivMineCode,
            LinearLayout rootLayout, TitleView titleView, TextView tvCopy, TextView tvInvite, TextView tvShareUrl,
            TextView tvVipDay) {
        // localFieldCount is passed to ViewDataBinding as the number of observable fields the
        // binding tracks.
        super(component, root, localFieldCount);
        this.ivCode = ivCode;
        this.ivMineCode = ivMineCode;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.tvCopy = tvCopy;
        this.tvInvite = tvInvite;
        this.tvShareUrl = tvShareUrl;
        this.tvVipDay = tvVipDay;
    }

    /**
     * Abstract; the concrete binding stores the model and refreshes the bound views.
     */
    public abstract void setViewModel(HomePushViewModel viewModel);
}

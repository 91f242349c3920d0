/*
 * Binds a MineViewModel's commands and eight observable fields to the mine screen's views. Each
 * observable field has a local slot from 0 to 7 and its own dirty bit. onFieldChange sends a slot
 * to its handler, which sets that bit, while setViewModel sets 0x100 and invalidateAll sets 0x200.
 * executeBindings takes and clears the bits, re-reads only the values whose masks match, and moves
 * listeners to the fields it read through updateRegistration. It then pushes the values into the
 * views under the same masks, so a value is never applied without being read in the same pass.
 */
package com.zalratec.vmnovel.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Binds a MineViewModel to the "mine" screen. mDirtyFlags records what changed, so executeBindings
 * re-reads and re-applies only the affected expressions.
 */
public class FgMine1BindingImpl extends FgMine1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions. The values 25, 26 and 27 are their slots
        // in the bindings array, and they must match the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_userInfo, 25);
        sViewsWithIds.put(R.id.iv_icon, 26);
        sViewsWithIds.put(R.id.divider_top, 27);
    }
    
    /**
     * Bits 0x1 to 0x80 stand for the observable fields in local field ids 0 to 7, 0x100 for the
     * view model, and 0x200 for invalidate-all. The constructor's call to invalidateAll overwrites
     * this initial -1 with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views sit in the bindings array but not in sViewsWithIds, and unlike the base class
     * fields they are private; only executeBindings writes to them after the constructor.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final RelativeLayout userInfoLayout;
    @NonNull
    private final MineItemView menuItemFirst;
    @NonNull
    private final MineItemView menuItemSecond;
    @NonNull
    private final MineItemView menuItemThird;
    @NonNull
    private final MineItemView menuItemFourth;
    /**
     * avatarImage gets only a parameter click, from the 0x302 block.
     */
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final View dividerView;
    /**
     * valueText is bound in two apply blocks, the 0x300 block and the 0x301 block.
     */
    @NonNull
    private final TextView valueText;

    public FgMine1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, covering slots 0 to 27, which the private
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * fieldId 0 means the whole field changed. Any other id returns false, so it causes no rebind.
     * The seven handlers below follow the same rule, each with its own bit.
     */
    private boolean onVipStateChange(ObservableField<Boolean> ObservableFieldBoolean, int fieldId) {
        // 0x4 is matched by the 0x304 masks, so a VIP change re-reads vipState and swaps the
        // vipIcon drawable.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoggedInChange(ObservableField<Boolean> ObservableFieldBoolean, int fieldId) {
        // 0x10 falls only within the 0x310 masks, so loggedIn is re-read and the icon view and
        // login panel visibilities are applied again.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBalanceChange(ObservableField<String> ObservableFieldString, int fieldId) {
        // 0x40 reaches only the 0x340 masks, which re-read balance and apply it in the 0x340
        // block.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChange(ObservableField<String> ObservableFieldString, int fieldId) {
        // 0x2 is inside the 0x302 masks, which re-read name and re-bind the five clicks that carry
        // it as a parameter.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFooterChange(ObservableField<String> ObservableFieldString, int fieldId) {
        // 0x80 sits only in the 0x380 masks, so a footer change updates footerText alone.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChange(ObservableField<String> ObservableFieldString, int fieldId) {
        // 0x20 matches the 0x320 masks, which re-read subtitle and apply it in the 0x320 block.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUserInfoChange(ObservableField<UserInfoResp.UserInfo> ObservableFieldObject, int fieldId) {
        // 0x8 matches the 0x308 masks, so the user info is re-read and its pic is loaded into
        // avatarView.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChange(ObservableField<String> ObservableFieldString, int fieldId) {
        // 0x1 matches the 0x301 masks, so only valueText is refreshed from title.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the view model. Any other id returns false, so the caller can tell that
     * this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, the dirty bits alone decide whether work is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask tested in executeBindings includes 0x200, for example 0x300 and
                // 0x301. Setting only this bit therefore forces every expression to be read and
                // applied again.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of binding at once, and bits set before
        // that pass accumulate into it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration in executeBindings, for example
        // slot 1 for name. A new observable field needs a case here, a handler with its own bit
        // and a matching registration, or its casts and bits will not line up.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onNameChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onVipStateChange((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onUserInfoChange((ObservableField<UserInfoResp.UserInfo>) object, fieldId);
            case 4 :
                return onLoggedInChange((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onSubtitleChange((ObservableField<String>) object, fieldId);
            case 6 :
                return onBalanceChange((ObservableField<String>) object, fieldId);
            case 7 :
                return onFooterChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        // The reference is stored before the bit is set, so a pass triggered right after this sees
        // the new model.
        this.viewModel = ViewModel;
        // 0x100 marks every expression that reads the view model, which covers all of them,
        // because each mask includes it.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
                }
        // notifyPropertyChanged informs anyone observing this binding's viewModel property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Example: only the name field changes, so onNameChange leaves 0x2. Then 0x3ff & 0x2 is
        // non-zero, 0x300 & 0x2 is zero so the plain commands stay null, and 0x302 & 0x2 re-reads
        // name and its five parameter commands. Among the apply blocks only the 0x302 one runs,
        // re-binding the five clicks with the new name.
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so this pass works with one reference
        // throughout; a setViewModel call meanwhile sets 0x100 for the next pass.
        MineViewModel viewModel = this.viewModel;
        BindingCommand<View> menuItemFirstViewCommand;
        BindingCommand<Object> rateItemClickCommand;
        BindingCommand<Object> aboutItemClickCommand;
        BindingCommand<Object> userInfoClickCommand;
        BindingCommand<View> logoutItemViewCommand;
        BindingCommand<View> feedbackItemParamCommand;
        BindingCommand<View> helpItemParamCommand;
        BindingCommand<View> menuItemFourthParamCommand;
        BindingCommand<View> avatarImageParamCommand;
        BindingCommand<View> logoutItemParamCommand;
        String balance;
        BindingCommand<Object> extraItemFirstClickCommand;
        BindingCommand<View> menuItemFourthViewCommand;
        String title;
        BindingCommand<View> menuItemSecondViewCommand;
        String footer;
        BindingCommand<Object> checkItemClickCommand;
        BindingCommand<View> userInfoLayoutViewCommand;
        int loginPanelVisibility;
        BindingCommand<View> vipViewCommand;
        int iconViewVisibility;
        BindingCommand<Object> menuItemThirdClickCommand;
        Drawable vipDrawable;
        BindingCommand<Object> menuItemFirstClickCommand;
        BindingCommand<View> feedbackItemViewCommand;
        BindingCommand<Object> dividerClickCommand;
        String pic;
        BindingCommand<Object> menuItemSecondClickCommand;
        BindingCommand<View> helpItemViewCommand;
        BindingCommand<Object> extraItemSecondClickCommand;
        String name;
        String subtitle;
        // Only expressions whose dirty bits are set are read again.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // The commands depend only on the view model itself. They are fetched again only when
            // the view model is replaced (0x100) or everything is invalidated (0x200).
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                // Eighteen commands are fetched together here. The five that take name as a
                // parameter are fetched in the 0x302 block instead, so a name change alone
                // re-reads them without touching these.
                menuItemFirstViewCommand = viewModel.getMenuItemFirstViewCommand();
                userInfoClickCommand = viewModel.getUserInfoClickCommand();
                extraItemSecondClickCommand = viewModel.getExtraItemSecondClickCommand();
                extraItemFirstClickCommand = viewModel.getExtraItemFirstClickCommand();
                menuItemSecondViewCommand = viewModel.getMenuItemSecondViewCommand();
                feedbackItemViewCommand = viewModel.getFeedbackItemViewCommand();
                dividerClickCommand = viewModel.getDividerClickCommand();
                userInfoLayoutViewCommand = viewModel.getUserInfoLayoutViewCommand();
                vipViewCommand = viewModel.getVipViewCommand();
                menuItemThirdClickCommand = viewModel.getMenuItemThirdClickCommand();
                helpItemViewCommand = viewModel.getHelpItemViewCommand();
                logoutItemViewCommand = viewModel.getLogoutItemViewCommand();
                rateItemClickCommand = viewModel.getRateItemClickCommand();
                menuItemSecondClickCommand = viewModel.getMenuItemSecondClickCommand();
                aboutItemClickCommand = viewModel.getAboutItemClickCommand();
                menuItemFirstClickCommand = viewModel.getMenuItemFirstClickCommand();
                menuItemFourthViewCommand = viewModel.getMenuItemFourthViewCommand();
                checkItemClickCommand = viewModel.getCheckItemClickCommand();
            } else {
                // These nulls reach the views only when the view model is null, because when
                // neither 0x100 nor 0x200 is set the 0x300 apply block is skipped.
                menuItemFirstViewCommand = null;
                userInfoClickCommand = null;
                extraItemSecondClickCommand = null;
                extraItemFirstClickCommand = null;
                menuItemSecondViewCommand = null;
                feedbackItemViewCommand = null;
                dividerClickCommand = null;
                userInfoLayoutViewCommand = null;
                vipViewCommand = null;
                menuItemThirdClickCommand = null;
                helpItemViewCommand = null;
                logoutItemViewCommand = null;
                rateItemClickCommand = null;
                menuItemSecondClickCommand = null;
                aboutItemClickCommand = null;
                menuItemFirstClickCommand = null;
                menuItemFourthViewCommand = null;
                checkItemClickCommand = null;
            }
            // This branch is also taken when only the name field changes (0x2), because the click
            // commands applied below carry name as their parameter.
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<String> nameField;
                if (viewModel != null) {
                    feedbackItemParamCommand = viewModel.getFeedbackItemParamCommand();
                    helpItemParamCommand = viewModel.getHelpItemParamCommand();
                    menuItemFourthParamCommand = viewModel.getMenuItemFourthParamCommand();
                    avatarImageParamCommand = viewModel.getAvatarImageParamCommand();
                    nameField = viewModel.getName();
                    logoutItemParamCommand = viewModel.getLogoutItemParamCommand();
                } else {
                    // With no view model, name and all five parameter commands end up null, so
                    // those five clicks are bound to nothing.
                    nameField = null;
                    feedbackItemParamCommand = null;
                    helpItemParamCommand = null;
                    menuItemFourthParamCommand = null;
                    avatarImageParamCommand = null;
                    logoutItemParamCommand = null;
                }
                // This listens on the name field in slot 1. Passing null drops the listener
                // previously held in that slot.
                updateRegistration(1, nameField);
                name = nameField != null ? nameField.get() : null;
            } else {
                // This branch feeds no view, because the 0x302 apply block uses the same mask and
                // is skipped as well.
                name = null;
                feedbackItemParamCommand = null;
                helpItemParamCommand = null;
                menuItemFourthParamCommand = null;
                avatarImageParamCommand = null;
                logoutItemParamCommand = null;
            }
            // Title is re-read for 0x1, 0x100 or 0x200; with no view model the slot 0 registration
            // is cleared and title becomes null.
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                // Title stays null here but is never applied, since the 0x301 apply block is
                // skipped too.
                title = null;
            }
            // vipDirtyFlags is non-zero when vipState changed, the view model was replaced or
            // everything was invalidated.
            long vipDirtyFlags = dirtyFlags & 0x304L;
            if (vipDirtyFlags != 0L) {
                ObservableField<Boolean> vipStateField;
                if (viewModel != null) {
                    vipStateField = viewModel.getVipState();
                } else {
                    vipStateField = null;
                }
                updateRegistration(2, vipStateField);
                // safeUnbox turns a missing field or a null value into false, so the non-VIP icon
                // is shown.
                boolean vip = ViewDataBinding.safeUnbox(vipStateField != null ? vipStateField.get() : null);
                if (vipDirtyFlags != 0L) {
                    // 0x8000 and 0x4000 record which branch was taken. No mask tested later in
                    // this method includes them.
                    dirtyFlags |= vip ? 32768L : 16384L;
                }
                Context context;
                int drawableId;
                // Example: vipState holding true gives vip = true and ic_mine_vip1, while a false
                // value, a null value or a missing field gives ic_mine_vip.
                if (vip) {
                    context = vipIcon.getContext();
                    drawableId = R.drawable.ic_mine_vip1;
                } else {
                    context = vipIcon.getContext();
                    drawableId = R.drawable.ic_mine_vip;
                }
                // The drawable is resolved against vipIcon's own context.
                vipDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                // vipDrawable stays null only when 0x304 is clear, and then the drawable block
                // below does not run.
                vipDrawable = null;
            }
            // 0x308 is set by a user info change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField<UserInfoResp.UserInfo> userInfoField;
                if (viewModel != null) {
                    userInfoField = viewModel.getUserInfo();
                } else {
                    userInfoField = null;
                }
                // Slot 3 watches the user info field itself, so only replacing its whole value
                // triggers 0x8; the pic read from it is not observed on its own.
                updateRegistration(3, userInfoField);
                UserInfoResp.UserInfo userInfo;
                if (userInfoField != null) {
                    userInfo = userInfoField.get();
                } else {
                    userInfo = null;
                }
                // A null field and a null value both end in a null pic, which is the only part of
                // the user info this binding uses.
                if (userInfo != null) {
                    pic = userInfo.getPic();
                } else {
                    pic = null;
                }
            } else {
                pic = null;
            }
            long loggedInDirtyFlags = dirtyFlags & 0x310L;
            // loggedInDirtyFlags is non-zero for 0x10, 0x100 or 0x200.
            if (loggedInDirtyFlags != 0L) {
                ObservableField<Boolean> loggedInField;
                if (viewModel != null) {
                    loggedInField = viewModel.getLoggedIn();
                } else {
                    loggedInField = null;
                }
                updateRegistration(4, loggedInField);
                // A missing field or a null value counts as logged out.
                boolean loggedIn = ViewDataBinding.safeUnbox(loggedInField != null ? loggedInField.get() : null);
                if (loggedInDirtyFlags != 0L) {
                    long flagsWithVisibility;
                    long otherVisibilityFlag;
                    if (loggedIn) {
                        flagsWithVisibility = dirtyFlags | 0x800L;
                        otherVisibilityFlag = 8192L;
                    } else {
                        flagsWithVisibility = dirtyFlags | 0x400L;
                        otherVisibilityFlag = 4096L;
                    }
                    // Bits 0x400 to 0x2000 record the chosen branch. No later mask in this method
                    // reads them.
                    dirtyFlags = flagsWithVisibility | otherVisibilityFlag;
                }
                // The icon and the login panel are shown exclusively: 0 is View.VISIBLE and 8 is
                // View.GONE. When logged in, the icon is 0 and the panel is 8. When logged out,
                // the icon is 8 and the panel is 0.
                loginPanelVisibility = 8;
                iconViewVisibility = loggedIn ? 0 : 8;
                if (!loggedIn) {
                    loginPanelVisibility = 0;
                }
            } else {
                // These defaults are never applied, because the 0x310 block below is skipped
                // whenever this branch runs.
                loginPanelVisibility = 0;
                iconViewVisibility = 0;
            }
            // Subtitle is registered on slot 5, which closes the loop with onSubtitleChange
            // setting 0x20 on later changes.
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getSubtitle();
                } else {
                    subtitleField = null;
                }
                updateRegistration(5, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // Balance is re-read for 0x40, 0x100 or 0x200 and registered on slot 6, so later
            // balance changes come back through onBalanceChange.
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField<String> balanceField;
                if (viewModel != null) {
                    balanceField = viewModel.getBalance();
                } else {
                    balanceField = null;
                }
                updateRegistration(6, balanceField);
                if (balanceField != null) {
                    balance = balanceField.get();
                } else {
                    balance = null;
                }
            } else {
                balance = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableField<String> footerField;
                if (viewModel != null) {
                    footerField = viewModel.getFooter();
                } else {
                    footerField = null;
                }
                // Slot 7 follows the footer field; with no view model footer is null and is still
                // applied whenever 0x380 matches.
                updateRegistration(7, footerField);
                if (footerField != null) {
                    footer = footerField.get();
                } else {
                    footer = null;
                }
            } else {
                footer = null;
            }
        } else {
            // No bit in 0x3ff is set here, so every apply block below is skipped and these
            // defaults never reach a view.
            checkItemClickCommand = null;
            menuItemFirstViewCommand = null;
            userInfoLayoutViewCommand = null;
            menuItemSecondViewCommand = null;
            menuItemFirstClickCommand = null;
            menuItemSecondClickCommand = null;
            dividerClickCommand = null;
            vipViewCommand = null;
            menuItemFourthViewCommand = null;
            userInfoClickCommand = null;
            menuItemThirdClickCommand = null;
            balance = null;
            pic = null;
            title = null;
            footer = null;
            subtitle = null;
            name = null;
            loginPanelVisibility = 0;
            iconViewVisibility = 0;
            vipDrawable = null;
            extraItemSecondClickCommand = null;
            extraItemFirstClickCommand = null;
            rateItemClickCommand = null;
            helpItemViewCommand = null;
            aboutItemClickCommand = null;
            feedbackItemViewCommand = null;
            logoutItemViewCommand = null;
            feedbackItemParamCommand = null;
            helpItemParamCommand = null;
            menuItemFourthParamCommand = null;
            avatarImageParamCommand = null;
            logoutItemParamCommand = null;
        }
        // A null command is passed on when there is no view model, so the view is bound to
        // nothing.
        if ((dirtyFlags & 0x300L) != 0L) {
            // The click commands in this block take no parameter, unlike the ones in the 0x302
            // block, and several views get both a view command and a click command here.
            ViewBindingAdapter.bindViewCommand(this.vipIcon, vipViewCommand);
            ViewBindingAdapter.onClickCommand(this.vipIcon, userInfoClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.userInfoLayout, userInfoLayoutViewCommand);
            ViewBindingAdapter.onClickCommand(this.userInfoLayout, userInfoClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.menuItemFirst, menuItemFirstViewCommand);
            ViewBindingAdapter.onClickCommand(this.menuItemFirst, menuItemFirstClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.menuItemSecond, menuItemSecondViewCommand);
            ViewBindingAdapter.onClickCommand(this.menuItemSecond, menuItemSecondClickCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.menuItemThird, menuItemThirdClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.menuItemFourth, menuItemFourthViewCommand);
            ViewBindingAdapter.onClickCommand(this.dividerView, dividerClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.valueText, vipViewCommand);
            ViewBindingAdapter.onClickCommand(this.checkItem, checkItemClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.feedbackItem, feedbackItemViewCommand);
            ViewBindingAdapter.onClickCommand(this.aboutItem, aboutItemClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.helpItem, helpItemViewCommand);
            ViewBindingAdapter.onClickCommand(this.rateItem, rateItemClickCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.extraItemFirst, extraItemFirstClickCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.extraItemSecond, extraItemSecondClickCommand, false, null);
            ViewBindingAdapter.bindViewCommand(this.logoutItem, logoutItemViewCommand);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // This applies the drawable chosen above whenever vipState, the view model or
            // everything changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipDrawable);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // Both visibilities come from the same loggedIn value in the same pass, so the icon
            // view and the login panel are never both visible after it.
            this.iconView.setVisibility(iconViewVisibility);
            this.loginPanel.setVisibility(loginPanelVisibility);
        }
        // These clicks pass name as the command parameter. They are re-bound whenever name
        // changes, so a tap delivers the current value.
        if ((dirtyFlags & 0x302L) != 0L) {
            // Example: a replaced view model sets 0x100, which matches both 0x300 and 0x302, so
            // feedbackItem, helpItem, logoutItem and menuItemFourth get their view commands in the
            // earlier block and their parameter clicks here in the same pass.
            ViewBindingAdapter.onClickCommand(this.menuItemFourth, menuItemFourthParamCommand, false, name);
            ViewBindingAdapter.onClickCommand(this.avatarImage, avatarImageParamCommand, false, name);
            ViewBindingAdapter.onClickCommand(this.feedbackItem, feedbackItemParamCommand, false, name);
            ViewBindingAdapter.onClickCommand(this.helpItem, helpItemParamCommand, false, name);
            ViewBindingAdapter.onClickCommand(this.logoutItem, logoutItemParamCommand, false, name);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // footerText takes footer as it is, and a null footer is passed to
            // TextViewBindingAdapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // valueText's text changes only with title, the view model or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, title);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // This runs when the user info field or the view model changes. A null pic, from
            // missing info, is passed on unchanged.
            ImageBindingAdapter.loadImage(this.avatarView, pic, 0);
        }
        // Only the 0x340 mask leads here, so this text view changes when balance, the view model
        // or everything changes.
        if ((dirtyFlags & 0x340L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, balance);
        }
    }

    private FgMine1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, which are local field ids 0 to 7. Each bindings
        // index must match the view's position in the layout and the ids in sViewsWithIds.
        super(bindingComponent, root, 8, (View) bindings[27], (ImageView) bindings[26], (ImageView) bindings[8], (LinearLayout) bindings[4],
                (CircleView) bindings[1], (RelativeLayout) bindings[25], (TextView) bindings[11], (LinearLayout) bindings[2],
                (MineItemView) bindings[20], (MineItemView) bindings[21], (MineItemView) bindings[18], (MineItemView) bindings[22],
                (MineItemView) bindings[14], (MineItemView) bindings[16], (MineItemView) bindings[23], (MineItemView) bindings[19]);
        // mapBindings used the layout's view tags to locate these views. Clearing the tags
        // afterwards leaves them free for other uses.
        vipIcon.setTag(null);
        iconView.setTag(null);
        // Slot 0 holds the ScrollView root, taken from the bindings array rather than from the
        // root parameter.
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        userInfoLayout = (RelativeLayout) bindings[10];
        userInfoLayout.setTag(null);
        menuItemFirst = (MineItemView) bindings[12];
        menuItemFirst.setTag(null);
        menuItemSecond = (MineItemView) bindings[13];
        menuItemSecond.setTag(null);
        menuItemThird = (MineItemView) bindings[15];
        menuItemThird.setTag(null);
        menuItemFourth = (MineItemView) bindings[17];
        menuItemFourth.setTag(null);
        avatarImage = (ImageView) bindings[24];
        avatarImage.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        footerText = (TextView) bindings[5];
        footerText.setTag(null);
        subtitleText = (TextView) bindings[6];
        subtitleText.setTag(null);
        dividerView = (View) bindings[7];
        dividerView.setTag(null);
        valueText = (TextView) bindings[9];
        valueText.setTag(null);
        // The base class fields were set by the super call above, so their tags can be cleared
        // here as well.
        avatarView.setTag(null);
        nameText.setTag(null);
        loginPanel.setTag(null);
        checkItem.setTag(null);
        feedbackItem.setTag(null);
        aboutItem.setTag(null);
        helpItem.setTag(null);
        rateItem.setTag(null);
        extraItemFirst.setTag(null);
        extraItemSecond.setTag(null);
        logoutItem.setTag(null);
        // This ties the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // This sets 0x200 and schedules the first full bind.
        invalidateAll();
    }
}

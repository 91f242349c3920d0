/*
 * Copies values from a MineViewModel's observable fields into the fg_mine_3 views and wires its
 * click and view commands onto them. The constructor captures the views from the array that
 * mapBindings returns and ends with invalidateAll. setViewModel and the onChange handlers only set
 * bits in mDirtyFlags and request a rebind, and the real work happens later in executeBindings.
 * That method snapshots and clears the flags, recomputes only the values whose masks are hit, and
 * re-registers listeners on whatever observable fields the view model currently returns. It then
 * applies each value under the same mask it was computed with. mDirtyFlags is shared between
 * callers and the rebind pass and is only touched while holding the instance lock.
 */
package com.zalratec.vmnovel.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;

/**
 * Binds the mine screen layout to a MineViewModel. Each of the view model's eleven observable
 * fields owns one dirty bit, from 0x1 for coin count through 0x400 for VIP text. 0x800 marks a new
 * view model and 0x1000 a full rebind, so every apply mask in executeBindings also includes
 * 0x1800.
 */
public class FgMine3BindingImpl extends FgMine3Binding{
    /**
     * There are no included layouts, so mapBindings receives null and resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slot indices for views that carry no binding tag. The static block adds its
     * only entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This view is found by its id rather than by a binding tag. It fills slot 30, the last of
        // the 31 slots that mapBindings fills, and is passed to the base class as bindings[30].
        sViewsWithIds.put(R.id.rl_userInfo, 30);
    }

    // bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Shows the view model's user name, applied under mask 0x1802.
     */
    @NonNull
    private final TextView titleText;
    /**
     * Receives the user info view command and the avatar click. The same avatar click is also
     * bound to avatarImage, so both views run one command.
     */
    @NonNull
    private final RelativeLayout userInfoLayout;
    @NonNull
    private final MineItemView itemAbout;
    /**
     * Its click runs the image command, with the current phone text as the extra argument.
     */
    @NonNull
    private final ImageView avatarImage2;
    @NonNull
    private final MineItemView itemDownload;
    /**
     * A TextView, unlike the MineItemView rows around it. It shares the history click command with
     * itemDownload.
     */
    @NonNull
    private final TextView itemHistory;
    @NonNull
    private final MineItemView itemFeedback;
    @NonNull
    private final MineItemView itemMessage;
    @NonNull
    private final MineItemView itemSettings;
    /**
     * Shows the view model's level text, applied under mask 0x1810.
     */
    @NonNull
    private final TextView levelText;
    @NonNull
    private final TextView balanceText;
    /**
     * Shows the nick name, the same value written to vipText, under mask 0x1880.
     */
    @NonNull
    private final TextView idText;
    /**
     * Shows the value of getVipText, applied under mask 0x1c00.
     */
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView vipText;
    /**
     * Gets the header click command, the same one bound to headerLayout.
     */
    @NonNull
    private final View divider;
    /**
     * Its visibility is set from the coin count value under mask 0x1801.
     */
    @NonNull
    private final ImageView vipIcon;
    /**
     * Receives the avatar view command, the same one bound to avatarImage.
     */
    @NonNull
    private final RelativeLayout bottomLayout;

    /**
     * The data binding library calls this with the inflated root. mapBindings walks the view tree
     * once and returns the views it captured, indexed by slot.
     */
    public FgMine3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 must stay equal to the number of slots read from the bindings array, indices 0
        // through 30. A larger index would throw when the array is read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, sViewsWithIds));
    }
    /**
     * Views passed to the base class are then reached through its fields. The rest are read from
     * the same array into this class's private fields.
     */
    private FgMine3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable fields the base class tracks listeners for, matching the
        // local ids 0 to 10 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalratec.vmnovel.utils.CircleView) bindings[1]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[25]
            , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[26]
            , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[24]
            , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[28]
            , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[22]
            , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[21]
            , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[27]
            );
        // mapBindings located these views by their layout tags, and the tags are cleared once each
        // view has been captured.
        this.avatarImage.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 0 holds the root, cast to RelativeLayout. A root of another type would fail this
        // cast.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.userInfoLayout = (android.widget.RelativeLayout) bindings[11];
        this.userInfoLayout.setTag(null);
        this.vipIcon = (android.widget.ImageView) bindings[13];
        this.vipIcon.setTag(null);
        this.itemMessage = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[14];
        this.itemMessage.setTag(null);
        this.itemSettings = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[15];
        this.itemSettings.setTag(null);
        this.levelText = (android.widget.TextView) bindings[16];
        this.levelText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[17];
        this.balanceText.setTag(null);
        this.itemHistory = (android.widget.TextView) bindings[18];
        this.itemHistory.setTag(null);
        this.itemDownload = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[19];
        this.itemDownload.setTag(null);
        this.itemFeedback = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[20];
        this.itemFeedback.setTag(null);
        this.itemAbout = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[23];
        this.itemAbout.setTag(null);
        this.avatarImage2 = (android.widget.ImageView) bindings[29];
        this.avatarImage2.setTag(null);
        this.idText = (android.widget.TextView) bindings[3];
        this.idText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[5];
        this.phoneText.setTag(null);
        this.vipText = (android.widget.TextView) bindings[6];
        this.vipText.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[8];
        this.bottomLayout.setTag(null);
        // profileLayout is the one public view whose tag is not cleared, because it was found by
        // id rather than by tag.
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.menuLayout.setTag(null);
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        this.itemThird.setTag(null);
        this.itemFourth.setTag(null);
        this.itemFifth.setTag(null);
        this.itemSixth.setTag(null);
        this.itemSeventh.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass; without it nothing would be bound until some field changed.
        invalidateAll();
    }

    /**
     * Requests a pass that recomputes and reapplies every binding. This includes the first pass,
     * scheduled from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single 0x1000 bit is part of every mask in
                // executeBindings, so it alone forces every view to be rebound and makes any other
                // pending bits redundant.
                mDirtyFlags = 0x1000L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the flags start with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Zero only after executeBindings has cleared the flags and no change has arrived since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 2 is the view model. Any other id is refused with false so the caller
            // knows it does not apply to this layout, and a value of another type would fail the
            // cast.
            if (BR.viewModel == variableId) {
                        setViewModel((com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts null. executeBindings then falls back to null texts and commands, false flags and a
     * zero coin count.
     */
    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel ViewModel) {
        // The field is stored before the bit is set and the rebind requested, so the next pass
        // reads this view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits from field changes that have not been applied yet. 0x800 alone makes
            // every mask in executeBindings match, so all values are recomputed from the new
            // model.
            mDirtyFlags |= 0x800L;
        }
        // Id 2 matches the id accepted by setVariable, so observers of this binding see the
        // change.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass. The views keep showing the old model's values until
        // executeBindings runs.
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered by updateRegistration reports a
     * change. Returning true makes it request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Cases 0 to 10
        // must stay in step with those slots and with the dirty bit each handler sets.
        switch (localFieldId) {
            case 0 :
                // Each cast matches the field type that executeBindings registers in that slot,
                // since a slot only ever holds what was registered there.
                return onChangeCoinCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVipFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLevelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserInfo((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo>) object, fieldId);
            case 6 :
                return onChangeLoginFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBalanceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Only slots 0 to 10 are registered, so any other id is ignored and no rebind is
        // requested.
        return false;
    }
    private boolean onChangeCoinCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCoinCount, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is replaced. Other ids are
        // ignored and do not mark the binding dirty, and returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the user name block and the titleText apply step.
     */
    private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the phone text block, which also refetches six click commands and rebinds
     * them with the new text as their argument.
     */
    private boolean onChangePhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes executeBindings reread the VIP flag and reload the drawable on avatarImage.
     */
    private boolean onChangeVipFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVipFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes levelText only.
     */
    private boolean onChangeLevelText(androidx.databinding.ObservableField<java.lang.String> ViewModelLevelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes executeBindings reread the user info and reload the avatar picture into
     * avatarView.
     */
    private boolean onChangeUserInfo(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes header and menu visibility together, so the two never fall out of step.
     */
    private boolean onChangeLoginFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoginFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites both idText and vipText with the nick name.
     */
    private boolean onChangeNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates nameText with the id text.
     */
    private boolean onChangeIdText(androidx.databinding.ObservableField<java.lang.String> ViewModelIdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 updates balanceText.
     */
    private boolean onChangeBalanceText(androidx.databinding.ObservableField<java.lang.String> ViewModelBalanceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates phoneText with the VIP text. It is the highest per-field bit, just below
     * the 0x800 view model bit.
     */
    private boolean onChangeVipText(androidx.databinding.ObservableField<java.lang.String> ViewModelVipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed in a first phase and applied in a second, so each view is written at
     * most once per pass. Example: after onChangeLevelText alone, dirtyFlags is 0x10. Only the
     * 0x1810 block fetches a value and only levelText is set, while every other local keeps a
     * default that is never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses the same view model even if setViewModel runs
        // meanwhile.
        MineViewModel viewModel = this.viewModel;
        // Declared without values. Every branch below assigns each local before the apply steps,
        // as Java's definite assignment requires.
        BindingCommand<View> viewModelMessageViewCommand;
        Drawable viewModelVipDrawable;
        int headerVisibility;
        int menuVisibility;
        BindingCommand<Object> viewModelAvatarClick;
        BindingCommand<View> viewModelSettingsViewCommand;
        BindingCommand<View> viewModelItemSecondClick;
        BindingCommand<View> viewModelItemFourthClick;
        BindingCommand<View> viewModelSettingsClick;
        BindingCommand<View> viewModelImageClick;
        String viewModelIdText;
        String viewModelPic;
        BindingCommand<View> viewModelFeedbackViewCommand;
        BindingCommand<Object> viewModelHeaderClick;
        String viewModelBalanceText;
        BindingCommand<View> viewModelAvatarViewCommand;
        BindingCommand<Object> viewModelAboutClick;
        int viewModelCoinCount;
        BindingCommand<Object> viewModelFeedbackClick;
        BindingCommand<Object> viewModelMessageClick;
        BindingCommand<Object> viewModelItemSixthClick;
        BindingCommand<Object> viewModelItemSeventhClick;
        String viewModelVipText;
        BindingCommand<View> viewModelUserInfoViewCommand;
        String viewModelLevelText;
        BindingCommand<Object> viewModelItemFirstClick;
        String viewModelUserName;
        BindingCommand<Object> viewModelItemFifthClick;
        BindingCommand<View> viewModelItemFourthViewCommand;
        BindingCommand<Object> viewModelItemThirdClick;
        String viewModelPhoneText;
        BindingCommand<View> viewModelHistoryClick;
        String viewModelNickName;

        // 0x1fff covers all thirteen bits. When none is set, every value below keeps its default
        // and no apply block runs.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Click and view commands are not observable, so they are fetched only when the view
            // model is replaced or on a full rebind. A getter that starts returning a new command
            // is not picked up until then, and with a null view model all of them are null.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                // Example: setViewModel sets 0x800, so 0x800 & 0x1800 is nonzero and all sixteen
                // commands are fetched here from the new model.
                viewModelMessageViewCommand = viewModel.getMessageViewCommand();
                viewModelAvatarClick = viewModel.getAvatarClick();
                viewModelItemSeventhClick = viewModel.getItemSeventhClick();
                viewModelFeedbackViewCommand = viewModel.getFeedbackViewCommand();
                viewModelHeaderClick = viewModel.getHeaderClick();
                viewModelUserInfoViewCommand = viewModel.getUserInfoViewCommand();
                viewModelAvatarViewCommand = viewModel.getAvatarViewCommand();
                viewModelAboutClick = viewModel.getAboutClick();
                viewModelItemFourthViewCommand = viewModel.getItemFourthViewCommand();
                viewModelItemSixthClick = viewModel.getItemSixthClick();
                viewModelFeedbackClick = viewModel.getFeedbackClick();
                viewModelItemThirdClick = viewModel.getItemThirdClick();
                viewModelItemFifthClick = viewModel.getItemFifthClick();
                viewModelMessageClick = viewModel.getMessageClick();
                viewModelSettingsViewCommand = viewModel.getSettingsViewCommand();
                viewModelItemFirstClick = viewModel.getItemFirstClick();
            } else {
                // Reached when the flags lack 0x1800 or the view model is null. In the first case
                // the nulls are never applied; in the second they are passed to the adapters under
                // 0x1800.
                viewModelMessageViewCommand = null;
                viewModelAvatarClick = null;
                viewModelItemSeventhClick = null;
                viewModelFeedbackViewCommand = null;
                viewModelHeaderClick = null;
                viewModelUserInfoViewCommand = null;
                viewModelAvatarViewCommand = null;
                viewModelAboutClick = null;
                viewModelItemFourthViewCommand = null;
                viewModelItemSixthClick = null;
                viewModelFeedbackClick = null;
                viewModelItemThirdClick = null;
                viewModelItemFifthClick = null;
                viewModelMessageClick = null;
                viewModelSettingsViewCommand = null;
                viewModelItemFirstClick = null;
            }
            // Defaults set in the else branches below are never written to a view, because each
            // value is applied only under the same mask that computed it.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<Integer> coinCountField;
                if (viewModel != null) {
                    coinCountField = viewModel.getCoinCount();
                } else {
                    coinCountField = null;
                }
                // Slot 0 listens to the current field so that its changes set bit 0x1; a null
                // field leaves the slot without a listener.
                updateRegistration(0, coinCountField);
                // safeUnbox turns a null Integer into 0.
                viewModelCoinCount = ViewDataBinding.safeUnbox(coinCountField != null ? coinCountField.get() : null);
            } else {
                viewModelCoinCount = 0;
            }
            // These commands are fetched together with the phone text because they are bound with
            // it as the extra argument of onClickCommand. A phone text change therefore rebinds
            // them too.
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> phoneTextField;
                if (viewModel != null) {
                    viewModelItemSecondClick = viewModel.getItemSecondClick();
                    viewModelItemFourthClick = viewModel.getItemFourthClick();
                    viewModelSettingsClick = viewModel.getSettingsClick();
                    viewModelImageClick = viewModel.getImageClick();
                    // Fetched in the same branch as the six commands, so all seven values come
                    // from the one view model snapshot.
                    phoneTextField = viewModel.getPhoneText();
                    viewModelHistoryClick = viewModel.getHistoryClick();
                } else {
                    phoneTextField = null;
                    viewModelItemSecondClick = null;
                    viewModelItemFourthClick = null;
                    viewModelSettingsClick = null;
                    viewModelImageClick = null;
                    viewModelHistoryClick = null;
                }
                // Slot 2 must match case 2 of onFieldChange, whose handler sets 0x4, the bit this
                // block tests.
                updateRegistration(2, phoneTextField);
                if (phoneTextField != null) {
                    viewModelPhoneText = phoneTextField.get();
                } else {
                    viewModelPhoneText = null;
                }
            } else {
                viewModelPhoneText = null;
                viewModelItemSecondClick = null;
                viewModelItemFourthClick = null;
                viewModelSettingsClick = null;
                viewModelImageClick = null;
                viewModelHistoryClick = null;
            }
            // The user name follows the same sequence in slot 1 with bit 0x2: fetch the field,
            // register it, read its value.
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> userNameField;
                if (viewModel != null) {
                    userNameField = viewModel.getUserName();
                } else {
                    userNameField = null;
                }
                updateRegistration(1, userNameField);
                if (userNameField != null) {
                    viewModelUserName = userNameField.get();
                } else {
                    viewModelUserName = null;
                }
            } else {
                viewModelUserName = null;
            }
            // Example: with the VIP flag true and dirtyFlags 0x8, the extra bit below turns the
            // local copy into 0x4008.
            long vipFlagDirty = dirtyFlags & 0x1808L;
            if (vipFlagDirty != 0) {
                ObservableField<Boolean> vipFlagField;
                if (viewModel != null) {
                    vipFlagField = viewModel.getVipFlag();
                } else {
                    vipFlagField = null;
                }
                updateRegistration(3, vipFlagField);
                // A null flag unboxes to false and selects the non-VIP drawable.
                boolean viewModelVipFlag = ViewDataBinding.safeUnbox(vipFlagField != null ? vipFlagField.get() : null);
                if (vipFlagDirty != 0) {
                    // 16384 and 8192 lie above 0x1fff and are set only in the local copy. None of
                    // the masks tested below includes them, so they do not change which views are
                    // updated.
                    dirtyFlags |= viewModelVipFlag ? 16384L : 8192L;
                }
                Context context;
                int vipDrawableRes;
                if (viewModelVipFlag) {
                    // The drawable is resolved through the context of the view it is later set on.
                    context = this.avatarImage.getContext();
                    vipDrawableRes = R.drawable.ic_mine_vip3_1;
                } else {
                    context = this.avatarImage.getContext();
                    vipDrawableRes = R.drawable.ic_mine_vip3;
                }
                // AppCompatResources also inflates vector drawables on older API levels.
                viewModelVipDrawable = AppCompatResources.getDrawable(context, vipDrawableRes);
            } else {
                viewModelVipDrawable = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<String> levelTextField;
                if (viewModel != null) {
                    levelTextField = viewModel.getLevelText();
                } else {
                    levelTextField = null;
                }
                updateRegistration(4, levelTextField);
                if (levelTextField != null) {
                    viewModelLevelText = levelTextField.get();
                } else {
                    viewModelLevelText = null;
                }
            } else {
                viewModelLevelText = null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<UserInfoResp.UserInfo> userInfoField;
                if (viewModel != null) {
                    userInfoField = viewModel.getUserInfo();
                } else {
                    userInfoField = null;
                }
                updateRegistration(5, userInfoField);
                UserInfoResp.UserInfo viewModelUserInfo;
                if (userInfoField != null) {
                    viewModelUserInfo = userInfoField.get();
                } else {
                    viewModelUserInfo = null;
                }
                // Pic stays null when either the field or its user info is null, and that null is
                // then passed to setImageUrl.
                if (viewModelUserInfo != null) {
                    viewModelPic = viewModelUserInfo.getPic();
                } else {
                    viewModelPic = null;
                }
            } else {
                viewModelPic = null;
            }
            // Example: login flag true with dirtyFlags 0x40 gives 0x40 | 0x10000 | 262144, which
            // is 0x50040 in the local copy.
            long loginFlagDirty = dirtyFlags & 0x1840L;
            if (loginFlagDirty != 0) {
                ObservableField<Boolean> loginFlagField;
                if (viewModel != null) {
                    loginFlagField = viewModel.getLoginFlag();
                } else {
                    loginFlagField = null;
                }
                // Slot 6 pairs with onChangeLoginFlag and bit 0x40, the bit in the 0x1840 mask
                // used for both visibilities.
                updateRegistration(6, loginFlagField);
                boolean viewModelLoginFlag = ViewDataBinding.safeUnbox(loginFlagField != null ? loginFlagField.get() : null);
                if (loginFlagDirty != 0) {
                    long flagsWithLoginBit;
                    long loginVisibilityBit;
                    if (viewModelLoginFlag) {
                        // As with the VIP bits, 0x8000 through 0x40000 are outside every mask
                        // checked later and only touch the local copy.
                        flagsWithLoginBit = dirtyFlags | 0x10000L;
                        loginVisibilityBit = 262144L;
                    } else {
                        flagsWithLoginBit = dirtyFlags | 0x8000L;
                        loginVisibilityBit = 131072L;
                    }
                    dirtyFlags = flagsWithLoginBit | loginVisibilityBit;
                }
                // Logged in shows the header (0, VISIBLE) and hides the menu (8, GONE); logged out
                // is the reverse. A null flag counts as logged out.
                if (viewModelLoginFlag) {
                    headerVisibility = 0;
                } else {
                    headerVisibility = 8;
                }
                if (viewModelLoginFlag) {
                    menuVisibility = 8;
                } else {
                    menuVisibility = 0;
                }
            } else {
                // These defaults are never used. Visibility is applied only under 0x1840, and
                // whenever that mask is set the branch above runs instead.
                menuVisibility = 0;
                headerVisibility = 0;
            }
            // The nick name uses slot 7 and bit 0x80. It is read once here and applied to two
            // views.
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> nickNameField;
                if (viewModel != null) {
                    nickNameField = viewModel.getNickName();
                } else {
                    nickNameField = null;
                }
                updateRegistration(7, nickNameField);
                if (nickNameField != null) {
                    viewModelNickName = nickNameField.get();
                } else {
                    viewModelNickName = null;
                }
            } else {
                viewModelNickName = null;
            }
            // The id text uses slot 8 and bit 0x100.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> idTextField;
                if (viewModel != null) {
                    idTextField = viewModel.getIdText();
                } else {
                    idTextField = null;
                }
                updateRegistration(8, idTextField);
                if (idTextField != null) {
                    viewModelIdText = idTextField.get();
                } else {
                    viewModelIdText = null;
                }
            } else {
                viewModelIdText = null;
            }
            // The balance text uses slot 9 and bit 0x200.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> balanceTextField;
                if (viewModel != null) {
                    balanceTextField = viewModel.getBalanceText();
                } else {
                    balanceTextField = null;
                }
                updateRegistration(9, balanceTextField);
                if (balanceTextField != null) {
                    viewModelBalanceText = balanceTextField.get();
                } else {
                    viewModelBalanceText = null;
                }
            } else {
                viewModelBalanceText = null;
            }
            // The VIP text uses slot 10 and bit 0x400, the last of the 11 slots given to the base
            // constructor.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> vipTextField;
                if (viewModel != null) {
                    vipTextField = viewModel.getVipText();
                } else {
                    vipTextField = null;
                }
                updateRegistration(10, vipTextField);
                if (vipTextField != null) {
                    viewModelVipText = vipTextField.get();
                } else {
                    viewModelVipText = null;
                }
            } else {
                viewModelVipText = null;
            }
        } else {
            // Reached only when no bit in 0x1fff is set. Every apply mask below lies inside
            // 0x1fff, so all of them skip and these values exist only for definite assignment.
            viewModelUserInfoViewCommand = null;
            viewModelAboutClick = null;
            viewModelAvatarClick = null;
            viewModelMessageViewCommand = null;
            viewModelVipDrawable = null;
            viewModelItemFirstClick = null;
            viewModelMessageClick = null;
            viewModelFeedbackClick = null;
            viewModelAvatarViewCommand = null;
            viewModelFeedbackViewCommand = null;
            viewModelItemThirdClick = null;
            viewModelHeaderClick = null;
            viewModelSettingsViewCommand = null;
            viewModelIdText = null;
            viewModelPic = null;
            viewModelVipText = null;
            viewModelNickName = null;
            viewModelBalanceText = null;
            viewModelLevelText = null;
            viewModelPhoneText = null;
            viewModelCoinCount = 0;
            viewModelUserName = null;
            viewModelItemSeventhClick = null;
            viewModelItemSixthClick = null;
            viewModelItemFifthClick = null;
            viewModelItemFourthViewCommand = null;
            viewModelItemSecondClick = null;
            viewModelItemFourthClick = null;
            viewModelSettingsClick = null;
            viewModelImageClick = null;
            headerVisibility = 0;
            menuVisibility = 0;
            viewModelHistoryClick = null;
        }
        // The drawable comes from the VIP flag and is applied under the same 0x1808 mask that
        // computed it.
        if ((dirtyFlags & 0x1808L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, viewModelVipDrawable);
        }
        // Applied only on a new view model or a full rebind, the same condition under which the
        // commands were fetched at the top of the pass.
        if ((dirtyFlags & 0x1800L) != 0) {
            // avatarImage receives both the avatar view command and the avatar click. That click
            // is also bound to userInfoLayout.
            ViewBindingAdapter.bindViewCommand(this.avatarImage, viewModelAvatarViewCommand);
            ViewBindingAdapter.onClickCommand(this.avatarImage, viewModelAvatarClick, false, null);
            ViewBindingAdapter.onClickCommand(this.headerLayout, viewModelHeaderClick, false, null);
            ViewBindingAdapter.bindViewCommand(this.userInfoLayout, viewModelUserInfoViewCommand);
            ViewBindingAdapter.onClickCommand(this.userInfoLayout, viewModelAvatarClick, false, null);
            ViewBindingAdapter.bindViewCommand(this.itemMessage, viewModelMessageViewCommand);
            ViewBindingAdapter.onClickCommand(this.itemMessage, viewModelMessageClick, false, null);
            ViewBindingAdapter.bindViewCommand(this.itemSettings, viewModelSettingsViewCommand);
            ViewBindingAdapter.bindViewCommand(this.itemFeedback, viewModelFeedbackViewCommand);
            ViewBindingAdapter.onClickCommand(this.itemFeedback, viewModelFeedbackClick, false, null);
            ViewBindingAdapter.onClickCommand(this.itemAbout, viewModelAboutClick, false, null);
            // divider shares headerLayout's click command, so a click on either view runs it.
            ViewBindingAdapter.onClickCommand(this.divider, viewModelHeaderClick, false, null);
            // bottomLayout receives the same avatar view command as avatarImage.
            ViewBindingAdapter.bindViewCommand(this.bottomLayout, viewModelAvatarViewCommand);
            // itemSecond's and itemFourth's clicks are not set here. They are bound under 0x1804
            // with the phone text, while itemFourth's view command is bound just below.
            ViewBindingAdapter.onClickCommand(this.itemFirst, viewModelItemFirstClick, false, null);
            ViewBindingAdapter.onClickCommand(this.itemThird, viewModelItemThirdClick, false, null);
            ViewBindingAdapter.bindViewCommand(this.itemFourth, viewModelItemFourthViewCommand);
            ViewBindingAdapter.onClickCommand(this.itemFifth, viewModelItemFifthClick, false, null);
            ViewBindingAdapter.onClickCommand(this.itemSixth, viewModelItemSixthClick, false, null);
            ViewBindingAdapter.onClickCommand(this.itemSeventh, viewModelItemSeventhClick, false, null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Header and menu are toggled together, so exactly one of them is visible for a given
            // login flag.
            this.headerLayout.setVisibility(headerVisibility);
            this.menuLayout.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // titleText shows the user name, and a null value is passed through to the adapter as
            // is.
            TextViewBindingAdapter.setText(this.titleText, viewModelUserName);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The coin count integer is passed straight to setVisibility. With a null field or
            // null value it is 0.
            this.vipIcon.setVisibility(viewModelCoinCount);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The phone text is passed as the last argument of each click command, so these
            // bindings refresh whenever the phone text changes.
            ViewBindingAdapter.onClickCommand(this.itemSettings, viewModelSettingsClick, false, viewModelPhoneText);
            // itemHistory and itemDownload receive the same history command and the same phone
            // text argument.
            ViewBindingAdapter.onClickCommand(this.itemHistory, viewModelHistoryClick, false, viewModelPhoneText);
            ViewBindingAdapter.onClickCommand(this.itemDownload, viewModelHistoryClick, false, viewModelPhoneText);
            ViewBindingAdapter.onClickCommand(this.avatarImage2, viewModelImageClick, false, viewModelPhoneText);
            ViewBindingAdapter.onClickCommand(this.itemSecond, viewModelItemSecondClick, false, viewModelPhoneText);
            ViewBindingAdapter.onClickCommand(this.itemFourth, viewModelItemFourthClick, false, viewModelPhoneText);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Applied under the level text bit or a model change.
            TextViewBindingAdapter.setText(this.levelText, viewModelLevelText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Applied under the balance text bit or a model change.
            TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceText);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Both views receive the one nick name value read in the 0x1880 block.
            TextViewBindingAdapter.setText(this.idText, viewModelNickName);
            TextViewBindingAdapter.setText(this.vipText, viewModelNickName);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // phoneText shows the value from getVipText, not from getPhoneText.
            TextViewBindingAdapter.setText(this.phoneText, viewModelVipText);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Runs when the user info field reports a change or is replaced, and reads the pic at
            // that moment. Changes inside the user info object itself do not set 0x20, since only
            // the field is observed.
            ImageBindingAdapter.loadImage(this.avatarView, viewModelPic, 0);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // nameText, a base-class view, shows the id text. Only bit 0x100, a new model or a
            // full rebind reaches this last step.
            TextViewBindingAdapter.setText(this.nameText, viewModelIdText);
        }
    }

}

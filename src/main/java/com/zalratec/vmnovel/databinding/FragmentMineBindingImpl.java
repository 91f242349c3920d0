/*
 * Binds a MineViewModel to the fg_mine layout using one boolean dirty flag. Setting the model or
 * any observed change requests a full pass. executeBindings then rewrites the name, avatar, VIP
 * icon and item texts and attaches every click command. It registers five observables under local
 * ids 0 to 4, matching the count passed to the base constructor. The package-level click helper is
 * shared with FgMine5BindingImpl, which imports it statically.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.mine.*;
import com.zalratec.vmnovel.utils.CircleView;

/** Binding of fg_mine (MineFg). */
public class FragmentMineBindingImpl extends FragmentMineBinding {
    private boolean dirty = true;

    public FragmentMineBindingImpl(DataBindingComponent component, View root) {
        // 21 slots: the root at 0 and twenty views at 1 to 20, mapped with no includes or id
        // table.
        this(component, root, mapBindings(component, root, 21, null, null));
    }

    private FragmentMineBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // The 5 must cover the updateRegistration ids 0 to 4 used in executeBindings.
        super(component, root, 5, (View) b[1], (RelativeLayout) b[2], (ImageView) b[3], (ImageView) b[4], (ImageView) b[5],
                (LinearLayout) b[6], (CircleView) b[7], (RelativeLayout) b[8], (ScrollView) b[9], (TextView) b[10],
                (LinearLayout) b[11], (View) b[12], (MineItemView) b[13], (MineItemView) b[14], (MineItemView) b[15],
                (MineItemView) b[16], (MineItemView) b[17], (MineItemView) b[18], (MineItemView) b[19], (MineItemView) b[20]);
        setRootTag(root);
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    /**
     * Any change on any registered observable marks the binding dirty and returns true, so a
     * rebind is scheduled.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) setViewModel((MineViewModel) variable);
        return variableId == BR.viewModel;
    }

    @Override public void setViewModel(MineViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    /**
     * Passes the command to ViewBindingAdapter.onClickCommand with fixed false and null extra
     * arguments, so every click in both mine layouts is wired the same way.
     */
    static void click(View view, BindingCommand command) {
        ViewBindingAdapter.onClickCommand(view, command, false, null);
    }

    @Override
    protected void executeBindings() {
        // Cleared before binding, so changes during the pass set it again.
        dirty = false;
        MineViewModel vm = viewModel;
        // With no model the pass ends here and the views keep their last values.
        if (vm == null) return;
        updateRegistration(0, vm.getUserName());
        updateRegistration(1, vm.getUserInfo());
        updateRegistration(2, vm.getVipFlag());
        updateRegistration(3, vm.getVipText());
        updateRegistration(4, vm.getBalanceText());
        tvName.setText(vm.getUserName().get());
        ImageBindingAdapter.loadImage(civAvatar, vm.getPic(), 0);
        // safeUnbox maps a null flag to false, which shows ic_mine_vip.
        ivVip.setImageResource(safeUnbox(vm.getVipFlag().get()) ? R.drawable.ic_mine_vip1 : R.drawable.ic_mine_vip);
        itemOrder.setText(vm.getVipText().get());
        itemWallet.setText(vm.getBalanceText().get());
        click(rlLogin, vm.getAvatarClick());
        click(ivSetting, vm.getSettingsClick());
        // itemOrder and itemWallet both run getItemFirstClick, just as ivSetting and itemSetting
        // both run getSettingsClick.
        click(itemOrder, vm.getItemFirstClick());
        click(itemWallet, vm.getItemFirstClick());
        click(itemHistory, vm.getHistoryClick());
        click(itemFeedback, vm.getFeedbackClick());
        click(itemSetting, vm.getSettingsClick());
        click(itemAbout, vm.getItemThirdClick());
        click(itemClear, vm.getItemSecondClick());
    }
}

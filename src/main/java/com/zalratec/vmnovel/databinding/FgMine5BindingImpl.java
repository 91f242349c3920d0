/*
 * Binds a MineViewModel to the fg_mine_5 layout using one boolean dirty flag instead of a bit
 * mask. Setting the model or any change in a registered observable requests a full pass.
 * executeBindings then rewrites every bound view from the model: name, avatar, VIP icon, texts and
 * login-dependent visibility. It registers six observables under local ids 0 to 5 and wires each
 * item's click command through FragmentMineBindingImpl.click. A pass with no view model returns
 * early, and the views keep their last values.
 */
package com.zalratec.vmnovel.databinding;

import static com.zalratec.vmnovel.databinding.FragmentMineBindingImpl.click;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.mine.*;
import com.zalratec.vmnovel.utils.CircleView;

/** Binding of fg_mine_5 (MineFg2). */
public class FgMine5BindingImpl extends FgMine5Binding {
    /**
     * The two text views that FgMine5Binding has no fields for; they come from mapBindings slots
     * 15 and 16.
     */
    private final TextView nameText, balanceText;
    /**
     * Starts true so the first pass binds. Nothing tracks single fields, so any change repeats the
     * whole update.
     */
    private boolean dirty = true;

    public FgMine5BindingImpl(DataBindingComponent component, View root) {
        // 17 slots: slot 0 is the root and slots 1 to 16 are the views handed out below. No
        // includes or id table are passed.
        this(component, root, mapBindings(component, root, 17, null, null));
    }

    private FgMine5BindingImpl(DataBindingComponent component, View root, Object[] b) {
        // The 6 sizes the observer slots and must cover the six updateRegistration ids, 0 to 5,
        // used in executeBindings.
        super(component, root, 6, (View) b[1], (RelativeLayout) b[2], (ImageView) b[3], (LinearLayout) b[4],
                (CircleView) b[5], (RelativeLayout) b[6], (LinearLayout) b[7], (MineItemView) b[8], (MineItemView) b[9],
                (MineItemView) b[10], (MineItemView) b[11], (MineItemView) b[12], (MineItemView) b[13], (MineItemView) b[14]);
        nameText = (TextView) b[15];
        balanceText = (TextView) b[16];
        setRootTag(root);
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    /**
     * Any change on any registered observable, whatever its field id, marks the binding dirty and
     * returns true, so the base class schedules a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) setViewModel((MineViewModel) variable);
        // Reports true only for BR.viewModel; any other variable id is ignored.
        return variableId == BR.viewModel;
    }

    @Override public void setViewModel(MineViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    @Override
    protected void executeBindings() {
        // Cleared before binding, so a change that arrives during the pass marks the binding dirty
        // again.
        dirty = false;
        MineViewModel vm = viewModel;
        if (vm == null) return;
        // Each call ties a local id to an observable; a change in it reaches onFieldChange and
        // leads to another full pass.
        updateRegistration(0, vm.getUserName());
        updateRegistration(1, vm.getUserInfo());
        updateRegistration(2, vm.getVipFlag());
        updateRegistration(3, vm.getLoginFlag());
        updateRegistration(4, vm.getVipText());
        updateRegistration(5, vm.getBalanceText());
        // safeUnbox turns a null Boolean into false, so an unknown login state hides the stats row
        // and the logout item (GONE).
        int loggedIn = safeUnbox(vm.getLoginFlag().get()) ? View.VISIBLE : View.GONE;
        nameText.setText(vm.getUserName().get());
        ImageBindingAdapter.loadImage(circleAvatar, vm.getPic(), 0);
        // The same null rule applies here: a null VIP flag selects ic_mine_vip.
        imageAvatar.setImageResource(safeUnbox(vm.getVipFlag().get()) ? R.drawable.ic_mine_vip1 : R.drawable.ic_mine_vip);
        layoutStats.setVisibility(loggedIn);
        itemLogout.setVisibility(loggedIn);
        itemMyBooks.setText(vm.getVipText().get());
        balanceText.setText(vm.getBalanceText().get());
        // Commands are taken again from the current model on every pass.
        click(layoutProfile, vm.getAvatarClick());
        click(itemMyBooks, vm.getItemFirstClick());
        click(itemHistory, vm.getHistoryClick());
        click(itemDownload, vm.getItemSecondClick());
        click(itemFeedback, vm.getFeedbackClick());
        click(itemSetting, vm.getSettingsClick());
        click(itemAbout, vm.getItemThirdClick());
        click(itemLogout, vm.getLogoutItemParamCommand());
    }
}

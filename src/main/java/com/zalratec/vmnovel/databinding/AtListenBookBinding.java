/*
 * Shows a clock string from a ListenBookViewModel and connects three text views to its listening
 * commands. The clock is an observable registered in slot 0, so a change calls onFieldChange, sets
 * bit 0 and schedules a pass, while a new view model sets bit 1. Each pass re-reads and
 * re-registers the clock whichever bit is set. The click commands are bound only when bit 1 is set
 * and a model is present.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookViewModel;

/**
 * Binding of R.layout.at_listen_book: the clock text and the three listening commands of a ListenBookViewModel.
 * Bit 0 is the observed clock, bit 1 the view model (and the first binding).
 */
public class AtListenBookBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root and slots 1 to 4 are the four text views, so mapBindings is given a size
     * of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvClock, 1);
        sViewsWithIds.put(R.id.tvListenTimer, 2);
        sViewsWithIds.put(R.id.tvListenSetting, 3);
        sViewsWithIds.put(R.id.tvListenExit, 4);
    }

    @NonNull
    public final TextView tvClock;
    @NonNull
    public final TextView tvListenTimer;
    @NonNull
    public final TextView tvListenSetting;
    @NonNull
    public final TextView tvListenExit;
    @Nullable
    private ListenBookViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AtListenBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AtListenBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which the clock uses.
        super(bindingComponent, root, 1);
        this.tvClock = (TextView) bindings[1];
        this.tvListenTimer = (TextView) bindings[2];
        this.tvListenSetting = (TextView) bindings[3];
        this.tvListenExit = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 also serves as the full-rebind bit, so the first pass binds the commands.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ListenBookViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ListenBookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ListenBookViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to the clock field that is not a whole-value change is ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListenBookViewModel viewModel = this.viewModel;
        // The clock field is looked up again on every pass, so the binding follows a model that
        // returns a new field.
        ObservableField<String> clock = viewModel != null ? viewModel.getTvClock() : null;
        // With no model this registers null, which stops a previous clock from marking this
        // binding dirty.
        updateRegistration(0, clock);
        // Without a model or a value, the clock text is set to null.
        TextViewBindingAdapter.setText(this.tvClock, clock != null ? clock.get() : null);
        // With a null model the old click handlers stay in place, because nothing rebinds them.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            // The fourth argument is read from the model's view field at bind time, and later
            // changes to that field are not observed.
            ViewBindingAdapter.onClickCommand(this.tvListenTimer, viewModel.getOnTimerClickCommand(), false, viewModel.getTimerView().get());
            ViewBindingAdapter.onClickCommand(this.tvListenSetting, viewModel.getOnReadSettingClickCommand(), false, viewModel.getReadSettingView().get());
            ViewBindingAdapter.onClickCommand(this.tvListenExit, viewModel.getOnExitReadingCommand(), false, viewModel.getExitReadingView().get());
        }
    }
}

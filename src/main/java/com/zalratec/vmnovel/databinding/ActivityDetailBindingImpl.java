/*
 * Connects a DetailViewModel to the detail screen's views through a dirty-bit scheme. setViewModel
 * sets bit 0x20, and each observed field sets its own bit through onFieldChange; both lead to
 * requestRebind. The next executeBindings takes the bits, reads only the view-model values whose
 * mask matches, moves the listeners onto the fields it read, and then applies the values to the
 * views. Four observable slots hold those listeners (0 subtitle, 1 title, 2 gotoTopVisibility, 3
 * allItems), and the slot number is the localFieldId that onFieldChange switches on.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalratec.vmnovel.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {

    /**
     * There are no <include> layouts, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views carry ids but no binding expressions. Each is given a fixed slot (12 to 17)
        // in the bindings array passed to the base class.
        sViewsWithIds.put(R.id.llLayout, 12);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.rlTitle, 13);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.header, 16);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.rlTitle2, 17);
    }
    /**
     * These bound views are not exposed by the base class; they are filled from fixed slots: root
     * 0, back 7, subtitle 8, menu 9 and title 11.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ImageView menuButton;
    /**
     * Starts at -1 so bindings count as pending from construction. Bits follow the flag mapping at
     * the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Array size 18 covers slots 0 to 17. These are the bound views plus the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 4 is the number of observable slots (0 to 3) registered through updateRegistration.
        super(bindingComponent, root, 4
            , (View) bindings[14]
            , (WaterDropHeader) bindings[16]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (SmartRefreshLayout) bindings[15]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view in the layout.
        this.linearLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.backButton = (ImageView) bindings[7];
        this.backButton.setTag(null);
        this.subtitleView = (TextView) bindings[8];
        this.subtitleView.setTag(null);
        this.menuButton = (ImageView) bindings[9];
        this.menuButton.setTag(null);
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.llBack.setTag(null);
        this.llMenu.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding(root)
        // finds it later.
        setRootTag(root);
        // Schedules the first pass. If no view model is set by then, that pass gives every view
        // null text and commands and a visibility of 0.
        invalidateAll();
    }
    /**
     * Only fieldId 0, the whole-value change, marks the subtitle dirty. Returning true asks for a
     * rebind; other ids are ignored.
     */
    private boolean onChangeSubtitleField(final ObservableField<String> SubtitleField, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the 0x62 block, so the title text and the go-to-top click on tvTitle are read
     * and applied again.
     */
    private boolean onChangeTitleField(final ObservableField<String> TitleField, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the tvTitle visibility step.
     */
    private boolean onChangeIntegerField(final ObservableField<Integer> IntegerField, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * A list registration reports every insert, remove, move or change with fieldId 0, so any edit
     * to allItems sets bit 0x8 and the adapter step runs again.
     */
    private boolean onChangeListField(final ObservableList ListField, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the -1 that the flags start with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, but every mask checked in executeBindings includes 0x40,
                // so this rebinds everything. The layout manager is only set under this bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (BR.itemBinding == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateRegistration, which is
     * what makes these casts hold; unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIntegerField((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeListField((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItemBinding(@Nullable final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        // Only stores the value: it sets no dirty bit and schedules no rebind.
        this.itemBinding = ItemBinding;
    }
    @Override
    public void setViewModel(@Nullable final DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask (0x60, 0x61, 0x62, 0x64, 0x68), so a new view model
            // makes every value be read again.
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        // requestRebind only schedules executeBindings, so the views update on the next pass, not
        // inside this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a field change that lands while binding runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one view model even if setViewModel
        // runs meanwhile. When it is null, every read below gives null or 0, which clears texts,
        // commands and field listeners.
        final DetailViewModel viewModel = this.viewModel;
        ItemBinding bindingCommonItemBinding = null;
        String viewModelSubtitleField = null;
        ObservableList viewModelAllItems = null;
        BindingCommand<Object> viewModelOnBackClick = null;
        BindingCommand<Object> viewModelOnMenuClick = null;
        BindingCommand<View> viewModelOnTvTitleClick = null;
        BindingCommand<Object> viewModelOnTitleClick = null;
        BindingCommand<View> viewModelOnGotoTopClick = null;
        ObservableField<Integer> viewModelGotoTopVisibility = null;
        String viewModelTitleField = null;
        BindingCommand uiEventsAutoRefresh = null;
        BindingCommand<RecyclerViewBindingAdapter.ScrollData> viewModelOnScrollCommand = null;
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing field leaves
        // tvTitle shown.
        int viewModelGotoTopVisibilityGet = 0;

        // 0x6f covers the four observed fields (0x1 to 0x8) plus the view model (0x20) and initial
        // (0x40) bits.
        if ((dirtyFlags & 0x6f) != 0) {

            // For example, subtitle.set("x") alone sets 0x1, so this block reads ui and the
            // subtitle again while autoRefresh stays null. That null is never applied, because
            // autoRefresh is bound only under 0x60.
            if ((dirtyFlags & 0x61) != 0) {

                // read viewModel.ui
                final DetailViewModel.UiEvents viewModelUi = viewModel != null ? viewModel.getUi() : null;
                // read viewModel.ui.autoRefresh
                uiEventsAutoRefresh = ((dirtyFlags & 0x60) != 0) && viewModelUi != null ? viewModelUi.getAutoRefresh() : null;
                // read viewModel.ui.subtitle
                final ObservableField<String> viewModelUiSubtitle = viewModelUi != null ? viewModelUi.getSubtitle() : null;
                // Moves the slot 0 listener onto the current subtitle field, so later changes to
                // that field set bit 0x1.
                updateRegistration(0, viewModelUiSubtitle);
                // read viewModel.ui.subtitle.get()
                viewModelSubtitleField = viewModelUiSubtitle != null ? viewModelUiSubtitle.get() : null;
            }
            // Runs only for a new view model or the first pass; command objects are read once and
            // are not watched.
            if ((dirtyFlags & 0x60) != 0) {

                    // read viewModel.onBackClick
                    viewModelOnBackClick = viewModel != null ? viewModel.getOnBackClick() : null;
                    // read viewModel.onMenuClick
                    viewModelOnMenuClick = viewModel != null ? viewModel.getOnMenuClick() : null;
                    // read viewModel.onTvTitleClick
                    viewModelOnTvTitleClick = viewModel != null ? viewModel.getOnTvTitleClick() : null;
                    // read viewModel.onTitleClick
                    viewModelOnTitleClick = viewModel != null ? viewModel.getOnTitleClick() : null;
                    // read viewModel.onScrollCommand
                    viewModelOnScrollCommand = viewModel != null ? viewModel.getOnScrollCommand() : null;
                }
            // A title change (0x2) also re-reads onGotoTopClick, since both feed the same
            // onClickCommand call on tvTitle.
            if ((dirtyFlags & 0x62) != 0) {

                // read viewModel.title
                final ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                // read viewModel.onGotoTopClick
                viewModelOnGotoTopClick = viewModel != null ? viewModel.getOnGotoTopClick() : null;
                // Unregisters slot 1 from the previous title field and listens to the new one; a
                // null field leaves the slot empty.
                updateRegistration(1, viewModelTitle);
                // read viewModel.title.get()
                viewModelTitleField = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x64) != 0) {

                // read viewModel.gotoTopVisibility
                viewModelGotoTopVisibility = viewModel != null ? viewModel.getGotoTopVisibility() : null;
                // Slot 2 follows the current gotoTopVisibility field, and changes to it set 0x4.
                updateRegistration(2, viewModelGotoTopVisibility);

                // read viewModel.gotoTopVisibility.get()
                viewModelGotoTopVisibilityGet = ViewDataBinding.safeUnbox(viewModelGotoTopVisibility != null ? viewModelGotoTopVisibility.get() : null);
            }
            // The item binding and the list are read together, so a list change (0x8) also
            // re-reads viewModel.getItemBinding().
            if ((dirtyFlags & 0x68) != 0) {

                // read viewModel.itemBinding
                bindingCommonItemBinding = viewModel != null ? viewModel.getItemBinding() : null;
                // read viewModel.allItems
                viewModelAllItems = viewModel != null ? viewModel.getAllItems() : null;
                // Slot 3 follows the current allItems list.
                updateRegistration(3, viewModelAllItems);
            }
        }
        // Commands are plain properties, not observables, so they are rebound only when the view
        // model changes or on the initial bind.
        if ((dirtyFlags & 0x60) != 0) {
            ViewBindingAdapter.bindViewCommand(this.linearLayout, uiEventsAutoRefresh);
            ViewBindingAdapter.onClickCommand(this.titleView, viewModelOnTitleClick, false, null);
            ViewBindingAdapter.onClickCommand(this.backButton, viewModelOnBackClick, false, null);
            ViewBindingAdapter.onClickCommand(this.menuButton, viewModelOnMenuClick, false, null);
            ViewBindingAdapter.bindViewCommand(this.relativeLayout, viewModelOnTvTitleClick);
            RecyclerViewBindingAdapter.onScrollCommand(this.recyclerView, viewModelOnScrollCommand, null);
            // backButton and llBack get the same back command, and menuButton and llMenu get the
            // same menu command, so either view of each pair triggers it.
            ViewBindingAdapter.onClickCommand(this.llBack, viewModelOnBackClick, false, null);
            ViewBindingAdapter.onClickCommand(this.llMenu, viewModelOnMenuClick, false, null);
        }
        // The subtitle text goes to two views, subtitleView and tvTitle2.
        if ((dirtyFlags & 0x61) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleField);
            TextViewBindingAdapter.setText(this.tvTitle2, viewModelSubtitleField);
        }
        if ((dirtyFlags & 0x40) != 0) {
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x68) != 0) {
            // Rebuilt when the view model changes or when allItems signals a change through slot
            // 3.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, bindingCommonItemBinding, viewModelAllItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x64) != 0) {
            // The Integer is used as a View visibility constant; for example, View.GONE (8) hides
            // tvTitle and View.VISIBLE (0) shows it.
            this.tvTitle.setVisibility(viewModelGotoTopVisibilityGet);
        }
        if ((dirtyFlags & 0x62) != 0) {
            // The click command and the title text share bit 0x2, since both are read in the 0x62
            // block.
            ViewBindingAdapter.onClickCommand(this.tvTitle, viewModelOnGotoTopClick, false, viewModelTitleField);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ui.subtitle
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.gotoTopVisibility
        flag 3 (0x8L): viewModel.allItems
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
    flag mapping end*/
}

/*
 * A fragment base that binds a layout to a BaseViewModel and forwards the view model's
 * UIChangeLiveData events to a loading dialog, activity starts and finishing the host. It reports
 * the page to XsApp whenever the page becomes visible. The view model outlives the fragment's
 * view, while the binding and the event observers follow the view's lifecycle.
 */
package com.zalratec.vmnovel.mvvmhabit.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.commonViews.loading.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Pair;

/**
 * Base of the data-binding pages. onCreateView inflates getLayoutId(...) through DataBindingUtil;
 * onViewCreated creates the view model (initViewModel(), or the VM type argument through
 * ViewModelProvider), sets it as variable getVariableId(), registers it as lifecycle observer,
 * then calls initView() and initData(). viewModel stays null until then.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends Fragment {

    /**
     * Replaced on every onCreateView and unbound in onDestroyView, but the field itself is kept.
     */
    protected V binding;
    public VM viewModel;
    /** Set by pages that load lazily, once their first load has run. */
    protected boolean isLoaded;

    /**
     * Created with the host activity on the first showDialog and kept across view re-creations.
     */
    private LoadingDialog dialog;

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** Id of the layout variable that receives the view model (BR.viewModel). */
    public int getVariableId() {
        return BR.viewModel;
    }

    /** A page whose view model needs a factory returns it here; null = created from the type. */
    public VM initViewModel() {
        return null;
    }

    public void initView() {
    }

    public void initData() {
    }

    /** Loads the page's data again. */
    public void reload() {
        initData();
    }

    /** Type reported with the page when it is shown (1 unless the page says otherwise). */
    public int getPageType() {
        return 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is re-created, for example on return from the back stack, the existing
        // view model is kept and only the binding and observers are set up again.
        if (viewModel == null) {
            viewModel = initViewModel();
            if (viewModel == null) {
                viewModel = createViewModel();
            }
        }
        binding.setVariable(getVariableId(), viewModel);
        // The view's lifecycle is used rather than the fragment's, so layout LiveData stops
        // updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        // Observers are tied to the view lifecycle owner, so they are removed with the old view
        // and each new view registers fresh ones without doubling.
        observeViewModelEvents();
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages hidden with hide/show still get onResume along with their host, so only the
        // visible page is recorded.
        if (!isHidden()) {
            recordPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide/show does not call onResume, so a resumed page that becomes visible is recorded
        // here. A page shown while paused is recorded by its later onResume instead.
        if (!hidden && isResumed()) {
            recordPage();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes away. unbind runs after super and releases
        // the binding's listeners.
        dismissDialog();
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    public void showDialog(String title) {
        // Without a live host there is no window to attach the dialog to.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(getActivity());
        }
        // An empty title keeps whatever title the dialog had. BaseViewModel.showDialog sends "",
        // so it never changes the title.
        if (title != null && !title.isEmpty()) {
            dialog.setTitle(title);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public int getResColor(int id) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return ContextCompat.getColor(requireContext(), id);
    }

    public Drawable getResDrawable(int id) {
        return ContextCompat.getDrawable(requireContext(), id);
    }

    /** The hosting screen (a BaseAt). */
    public BaseAt<?, ?> getHostActivity() {
        // Returns null when detached; a host that is not a BaseAt throws ClassCastException.
        return (BaseAt<?, ?>) getActivity();
    }

    private void recordPage() {
        // Always reports the class's simple name, since pages have no page-name hook as BaseAt
        // does.
        XsApp.getInstance().recordPage(getClass().getSimpleName(), getPageType());
    }

    private void observeViewModelEvents() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUc();
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), title -> showDialog(title));
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> dismissDialog());
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), (Pair<Class<?>, Bundle> target) -> {
            Intent intent = new Intent(requireContext(), target.getFirst());
            // A null bundle adds no extras.
            if (target.getSecond() != null) {
                intent.putExtras(target.getSecond());
            }
            startActivity(intent);
        });
        // Finishes the whole host activity, not just this page.
        uc.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // Same walk as BaseAt's: it stops at the class declared as BaseFragment<…, …> and uses
        // that class's second type argument.
        Class<?> cls = getClass();
        while (true) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseFragment.class) {
                Type vmType = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (vmType instanceof ParameterizedType) {
                    vmType = ((ParameterizedType) vmType).getRawType();
                }
                // The view model is scoped to this fragment, so it is not shared with the host or
                // with sibling pages through this provider.
                return (VM) new ViewModelProvider(this).get((Class<? extends ViewModel>) vmType);
            }
            cls = cls.getSuperclass();
        }
    }
}

// Stand-in for the androidx data-binding runtime (databinding-runtime): the base of every binding class.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Base of the binding classes. A subclass keeps dirty flags and writes the views in {@link #executeBindings()};
 * this class finds the views of a layout ({@link #mapBindings}), watches the observables the subclass registers
 * ({@link #updateRegistration}, {@link #updateLiveDataRegistration}) and runs the bindings again, posted on the
 * main thread, when {@link #onFieldChange} reports that one of them changed.
 *
 * <p>Layout conventions (there is no binding compiler): the root carries {@code android:tag="layout/<name>_0"},
 * each view with an expression {@code android:tag="binding_<slot>"}, views without expressions only their id
 * (found through the subclass's viewsWithIds), and an included layout's root its own "layout/<name>_0" tag.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Key of the view tag holding a root's binding. It is no resource of any package present (the app is 0x7f,
     * the framework 0x01), so it never meets a key the app uses; View.setTag(int, Object) wants the top byte
     * to be 2 or more.
     */
    private static final int BINDING_TAG_KEY = 0x7e0db001;

    private static Handler sMainHandler;

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final WeakListener[] mLocalFieldObservers;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This stub runs the bindings whether or not the root is attached. Where the platform
            // can tell attachment, the library instead waits for the root's next attach rather
            // than binding a detached view.
            executePendingBindings();
        }
    };

    private boolean mPendingRebind = false;
    private boolean mIsExecutingPendingBindings;
    private boolean mRebindHalted;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;
    private CallbackRegistry<OnRebindCallback, ViewDataBinding, Void> mRebindCallbacks;

    /**
     * Runs no overridable method: the subclass's fields are set after this returns.
     *
     * @param localFieldCount the number of observable slots the subclass registers
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRoot = root;
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The binding component must be a DataBindingComponent, not "
                    + bindingComponent.getClass().getName());
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ---- the subclass's part

    /** Sets a layout variable by its BR id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /** Observable slot {@code localFieldId} changed; true if that needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- views

    public View getRoot() {
        return mRoot;
    }

    /** Links {@code view} (the root) to this binding, for DataBindingUtil.getBinding. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object binding = view.getTag(BINDING_TAG_KEY);
            if (binding instanceof ViewDataBinding) {
                return (ViewDataBinding) binding;
            }
        }
        return null;
    }

    /** Included bindings are driven by this one: their rebind requests and pending bindings go through it. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * The views of the layout under {@code root}, by slot: the root by its "layout/..._N" tag, views by their
     * "binding_N" tag, other views by id through {@code viewsWithIds}; the included layouts listed in
     * {@code includes} for a tagged container become bindings of their own.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                index = Integer.parseInt(tag.substring(underscore + 1));
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumber(tag, BINDING_TAG_PREFIX.length())) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int slot = viewsWithIds.get(id, -1);
                if (slot >= 0 && bindings[slot] == null) {
                    bindings[slot] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        int minInclude = 0;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (includedNames != null) {
                int k = findInclude(child, includedNames, minInclude);
                if (k >= 0) {
                    minInclude = k + 1;
                    int slot = includes.indexes[index][k];
                    if (bindings[slot] == null) {
                        // Only an include whose root is a single view is bound here. The library
                        // also binds an include with a <merge> root, whose several views sit next
                        // to each other in this container.
                        bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
                    }
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** The index in {@code names} (from {@code from}) of the layout whose root {@code child} is, or -1. */
    private static int findInclude(View child, String[] names, int from) {
        Object objTag = child.getTag();
        if (!(objTag instanceof String)) {
            return -1;
        }
        String tag = (String) objTag;
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int k = from; k < names.length; k++) {
            if (name.equals(names[k])) {
                return k;
            }
        }
        return -1;
    }

    private static boolean isNumber(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ---- rebinding

    /** Asks for {@link #executePendingBindings()} on the main thread soon; repeated requests make one pass. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // the owner's ON_START runs the bindings
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This stub always posts to a Handler on the main looper. On all but very old Android
        // releases the library posts a Choreographer frame callback instead, so the pass runs at
        // the next frame; otherwise it uses a handler on the creating thread's looper.
        mainHandler().post(mRebindRunnable);
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /** Writes the pending changes into the views now. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        mRebindHalted = false;
        if (mRebindCallbacks != null) {
            mRebindCallbacks.notifyCallbacks(this, REBIND, null);
            if (mRebindHalted) {
                mRebindCallbacks.notifyCallbacks(this, HALTED, null);
            }
        }
        if (!mRebindHalted) {
            executeBindings();
            if (mRebindCallbacks != null) {
                mRebindCallbacks.notifyCallbacks(this, REBOUND, null);
            }
        }
        mIsExecutingPendingBindings = false;
    }

    /** Runs the pending bindings of an included binding during this one's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private static final int REBIND = 1;
    private static final int HALTED = 2;
    private static final int REBOUND = 3;

    private static final CallbackRegistry.NotifierCallback<OnRebindCallback, ViewDataBinding, Void> REBIND_NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnRebindCallback, ViewDataBinding, Void>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(OnRebindCallback callback, ViewDataBinding sender, int mode, Void unused) {
                    switch (mode) {
                        case REBIND:
                            if (!callback.onPreBind(sender)) {
                                sender.mRebindHalted = true;
                            }
                            break;
                        case HALTED:
                            callback.onCanceled(sender);
                            break;
                        case REBOUND:
                            callback.onBound(sender);
                            break;
                    }
                }
            };

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new CallbackRegistry<>(REBIND_NOTIFIER);
        }
        mRebindCallbacks.add(listener);
    }

    public void removeOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks != null) {
            mRebindCallbacks.remove(listener);
        }
    }

    // ---- lifecycle

    /** LiveData slots are observed with {@code owner}; while it is below STARTED, rebinds wait for its ON_START. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    private static class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (event == Lifecycle.Event.ON_START && binding != null) {
                binding.executePendingBindings();
            }
        }
    }

    // ---- observed fields

    /** Watches {@code observable} in slot {@code localFieldId}; true if the slot's target changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PROPERTY);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, LIST);
    }

    /** Watches {@code observable} with the lifecycle owner (none: it is observed once an owner is set). */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, LIVE_DATA);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private static final int PROPERTY = 0;
    private static final int LIST = 1;
    private static final int LIVE_DATA = 2;

    private boolean updateRegistration(int localFieldId, Object observable, int kind) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        switch (kind) {
            case LIST:
                listener = new ListListener(this, localFieldId);
                break;
            case LIVE_DATA:
                listener = new LiveDataListener(this, localFieldId);
                break;
            default:
                listener = new PropertyListener(this, localFieldId);
                break;
        }
        mLocalFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.setTarget(observable);
        return true;
    }

    /** Stops watching slot {@code localFieldId}; true if something was watched there. */
    protected boolean unregisterFrom(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            mLocalFieldObservers[localFieldId] = null;
            return listener.unregister();
        }
        return false;
    }

    /** Stops watching every observable. */
    public void unbind() {
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.unregister();
            }
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return; // LiveData hands its value over while being observed; the pass that registers reads it anyway
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** Listens to one slot's target; holds the binding weakly so a long-lived model does not keep it. */
    private abstract static class WeakListener {
        private final WeakReference<ViewDataBinding> mBinding;
        protected final int mLocalFieldId;
        Object mTarget;

        WeakListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        void setTarget(Object target) {
            mTarget = target;
            addListener(target);
        }

        boolean unregister() {
            Object target = mTarget;
            mTarget = null;
            if (target != null) {
                removeListener(target);
                return true;
            }
            return false;
        }

        /** The binding, or null when it is gone (then this listener removes itself). */
        ViewDataBinding binding() {
            // A collected binding is noticed here only when a change reaches this listener. The
            // library's listeners sit on a reference queue that each rebind drains, so listeners
            // of collected bindings are dropped sooner.
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
            }
            return binding;
        }

        void changed(Object sender, int fieldId) {
            ViewDataBinding binding = binding();
            if (binding != null && sender != null && mTarget == sender) {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }

        abstract void addListener(Object target);

        abstract void removeListener(Object target);

        void setLifecycleOwner(LifecycleOwner owner) {
        }
    }

    private static class PropertyListener extends WeakListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void removeListener(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    private static class ListListener extends WeakListener {
        private final ObservableList.OnListChangedCallback<ObservableList> mCallback =
                new ObservableList.OnListChangedCallback<ObservableList>() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition,
                            int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }
                };

        ListListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @SuppressWarnings("unchecked")
        @Override
        void addListener(Object target) {
            ((ObservableList) target).addOnListChangedCallback(mCallback);
        }

        @SuppressWarnings("unchecked")
        @Override
        void removeListener(Object target) {
            ((ObservableList) target).removeOnListChangedCallback(mCallback);
        }
    }

    private static class LiveDataListener extends WeakListener implements Observer<Object> {
        /**
         * This stub holds the owner strongly, while the library keeps the LiveData listener's
         * owner in a weak reference.
         */
        private LifecycleOwner mOwner;

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @SuppressWarnings("unchecked")
        @Override
        void addListener(Object target) {
            if (mOwner != null) {
                ((LiveData<Object>) target).observe(mOwner, this);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        void removeListener(Object target) {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            LiveData<Object> target = (LiveData<Object>) mTarget;
            if (target != null && mOwner != null) {
                target.removeObserver(this);
            }
            mOwner = owner;
            if (target != null && owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(mTarget, 0);
        }
    }

    /**
     * Which included layouts a container (by its slot) holds: their layout names, the slots their bindings
     * take, and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}

/*
 * An activity base that wires a data-binding layout to a BaseViewModel and turns the view model's
 * UIChangeLiveData events into loading-dialog, navigation and finish calls. It reports each screen
 * to XsApp by page name and type on every resume. It also owns a main-thread Handler whose pending
 * posts are dropped when the screen is destroyed.
 */
package com.zalratec.vmnovel.mvvmhabit.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.commonViews.loading.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * Base of the data-binding screens. onCreate creates the view model (initViewModel(), or the VM
 * type argument through ViewModelProvider), inflates getLayoutId() through DataBindingUtil, sets
 * the view model as variable getBindingVariable() and registers it as lifecycle observer, then
 * calls the hooks in this order: initImmersionBar(), initView(), initData(). A screen that
 * finishes itself in initImmersionBar() gets no further hooks.
 */
abstract class BaseAt<V : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    lateinit var viewModel: VM

    /** Runnables posted here are removed by [clearCallbacks]. */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Created on the first showLoading and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the layout is bound, because setVariable hands it to
        // the layout right after inflation.
        viewModel = initViewModel() ?: createViewModel()
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState))
        binding.setVariable(getBindingVariable(), viewModel)
        // Lets LiveData used in the layout's expressions update the views while this screen is
        // active.
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        // Observers are registered before the hooks run, so events emitted from initView or
        // initData are not missed.
        observeViewModelEvents()
        initImmersionBar()
        if (isFinishing) return
        initView()
        initData()
    }

    abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    /** Id of the layout variable that receives the view model (BR.viewModel). */
    open fun getBindingVariable(): Int = BR.viewModel

    /** A screen whose view model needs a factory returns it here; null = created from the type. */
    open fun initViewModel(): VM? = null

    /** Status bar style; the default is the light theme's dark font. */
    open fun initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init()
    }

    open fun initView() {
    }

    open fun initData() {
    }

    /** Name under which the screen is reported when it is shown. */
    open fun getPageName(): String = javaClass.simpleName

    /** Type reported with the page name (1 unless the screen says otherwise). */
    open fun getPageType(): Int = 1

    /** Opens [clz] with [bundle] as extras; the view model's startActivity lands here. */
    open fun navigateToTarget(clz: Class<*>, bundle: Bundle) {
        // putExtras copies the bundle's entries; an empty bundle adds none.
        startActivity(Intent(this, clz).putExtras(bundle))
    }

    fun startActivity(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    fun getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

    fun showLoading() {
        // A finishing screen gets no dialog, and repeated calls reuse the one dialog instead of
        // stacking a second.
        if (isFinishing) return
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /** Removes everything posted through [handler]. */
    fun clearCallbacks() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null)
    }

    fun goBack() {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so coming back from another screen reports this
        // one again.
        XsApp.getInstance().recordPage(getPageName(), getPageType())
    }

    override fun onDestroy() {
        // Callbacks are removed first, so nothing posted through the handler runs after
        // destruction.
        clearCallbacks()
        dismissLoading()
        super.onDestroy()
    }

    private fun observeViewModelEvents() {
        val uc = viewModel.uc
        // The title carried by the event is ignored here; BaseFragment passes it to its dialog.
        uc.showDialogEvent.observe(this, Observer { showLoading() })
        uc.dismissDialogEvent.observe(this, Observer { dismissLoading() })
        // A null bundle becomes an empty one, so overrides of navigateToTarget always receive a
        // non-null Bundle.
        uc.startActivityEvent.observe(this, Observer { navigateToTarget(it.first, it.second ?: Bundle()) })
        uc.finishEvent.observe(this, Observer { finish() })
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // Walks up from the concrete class to the one declared as BaseAt<…, …>. For class HomeAt :
        // BaseAt<AtHomeBinding, HomeVm>(), the second type argument HomeVm is used.
        var cls: Class<*> = javaClass
        while (true) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType && type.rawType == BaseAt::class.java) {
                val vmType = type.actualTypeArguments[1]
                // A parameterized view model type such as ListVm<Item> is reduced to its raw
                // class, because ViewModelProvider needs a Class.
                val vmClass = (if (vmType is ParameterizedType) vmType.rawType else vmType) as Class<VM>
                // The view model is scoped to this activity, so the provider returns the same
                // instance after a configuration change.
                return ViewModelProvider(this).get(vmClass)
            }
            cls = cls.superclass
        }
    }
}

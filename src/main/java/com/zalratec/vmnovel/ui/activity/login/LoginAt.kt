/*
 * Drives the login and register screen. Both buttons share one click listener that first validates
 * the name and password through LoginViewModel, then logs in or registers. Registering also sends
 * the trimmed invite code. The view model's events show and hide the loading dialog, clear the
 * password, and close the screen when loading finishes.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.content.*
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R

/** Login and register. */
class LoginAt : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginAt::class.java))
        }
    }

    /**
     * Created on first use in initView, after the activity exists, so ViewModelProvider can scope
     * it to this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun getLayoutId() = R.layout.at_login

    override fun initView() {
        val name = findViewById<EditText>(R.id.et_login_name)
        val psd = findViewById<EditText>(R.id.et_login_psd)
        val code = findViewById<EditText>(R.id.et_login_code)
        // Tells login from register by the clicked view's id: tv_login logs in, any other view
        // registers.
        val send = View.OnClickListener { v ->
            if (!viewModel.validateInput(name, psd)) return@OnClickListener
            val map = hashMapOf("user_name" to name.text.toString(), "password" to psd.text.toString())
            if (v.id == R.id.tv_login) {
                viewModel.login(map)
            } else {
                map["invite_code"] = code.text.toString().trim()
                viewModel.register(map)
            }
        }
        findViewById<View>(R.id.tv_login).setOnClickListener(send)
        findViewById<View>(R.id.tv_register).setOnClickListener(send)
        // Only the password field is emptied; the name stays for the next attempt.
        viewModel.clearInput.observe(this) { psd.setText("") }
    }

    override fun initData() {
        viewModel.uc.showDialogEvent.observe(this) { showLoadingDialog() }
        viewModel.uc.dismissDialogEvent.observe(this) { dismissLoadingDialog() }
        viewModel.uc.loadFinishedEvent.observe(this) { finish() }
    }
}

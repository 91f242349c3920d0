/*
 * Collects feedback text and a contact and posts both to the server when the send view is tapped.
 * The loading dialog opens before the request and closes in onFinish on either outcome. The page
 * closes only when the server reports success.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import android.content.*
import android.view.View
import android.widget.EditText
import com.zalratec.vmnovel.*
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.utils.*

/** Sends feedback to the server. */
class FeedbackAt : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackAt::class.java))
        }
    }

    override fun getLayoutId() = R.layout.at_feedback

    override fun initView() {
        val content = findViewById<EditText>(R.id.et_feedback_content)
        val contact = findViewById<EditText>(R.id.et_feedback_contact)
        findViewById<View>(R.id.tv_feedback_send).setOnClickListener {
            showLoadingDialog()
            // Both fields are sent exactly as typed. Empty text is sent too.
            BookApi.getInstance().feedback(hashMapOf("content" to content.text.toString(), "contact" to contact.text.toString()))
                .subscribe(object : HttpObserver<BaseBean>() {
                    override fun getClassType() = BaseBean::class.java

                    override fun onSuccess(t: BaseBean) {
                        // The server's message is shown on both success and failure codes.
                        ToastUtils.showSingleToast(t.message)
                        if (FunUtils.isSuccess(t.code)) finish()
                    }

                    // A failed request only shows a toast and leaves the page open.
                    override fun onFail(msg: String) = ToastUtils.showSingleToast("提交失败")

                    override fun onFinish(success: Boolean, t: BaseBean?, e: Throwable?) = dismissLoadingDialog()
                })
        }
    }

    override fun initData() {
    }
}

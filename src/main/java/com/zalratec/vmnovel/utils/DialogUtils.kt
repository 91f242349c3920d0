package com.zalratec.vmnovel.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.PrivateEvent
import com.zalratec.vmnovel.data.entity.RefreshCoinEvent
import com.zalratec.vmnovel.event.bus.RxBus

/**
 * The app's dialogs.
 */
object DialogUtils {
    /** SharedPreferences key (default file) of the user's consent to the agreements */
    private const val AGREE_PRIVATE = "AGREE_PRIVATE"

    /**
     * The first-run consent dialog with links to the user agreement and the privacy policy.
     * "同意" stores [AGREE_PRIVATE] = true and then posts a PrivateEvent (the splash goes on);
     * "不同意" closes [activity]. It cannot be dismissed otherwise.
     */
    @JvmStatic
    fun showPrivacyDialog(activity: Activity) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog)
        dialog.setContentView(R.layout.dg_privacy)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val user = activity.getString(R.string.utils_privacy_user)
        val private = activity.getString(R.string.utils_privacy_private)
        val text = activity.getString(R.string.utils_privacy_message, user, private)
        val content = SpannableStringBuilder(text)
        link(activity, content, text.indexOf(user), user.length, AppConfig.protocol_user)
        link(activity, content, text.indexOf(private), private.length, AppConfig.protocol_private)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_privacy_content)
        tvContent.text = content
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        dialog.findViewById<View>(R.id.tv_privacy_agree).setOnClickListener {
            SPUtils.getInstance().put(AGREE_PRIVATE, true)
            dialog.dismiss()
            RxBus.getDefault().post(PrivateEvent())
        }
        dialog.findViewById<View>(R.id.tv_privacy_disagree).setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
        dialog.show()
    }

    private fun link(context: Context, text: SpannableStringBuilder, start: Int, length: Int, url: String) {
        if (start < 0) return
        val color = ContextCompat.getColor(context, R.color.utils_dialog_link)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    MLog.e("cannot open $url: $e")
                }
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * A confirm dialog: "确定" calls [ok] (which dismisses it when done), "取消" closes it.
     */
    @JvmStatic
    fun showCommonDialog(context: Context, title: String, msg: String, ok: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.utils_dialog_ok, ok)
                .setNegativeButton(R.string.utils_dialog_cancel) { di, _ -> di.dismiss() }
                .show()
    }

    /**
     * Asked when the user comes back from paying: "已完成支付" posts a RefreshCoinEvent so the
     * screens reload the user's state (VIP, coins) from the server; the server decides.
     */
    @JvmStatic
    fun showVipOpenSureDialog(activity: Activity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
                .setTitle(R.string.utils_vip_sure_title)
                .setMessage(R.string.utils_vip_sure_message)
                .setPositiveButton(R.string.utils_vip_sure_done) { di, _ ->
                    RxBus.getDefault().post(RefreshCoinEvent())
                    di.dismiss()
                }
                .setNegativeButton(R.string.utils_vip_sure_not) { di, _ -> di.dismiss() }
                .show()
    }

    /**
     * Tells the user on the VIP page how many books on their shelf membership opens up.
     */
    @JvmStatic
    fun showShuJiaCommendDialog(activity: Activity) {
        if (activity.isFinishing) return
        val count = XsApp.getInstance().shuJiaList.size
        val msg = if (count > 0) activity.getString(R.string.utils_shujia_commend_message, count)
        else activity.getString(R.string.utils_shujia_commend_empty)
        AlertDialog.Builder(activity)
                .setTitle(R.string.utils_shujia_commend_title)
                .setMessage(msg)
                .setPositiveButton(R.string.utils_shujia_commend_ok) { di, _ -> di.dismiss() }
                .show()
    }
}

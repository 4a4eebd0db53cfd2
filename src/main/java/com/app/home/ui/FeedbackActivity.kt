/*
 * Presents a feedback form where the user picks a category, types content and an 11-digit phone
 * number, and submits them through the presenter. initView wires every listener. The radio group
 * listener writes feedbackType, which submitFeedback later copies into a FeedbackRequest together
 * with the app version and device id. After presenter.submit, the message that the presenter's
 * resultLiveData delivers to observeData is toasted, and then the activity finishes. A separate
 * service dialog is created lazily, kept in the dialog field and reused on later opens.
 */
package com.app.home.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.rx.handset.clever.R
import com.app.home.base.BaseActivity
import com.feature.presenter.FeedbackPresenter
import com.data.request.FeedbackRequest

import app.common.util.AppInfo
import app.common.util.DeviceInfo
import app.common.util.StatusBarHelper
import app.common.util.TextChecks
import app.common.util.ToastUtil
import app.ui.isValidPhone
import org.koin.androidx.viewmodel.ext.android.getViewModel
import lib.ui.util.ColorUtils

class FeedbackActivity : BaseActivity<FeedbackPresenter>() {
    /**
     * Category code sent with the request: 1, 2, 3 or 99 depending on the checked radio button. It
     * stays 1 if the user never changes the selection.
     */
    private var feedbackType = 1
    private var dialog: Dialog? = null

    override fun createPresenter(): FeedbackPresenter =
        getViewModel<FeedbackPresenter>()

    override fun getLayoutId(): Int = 2131492892

    override fun initData() {
    }

    override fun observeData() {
        // Any emitted message, whatever its content, is toasted and then ends the activity.
        // Observing with this activity as owner stops delivery once it is destroyed.
        presenter.resultLiveData.observe(this) { message ->
            ToastUtil.showToast(message)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this, findViewById<ConstraintLayout>(R.id.rl_top))
        StatusBarHelper.register(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { view ->
            close(view)
        }
        findViewById<EditText>(R.id.et_idea).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Checks the whole field length rather than the change, so every edit while the text
            // is 200 characters or longer toasts again. It only warns and does not truncate the
            // input.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.et_idea).text.length >= 200) {
                    ToastUtil.showToast("已达到最大输入限制")
                }
            }
        })
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(PhoneTextWatcher())
        // The selected option is highlighted with 2131099699, the others use 2131099702
        findViewById<RadioGroup>(R.id.rg_feedback).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_jy -> {
                    this.feedbackType = 1
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_jy), resources.getColor(2131099699))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_ts), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_gz), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_qt), resources.getColor(2131099702))
                }
                R.id.rb_ts -> {
                    this.feedbackType = 2
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_jy), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_ts), resources.getColor(2131099699))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_gz), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_qt), resources.getColor(2131099702))
                }
                R.id.rb_gz -> {
                    this.feedbackType = 3
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_jy), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_ts), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_gz), resources.getColor(2131099699))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_qt), resources.getColor(2131099702))
                }
                R.id.rb_qt -> {
                    // The last option maps to 99 rather than 4, so the category codes are not
                    // contiguous.
                    this.feedbackType = 99
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_jy), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_ts), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_gz), resources.getColor(2131099702))
                    ColorUtils.setTextColor(findViewById<RadioButton>(R.id.rb_qt), resources.getColor(2131099699))
                }
                else -> {
                }
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { view ->
            goBack(view)
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener { view ->
            submitFeedback(view)
        }
        findViewById<TextView>(R.id.tv_lxkf).setOnClickListener {
            showServiceDialog()
        }
    }

    /**
     * Takes a View so it can serve as a click handler, but the argument is not used.
     */
    fun goBack(view: View) {
        finish()
    }

    /**
     * Validation runs in order and stops at the first failure with a toast: phone length and
     * format first, then trimmed content, then trimmed phone. A request is built only when all of
     * these checks pass.
     */
    private fun submitFeedback(view: View) {
        // The length is measured on the untrimmed text, so "12345678901" followed by one space (12
        // characters) is rejected here even though trimming would leave 11.
        if (findViewById<EditText>(R.id.et_phone).text.toString().length != 11 ||
            !isValidPhone(findViewById<EditText>(R.id.et_phone).text.toString())
        ) {
            ToastUtil.showToast("请输入正确的手机号码")
            return
        }

        // Trimming drops every character whose code is at or below space, including control
        // characters, so content made only of whitespace counts as blank.
        val content = findViewById<EditText>(R.id.et_idea).text.toString().trim { it <= ' ' }
        if (TextChecks.isBlank(content)
        ) {
            ToastUtil.showToast("反馈内容或者联系人不能为空")
            return
        }

        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' }
        if (TextChecks.isBlank(phone) || findViewById<EditText>(R.id.et_phone).text.toString().length != 11) {
            ToastUtil.showToast("反馈内容或者联系人不能为空")
            return
        }
        // Content and contact are read from the views and trimmed again rather than reusing the
        // local values. feedbackType holds whatever the radio group last set.
        val request = FeedbackRequest().apply {
            this.setAppSource("ykqwyjljw")
            this.setAppVersion(AppInfo.getAppVersion())
            this.setDeviceId(DeviceInfo.getDeviceId())
            this.setContent(findViewById<EditText>(R.id.et_idea).text.toString().trim { it <= ' ' })
            this.setContactInformation(findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' })
            this.setFeedbackType(feedbackType)
        }
        // Nothing is shown locally on success; the outcome arrives through resultLiveData.
        presenter.submit(request)
    }

    // Shows the customer service dialog with a copyable contact number
    fun showServiceDialog() {
        // The dialog is built once and reused. Its content view and click listeners are set again
        // on each call, replacing the previous ones.
        if (dialog == null) {
            dialog = Dialog(this, 2131820776)
        }
        dialog!!.setContentView(2131492938)
        dialog!!.findViewById<View>(R.id.ll_giveup_success).setOnClickListener { view ->
            dismissDialog(view)
        }
        dialog!!.findViewById<View>(R.id.tv_qkf).setOnClickListener { view ->
            copyServiceNumber(view)
        }
        // Tapping outside the dialog dismisses it, as does tapping the ll_giveup_success view.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
    }

    /**
     * Only reached from a click inside the dialog, so dialog is already non-null by then.
     */
    private fun dismissDialog(view: View) {
        dialog!!.dismiss()
    }

    /**
     * Puts a fixed plain-text number on the system clipboard, then confirms with a short toast
     * that uses the application context.
     */
    private fun copyServiceNumber(view: View) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Label", "123456789"))
        Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
    }

    private fun close(view: View) {
        finish()
    }

}

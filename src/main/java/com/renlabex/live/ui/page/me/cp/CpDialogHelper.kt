/*
 * Builds two AlertDialogs whose windows are filled with custom layouts: a fixed-size description
 * dialog and an input dialog for one text entry. In the input dialog, the level decides whether
 * editing is allowed. ContentTextWatcher swaps the input background and the confirm label colour
 * as the text empties or fills. The confirm and cancel views go through the private click
 * handlers, which pass the text to InputConfirmListener and close the dialog.
 */
package com.renlabex.live.ui.page.me.cp

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.titleview.ScreenUtil2
import com.linkedaudio.channel.R

class CpDialogHelper(private val context: Context) {
    /**
     * Passes the current text to the listener and then dismisses; with no listener the dialog
     * stays open. If the EditText is absent, the listener receives the string "null", because
     * Kotlin's toString on a null value yields that.
     */
    private fun onInputConfirmClick(
        listener: InputConfirmListener?,
        text: EditText?,
        dialog:AlertDialog,
        v: View
    ){
        if (listener != null){
            listener.onConfirm(text?.text.toString())
            dialog.dismiss()
        }
    }

    /**
     * Only closes the dialog; the listener serves solely as a condition, so with a null listener
     * the cancel icon does nothing.
     */
    private fun onInputCancelClick(listener: InputConfirmListener?, dialog: AlertDialog, v: View) {
        if (listener != null){

            dialog.dismiss()
        }
    }

    fun showDescDialog() {
        val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogStyle).create()
        dialog.setCanceledOnTouchOutside(true)
        // A failure in show() is only logged, and the window setup below still runs.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The window is configured after show() so the layout the AlertDialog installs while
        // showing does not replace the custom content; the size is a 320dp square converted by
        // ScreenUtil2.dp2px.
        val window = dialog.window
        window?.setLayout(
            ScreenUtil2.dp2px(320), ScreenUtil2.dp2px(320)
        )
        window?.setGravity(Gravity.CENTER)
        window?.setContentView(R.layout.layout_dialog_cp_desc)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showInputDialog(text: String?, cpName: String?, intimateLevel: Int, listener: InputConfirmListener?) {
        val dialog = AlertDialog.Builder(
            context,
            R.style.MyAlertDialogStyle
        ).create()
        dialog.setCanceledOnTouchOutside(true)
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val window = dialog.window
        window?.setContentView(R.layout.layout_input_dialog_cp)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // AlertDialog sets this flag when it finds no text-input view, which keeps the soft
        // keyboard away from the EditText; clearing it lets the keyboard open with the dialog.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val tvConfirm = window?.findViewById<TextView>(R.id.tv_ok)
        val etContent = window?.findViewById<EditText>(R.id.et_content)
        val ivContentBg = window?.findViewById<ImageView>(R.id.iv_content_bg)
        // Text is prefilled only when it is non-empty; the watcher is attached later, so this
        // setText does not change the background.
        if (!TextUtils.isEmpty(text) && etContent != null){
            etContent.setText(text)
        }
        etContent?.isEnabled = true
        tvConfirm?.visibility = View.VISIBLE

        // Levels 0 and 1 pick the starting background and record it in the tag that the watcher
        // compares against. Any other level, for example 2, makes the dialog read-only by
        // disabling the field and hiding confirm, and leaves the tag unset.
        when(intimateLevel){
            0 -> {
                ivContentBg?.setImageResource(R.mipmap.ic_cp_empty_content)
                ivContentBg?.tag = "empty"
            }
            1 -> {
                ivContentBg?.setImageResource(R.mipmap.ic_cp_has_content)
                ivContentBg?.tag = "content"
            }
            else -> {
                ivContentBg?.setImageResource(R.mipmap.ic_cp_has_content_other)
                etContent?.isEnabled = false
                tvConfirm?.visibility = View.GONE
            }
        }

        //添加文字监听对边框背景进行更新
        etContent?.addTextChangedListener(ContentTextWatcher(ivContentBg,tvConfirm))

        // The confirm view shows cpName as its label.
        tvConfirm?.text = cpName
        tvConfirm?.setOnClickListener {
            onInputConfirmClick(listener, etContent, dialog,it)
        }

        val tvCancel = window?.findViewById<ImageView>(R.id.iv_cancel)
        tvCancel?.setOnClickListener {
            onInputCancelClick(listener, dialog, it)
        }
    }



    interface InputConfirmListener {
        fun onConfirm(s: String)
    }

    /**
     * Tracks only whether the text is empty; the tag stops the non-empty image and colour from
     * being reapplied on every keystroke.
     */
    class ContentTextWatcher(private val imageView: ImageView?, private val textView: TextView?): TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun afterTextChanged(s: Editable?) {
            // Typing "a" then "ab": the first change sets the content image, the tag and white
            // text, and the second sees tag "content" and does nothing. Deleting back to "" always
            // resets to the empty image and gray text.
            if (s?.length != null && s.length > 0){
                if (imageView?.tag != "content"){
                    imageView?.setImageResource(R.mipmap.ic_cp_has_content)
                    imageView?.tag = "content"
                    textView?.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                }
            }else{
                imageView?.setImageResource(R.mipmap.ic_cp_empty_content)
                imageView?.tag = "empty"
                textView?.setTextColor(ContextCompat.getColor(textView.context, R.color.color_999999))
            }
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}

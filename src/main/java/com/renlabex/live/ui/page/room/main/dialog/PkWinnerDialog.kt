/*
 * Plays a full-screen winner animation with the winner's avatar and nickname, then closes. The
 * avatar bitmap loads on the IO scheduler. Only when it arrives on the main thread is the
 * pk_win.svga asset parsed, the bitmap injected under the touxiang image key, and the animation
 * started for a single loop. Finishing the animation or tapping it dismisses the dialog, as does
 * touching outside.
 */
package com.renlabex.live.ui.page.room.main.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.linkedaudio.channel.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renlabex.live.utils.ImageLoadUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * winAvatar is the URL passed to the image loader; winNick becomes the displayed name.
 */
class PkWinnerDialog(context: Context, winAvatar: String, winNick: String) : Dialog(context, R.style.OpenJewelBoxDialogStyle) {

    private val avatarUrl: String=winAvatar
    var nickName: String? =winNick

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pk_winner)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setWindowAnimations(R.style.NoAnimationDialog)
        window?.setGravity(Gravity.CENTER)

        setCanceledOnTouchOutside(true)

        val svgaImageView = findViewById<SVGAImageView>(R.id.svga_open_box)
        val tvNic = findViewById<TextView>(R.id.nick)
        svgaImageView.setOnClickListener {
            dismiss()
        }

        // If the avatar fails to load or the asset fails to parse, both onError handlers do
        // nothing: the animation view is never made visible and the nickname is never set, leaving
        // the dialog open until touched outside.
        ImageLoadUtils.loadBitmapSingle(avatarUrl).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Bitmap> {
                override fun onSuccess(t: Bitmap) {
                    val parser = SVGAParser.shareParser()
                    parser.decodeFromAssets("pk_win.svga", object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            //设置头像
                            val dynamicEntity = SVGADynamicEntity()
                            // The bitmap replaces the image slot named touxiang in the SVGA file,
                            // so this key must match the asset.
                            dynamicEntity.setDynamicImage(t, "touxiang")
                            // 设置SVGADrawable对象
                            val drawable = SVGADrawable(videoItem, dynamicEntity)
                            svgaImageView.setImageDrawable(drawable)
                            svgaImageView.visibility = View.VISIBLE

                            //设置动画播放次数
                            svgaImageView.loops = 1
                            // 开始动画
                            svgaImageView.callback = object : SVGACallback {
                                override fun onFinished() {
                                    //关闭动画
                                    svgaImageView.stopAnimation()
                                    //关闭弹框
                                    dismiss()
                                }

                                override fun onPause() {}
                                override fun onRepeat() {}
                                override fun onStep(frame: Int, percentage: Double) {}
                            }
                            svgaImageView.startAnimation()

                            // A null nickName shows as an empty string.
                            tvNic.setText(nickName ?: "")

                        }

                        override fun onError() {

                        }

                    })
                }

                override fun onError(e: Throwable) {

                }

                // The Disposable is not kept, so the avatar load is not cancelled when the dialog
                // is dismissed.
                override fun onSubscribe(d: Disposable) {

                }
            })
    }
}

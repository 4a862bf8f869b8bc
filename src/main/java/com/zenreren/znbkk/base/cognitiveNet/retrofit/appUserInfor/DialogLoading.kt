/*
 * Shows a centered loading dialog that a touch outside cannot close, with an optional message
 * line; assign message before show, which copies it into the view and hides that line when blank.
 */
package com.zenreren.znbkk.base.cognitiveNet.retrofit.appUserInfor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.databinding.LayoutViewDialogLoadingBinding

class DialogLoading (context: Context): Dialog(context, R.style.LoadingDialogStyle){
	private lateinit var binding: LayoutViewDialogLoadingBinding
	var message:String = ""
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = LayoutViewDialogLoadingBinding.inflate(this.layoutInflater)
		setContentView(binding.root)
		//设置显示效果
		window!!.setGravity(android.view.Gravity.CENTER)
		window!!.setWindowAnimations(R.style.DialogAlpha)
		setCanceledOnTouchOutside(false) //点击外侧不关闭dialog
	}

	override fun show() {
		// super.show() runs onCreate on the first display, so binding is set before it is used
		// below.
		super.show()
		binding.TvDialogMessage.setText(message)
		if(message.trim().isEmpty()){
			binding.TvDialogMessage.visibility = View.GONE
		}else{
			binding.TvDialogMessage.visibility = View.VISIBLE
		}
	}

}

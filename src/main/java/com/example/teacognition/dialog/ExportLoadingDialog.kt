/*
 * Shows a centered, styled loading dialog for exports that a touch outside it does not dismiss.
 */
package com.example.teacognition.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.example.teacognition.R

/**
 * A null context throws at construction because of the !! dereference.
 */
class ExportLoadingDialog(context: Context?) : Dialog(context!!, R.style.MyDialogStyle) {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_dialog_layout_export_loading)
        // The window calls come after setContentView in onCreate, so the window exists when they
        // run.
        getWindow()!!.setGravity(Gravity.CENTER)
        getWindow()!!.setWindowAnimations(android.R.style.Animation_Dialog)
        setCanceledOnTouchOutside(false)
    }

}

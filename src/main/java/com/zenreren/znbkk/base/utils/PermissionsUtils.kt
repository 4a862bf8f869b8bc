/*
 * These helpers gate a block behind Android runtime permissions using XXPermissions. If the
 * permissions are already held, the block runs at once on the calling thread. Otherwise a request
 * is made, and the block runs only if every requested permission is granted. On denial, a toast is
 * shown. When the library reports a permanent denial, a hint dialog also appears, and its button
 * closes it and opens the system permission settings. The two methods differ only in what they ask
 * for: the storage group or a caller-supplied list.
 */
package com.zenreren.znbkk.base.utils

import android.app.Activity

import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.zenreren.cpbase.authentication.library.DialogUtil

object PermissionsUtils {

    fun checkStorePermission(activity: Activity,block: ()->Unit){
        if(!XXPermissions.isHasPermission(activity, Permission.Group.STORAGE)){
            XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermission{
                    override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                        // A partial grant, where all is false, leaves the block unrun.
                        if(all){
                            block.invoke()
                        }
                    }

                    override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                        if(denied!!.size > 0){
                            Toaster.show("您拒绝了该权限，将导致该功能无法正常使用")
                        }
                        // permanently denied: offer the system permission settings
                        if(quick){
                            DialogUtil.showHintDialog(activity,"您禁用了读写SD卡权限，该功能无法正常使用,请到权限设置中开启该权限"){
                                it.dismiss()
                                // The dialog is dismissed before leaving for settings. Nothing
                                // here reruns the block when the user comes back, so the caller
                                // must invoke the check again.
                                XXPermissions.gotoPermissionSettings(activity)
                            }
                        }
                    }
                })
        }else{
            block.invoke()
        }
    }
    /**
     * Same flow as checkStorePermission, but over the caller's list of permission names.
     */
    fun checkPermissions(activity: Activity, permissions: List<String>, block: ()->Unit){
        if(!XXPermissions.isHasPermission(activity, permissions)){
            XXPermissions.with(activity)
                .permission(permissions)
                .request(object : OnPermission{
                    override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                        if(all){
                            block.invoke()
                        }
                    }

                    override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                        // isNullOrEmpty means a null denied list skips the toast instead of
                        // failing.
                        if(!denied.isNullOrEmpty()){
                            Toaster.show("您拒绝了部分权限，将导致该功能无法正常使用")
                        }
                        // permanently denied: offer the system permission settings
                        if(quick){
                            DialogUtil.showHintDialog(activity,"您禁用了部分权限，该功能无法正常使用，请到权限设置中开启这些权限"){
                                it.dismiss()
                                XXPermissions.gotoPermissionSettings(activity)
                            }
                        }
                    }
                })
        }else{
            block.invoke()
        }
    }
}

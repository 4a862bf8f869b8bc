/*
 * Hides a view and returns true when the current user ID equals one fixed test ID; otherwise it
 * leaves the view untouched and returns false. A null view still yields true.
 */
package com.zenreren.teacher.utils;

import android.text.TextUtils;
import android.view.View;

import com.zenreren.cpbase.authentication.base.CurrentUser;

public class TestUtils {

    private static String testUserID = "demo_user";

    public static boolean isHideFunction(View view){

        if (TextUtils.equals(testUserID, CurrentUser.UserID)){
            if (view != null){
                view.setVisibility(View.GONE);
            }
            return true;
        }

        return false;
    }
}

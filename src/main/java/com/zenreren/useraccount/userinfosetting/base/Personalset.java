/*
 * Starts the user information screen and defines it. goToUserInfoActivity puts the base address,
 * token and user id into the intent as string extras. UserInfoActivity shows a title and the
 * user's name, school and group from the static CurrentUser fields. It does not read those extras.
 */
package com.zenreren.useraccount.userinfosetting.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.useraccount.R;

/**
 * Opens the signed-in user's information screen (tapping the head photo in the person centre).
 */
public class Personalset {

    public void goToUserInfoActivity(Activity activity, String baseAddress, String token, String userID) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("baseAddress", baseAddress);
        intent.putExtra("token", token);
        // The extras are named baseAddress, token and userID.
        intent.putExtra("userID", userID);
        activity.startActivity(intent);
    }

    /**
     * 个人信息: name, school and class of the signed-in user.
     */
    public static class UserInfoActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.h26_activity_plain_screen);
            TextView tvTitle = findViewById(R.id.tv_title);
            TextView tvContent = findViewById(R.id.tv_content);
            tvTitle.setText("个人信息");
            // Each field goes on its own line, and a null field prints as "null".
            tvContent.setText(CurrentUser.UserName + "\n" + CurrentUser.SchoolName + "\n" + CurrentUser.GroupName);
        }
    }
}

/*
 * Shows one teaching material's course wares on the plain layout. launch packs the name, the ID,
 * the Serializable TeachMaterial and a recent-list flag into the intent. onCreate uses the name as
 * the title and the material's learning part as the content, and reads neither the ID nor the
 * flag.
 */
package com.zenreren.mutimedia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;
import com.zenreren.mutimedia.model.TeachMaterial;

/**
 * The course wares of one teaching material.
 */
public class CourseWareListActivity extends AppCompatActivity {

    public static void launch(Context context, String teachMaterialName, String teachMaterialID, TeachMaterial teachMaterial, boolean isFromRecent) {
        Intent intent = new Intent(context, CourseWareListActivity.class);
        intent.putExtra("teachMaterialName", teachMaterialName);
        intent.putExtra("teachMaterialID", teachMaterialID);
        intent.putExtra("teachMaterial", teachMaterial);
        intent.putExtra("isFromRecent", isFromRecent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h15_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(getIntent().getStringExtra("teachMaterialName"));
        // Null when launched without a material; the content then keeps the layout's text.
        TeachMaterial teachMaterial = (TeachMaterial) getIntent().getSerializableExtra("teachMaterial");
        if (teachMaterial != null) {
            tvContent.setText(teachMaterial.getLearningPare());
        }
    }
}

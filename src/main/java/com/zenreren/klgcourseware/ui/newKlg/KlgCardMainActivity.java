/*
 * Shows the title of a knowledge card from the KlgConfigBean passed in the Intent.
 */
package com.zenreren.klgcourseware.ui.newKlg;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.toBlibrary.R;

/**
 * The knowledge card of one knowledge point: its name (or code when it has no name).
 */
public class KlgCardMainActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "klgConfigBean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.klg_activity_card_main);
        // Null when the screen starts without the extra; the title then keeps the layout's text.
        KlgConfigBean config = (KlgConfigBean) getIntent().getSerializableExtra(EXTRA_CONFIG);
        TextView tvKlgName = findViewById(R.id.tv_klg_name);
        if (config != null) {
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the code, which
            // may itself be null.
            tvKlgName.setText(TextUtils.isEmpty(config.getKlgName()) ? config.getKlgCode() : config.getKlgName());
        }
    }
}

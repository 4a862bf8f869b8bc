/*
 * Binds member purchase records to list rows. The adapter keeps the caller's list as given, so
 * VipPayForRecordListActivity changes that list and then calls notifyDataSetChanged. Each holder
 * stores its bound record and fills in the name, the pay date and a styled price with the term in
 * months. Tapping a row opens that record's order details.
 */
package com.example.memberVip.ui.record;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.VipManager;
import com.example.memberVip.bean.MemberRecordInfo;
import com.example.memberVip.ui.details.MemberOrderDetailsActivity;
import com.zenreren.answer.util.paperUtils.DecimalFormatUtils;

import java.util.List;

public class MemberRecordAdapter extends RecyclerView.Adapter<MemberRecordAdapter.Vh> {
    /**
     * The same list instance the activity fills; it is not copied here.
     */
    private final List<MemberRecordInfo> listData;

    public MemberRecordAdapter(List<MemberRecordInfo> recordInfoList) {
        listData = recordInfoList;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item_record, parent, false);
        return new Vh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        // Binding is delegated to the holder, which also stores the record for click handling.
        holder.initData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class Vh extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Vh(@NonNull View itemView) {
            super(itemView);
            // The listener is set once per holder, while info is replaced on every bind, so a
            // click opens the record bound most recently.
            itemView.findViewById(R.id.rl_main).setOnClickListener(this);
        }

        private MemberRecordInfo info;

        private void initData(MemberRecordInfo data) {
            // Kept so onClick can read the order id.
            info = data;
            TextView tv_vip_name = itemView.findViewById(R.id.tv_vip_name);
            tv_vip_name.setText(data.getName());
            //开通时间
            TextView tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_end_time.setText("开通时间：" + data.getPayTime());

            //会员价格  开通价、续费价
            TextView tv_vip_price = itemView.findViewById(R.id.tv_vip_price);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The "¥" sits at index 0 and every span starts at 1, so for "¥12.5" only "12.5" is
            // colored, enlarged and set in the custom font.
            SpannableString spannableString = new SpannableString("¥" + DecimalFormatUtils.RoundToTheNearestDecimalPlace(data.getPayMoney()));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")),
                    1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(25, true),//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                    1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            try {
                // The TypefaceSpan(Typeface) constructor needs API 28; on older devices the amount
                // keeps the default font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // A failure to load the font asset is caught and printed, and the row still
                    // shows without the custom font.
                    Typeface dinBold = Typeface.createFromAsset(itemView.getContext().getAssets(), "DIN ALTERNATE BOLD.TTF");
                    spannableString.setSpan(new TypefaceSpan(dinBold),
                            1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Builds text like "¥30/12个月", where only the amount is styled.
            spannableStringBuilder.append(spannableString);
            spannableStringBuilder.append("/");
            spannableStringBuilder.append(data.getTerm() + "");
            spannableStringBuilder.append("个月");

            // Replaces the text set above, keeping only the part before "T" with dashes turned
            // into slashes, so yyyy-MM-ddTHH:mm:ss becomes yyyy/MM/dd.
            tv_end_time.setText("开通时间：" + data.getPayTime().split("T")[0].replaceAll("-", "/"));
            tv_vip_price.setText(spannableStringBuilder);
        }

        @Override
        public void onClick(View v) {
            // The debounce uses the static VipManager.clickTime, so all rows share one 500 ms
            // window.
            if (System.currentTimeMillis() - VipManager.clickTime < 500) {
                return;
            }
            VipManager.clickTime = System.currentTimeMillis();
            MemberOrderDetailsActivity.launcher(v.getContext(), info.getOrderId());
        }
    }
}

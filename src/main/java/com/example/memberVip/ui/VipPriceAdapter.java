/*
 * Shows VIP price plans as selectable cards in a RecyclerView, with the card at the selected index
 * highlighted. The adapter holds that index, starting at 0; a tap on a card's rl_parent goes
 * through VH.onClick to changePriceChoice, which rebinds every card so the highlight moves, then
 * notifies the optional PriceChoiceCallBack. Cards are shrunk when two 165dp cards plus padding do
 * not fit the screen width.
 */
package com.example.memberVip.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.bean.VipPricesBeanItem;
import com.zenreren.answer.util.TxtBoldUtils;
import com.zenreren.answer.util.paperUtils.DecimalFormatUtils;

import java.util.List;

import zenreren.com.learningbaselib.utils.ToolsUtils;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.VH> {

    /**
     * Price items shown as given; the adapter keeps the caller's list, so changes to it need a
     * notify call to appear.
     */
    private final List<VipPricesBeanItem> list;

    /**
     * Position of the highlighted card; starts at the first item and is changed only by taps and
     * resetPriceChoice.
     */
    private int currentChoiceIndex = 0;

    public VipPriceAdapter(List<VipPricesBeanItem> list) {
        this.list = list;
    }

    private PriceChoiceCallBack priceChoiceCallBack;


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Passes the selected index, so each holder decides its own highlight by comparing it with
        // its bound position.
        holder.initData(list.get(position),currentChoiceIndex);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public VH(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.rl_parent).setOnClickListener(this);
            itemView.getParent();

            // Fits two cards per row: temp is half of the screen width minus four 15dp paddings.
            // Example at density 1 on a 300px screen: (300 - 60) / 2 = 120, which is below 165, so
            // the card becomes 120 wide and 120 * 135 / 165 = 98 high in integer math, keeping the
            // 165:135 shape.
            int itemWidth = 165;
            int itemWidthPx = ToolsUtils.dip2px(itemView.getContext(), itemWidth);
            int itemHeightPx = ToolsUtils.dip2px(itemView.getContext(), 135);
            int padding = ToolsUtils.dip2px(itemView.getContext(), 15);
            int temp = (ToolsUtils.getWidthInPx(itemView.getContext()) - padding * 4) / 2;
            if (temp < itemWidthPx) {    //屏幕宽度放不下165dp的item时,按比例缩小itemview
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.width = temp; //px
                lp.height = temp * itemHeightPx / itemWidthPx; //px
                itemView.setLayoutParams(lp);
            }
        }

        /**
         * Months 12 and 6 get named labels; any other count is shown as that number of months.
         */
        private void initData(VipPricesBeanItem item,int currentChoiceIndex){
            TextView tvPriceName = itemView.findViewById(R.id.tv_price_name);
            TxtBoldUtils.loadTextBold(tvPriceName);
            if(item.getMonth() == 12){
                tvPriceName.setText("年度会员");
            }else if(item.getMonth() == 6){
                tvPriceName.setText("半年会员");
            }else {
            tvPriceName.setText(String.format("%s个月会员",item.getMonth()));
            }
            TextView tvPriceNumber = itemView.findViewById(R.id.tv_price_number);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The size span starts at index 1, so the "¥" sign keeps the normal size while the
            // digits are drawn at 30dp; the whole price is bold, and the "/N个月" suffix appended
            // after it stays plain.
            SpannableString priceNumber = new SpannableString("¥" + DecimalFormatUtils.RoundToTheNearestDecimalPlace(item.getPrice()));
            priceNumber.setSpan(new AbsoluteSizeSpan(30, true), 1, priceNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceNumber.setSpan(new StyleSpan(Typeface.BOLD), 0, priceNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(priceNumber);
            spannableStringBuilder.append("/");
            spannableStringBuilder.append(String.valueOf(item.getMonth()));
            spannableStringBuilder.append("个月");
            tvPriceNumber.setText(spannableStringBuilder);
            // Both branches set every background because holders are recycled; without the else
            // branch a reused card would keep the previous highlight.
            if (currentChoiceIndex == getBindingAdapterPosition()){
                itemView.findViewById(R.id.rl_parent).setBackgroundResource(R.drawable.vip_shape_price_choice_bg);
                itemView.findViewById(R.id.view_divider).setBackgroundColor(0xffffeecf);
                tvPriceNumber.setBackgroundResource(R.drawable.vip_shape_price_number_choice_bg);
                tvPriceName.setBackgroundResource(R.drawable.vip_shape_price_name_choice_bg);
            }else {
                itemView.findViewById(R.id.rl_parent).setBackgroundResource(R.drawable.vip_shape_price_unchoice_bg);
                itemView.findViewById(R.id.view_divider).setBackgroundColor(0xffc5c5c5);
                tvPriceNumber.setBackgroundColor(0x00000000);
                tvPriceName.setBackgroundResource(0);
            }
        }

        @Override
        public void onClick(View v) {
              // Ignores taps while the holder has no adapter position, such as during removal, or
              // when it belongs to another adapter.
              if(getBindingAdapter() instanceof  VipPriceAdapter && getBindingAdapterPosition() != RecyclerView.NO_POSITION){
                  ((VipPriceAdapter) getBindingAdapter()).changePriceChoice(getBindingAdapterPosition());
              }
        }
    }

    /**
     * Tapping the card that is already selected does nothing and does not fire the callback.
     */
    private void changePriceChoice(int position){
        if(currentChoiceIndex == position) return;
        currentChoiceIndex = position;
        // A full rebind is needed because both the old and the new card change their look.
        notifyDataSetChanged();
        if(priceChoiceCallBack != null) priceChoiceCallBack.onPriceChoice(position);
    }

    /**
     * Returns the highlight to the first card without calling the callback.
     */
    public void resetPriceChoice(){
        currentChoiceIndex = 0;
        notifyDataSetChanged();
    }

    public int getCurrentChoiceIndex() {
        return currentChoiceIndex;
    }

    public void setPriceChoiceCallBack(PriceChoiceCallBack priceChoiceCallBack) {
        this.priceChoiceCallBack = priceChoiceCallBack;
    }

    public interface PriceChoiceCallBack{
        void onPriceChoice(int position);
    }



}

package com.example.memberVip.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;

/**
 * The member rights (vip_rights_names) as a row on the VIP card, in the dark text of the bright
 * card for members and the light text of the dark card otherwise.
 */
public class VipModuleAdapter extends RecyclerView.Adapter<VipModuleAdapter.VH> {

    private final boolean isMember;

    public VipModuleAdapter(boolean isMember) {
        this.isMember = isMember;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item_module, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        TextView tvModuleName = holder.itemView.findViewById(R.id.tv_module_name);
        tvModuleName.setText(holder.itemView.getResources().getStringArray(R.array.vip_rights_names)[position]);
        tvModuleName.setTextColor(isMember ? 0xFF592B08 : 0xFFF0DCB9);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}

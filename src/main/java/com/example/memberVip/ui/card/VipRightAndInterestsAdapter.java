/*
 * Fills each of three rows from the same position of two string arrays: the right's name in one
 * view and its description in the other. Nothing is passed in, so the content comes only from
 * resources.
 */
package com.example.memberVip.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;

/**
 * The member rights with their descriptions (vip_rights_names, vip_rights_descriptions) in the
 * rights dialog.
 */
public class VipRightAndInterestsAdapter extends RecyclerView.Adapter<VipRightAndInterestsAdapter.VH> {

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item_rights, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        TextView tvRightsName = holder.itemView.findViewById(R.id.tv_rights_name);
        TextView tvRightsDesc = holder.itemView.findViewById(R.id.tv_rights_desc);
        // Both arrays are reloaded from resources on every bind, and the two lookups share the
        // same position.
        tvRightsName.setText(holder.itemView.getResources().getStringArray(R.array.vip_rights_names)[position]);
        tvRightsDesc.setText(holder.itemView.getResources().getStringArray(R.array.vip_rights_descriptions)[position]);
    }

    @Override
    public int getItemCount() {
        // Fixed at 3, so vip_rights_names and vip_rights_descriptions each need at least three
        // entries, or binding throws ArrayIndexOutOfBoundsException.
        return 3;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}

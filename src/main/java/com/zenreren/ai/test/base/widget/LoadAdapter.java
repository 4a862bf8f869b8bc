/*
 * Shows a single full-size row describing a list's load state in place of its data. setState and
 * setNoBgColor only store their value and rebind through notifyDataSetChanged. onBindViewHolder
 * then sets the background, the state's icon and its text on the views that onCreateViewHolder
 * builds in code.
 */
package com.zenreren.ai.test.base.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The one-row adapter that a list shows in place of its rows while it loads, has no data, failed
 * or has no network: the state's icon and text (SateLoader.State), filling the list.
 */
public class LoadAdapter extends RecyclerView.Adapter<LoadAdapter.StateHolder> {

    /**
     * Starts as loading, so a list given this adapter shows the loading state before any setState
     * call.
     */
    private SateLoader.State mState = SateLoader.State.STATE_LOADING;
    private boolean mNoBgColor;

    public void setState(SateLoader.State state) {
        mState = state;
        notifyDataSetChanged();
    }

    /** true: the row keeps the list's own background instead of white. */
    public void setNoBgColor(boolean noBgColor) {
        mNoBgColor = noBgColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row whatever the state, STATE_OK included.
        return 1;
    }

    @NonNull
    @Override
    public StateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Matching the parent in both directions makes the one row fill the list, with the icon
        // and text centred in it.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView icon = new ImageView(parent.getContext());
        layout.addView(icon);
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        return new StateHolder(layout, icon, text);
    }

    @Override
    public void onBindViewHolder(@NonNull StateHolder holder, int position) {
        if (mNoBgColor) {
            holder.itemView.setBackground(null);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        // An icon id of 0, as STATE_OK has, clears the image instead of loading a resource.
        if (mState.getIcon() == 0) {
            holder.icon.setImageDrawable(null);
        } else {
            holder.icon.setImageResource(mState.getIcon());
        }
        holder.text.setText(mState.getText());
    }

    /**
     * Keeps the icon and text views made in onCreateViewHolder, so binding needs no view lookups.
     */
    static class StateHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        StateHolder(@NonNull LinearLayout itemView, ImageView icon, TextView text) {
            super(itemView);
            this.icon = icon;
            this.text = text;
        }
    }
}

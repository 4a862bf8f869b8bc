/*
 * Renders one class's student ranking in a RecyclerView, where each row shows the student's rank,
 * name, ID, score and avatar. The list given to the constructor or to refresh is read by position
 * in onBindViewHolder. The row whose ID equals CurrentUser.UserID is drawn in orange. Avatars load
 * through Glide with options built once in the constructor, and rows with no image path hide the
 * avatar view.
 */
package com.zenreren.personalcenter.personalCenter.sub.myClass;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenreren.answer.util.paperUtils.DecimalFormatUtils;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.R;
import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyClassAdapter extends RecyclerView.Adapter<MyClassAdapter.MyClassViewHolder> {

    /**
     * Glide options shared by every row: the default photo shows while loading and on error, and
     * both memory and disk caching are off, so each bind fetches the image again.
     */
    private final RequestOptions mRequestOptions1;
    private List<PersonStuInfo> stuInfos;

    public MyClassAdapter(List<PersonStuInfo> infos) {
        this.stuInfos = infos;
        mRequestOptions1 = RequestOptions.placeholderOf(R.mipmap.perc_user_default_photo)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.perc_user_default_photo);

    }

    @Override
    public MyClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.perc_person_stuinfo_item, parent, false);

        return new MyClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyClassViewHolder holder, int position) {
        PersonStuInfo info = stuInfos.get(position);

        // A missing ID or name shows "--" instead of an empty cell.
        holder.tv_stuID.setText(TextUtils.isEmpty(info.getStuID()) ? "--" : info.getStuID());
        holder.tv_stuName.setText(!TextUtils.isEmpty(info.getStuName()) ? info.getStuName() : "--");
        // Concatenating with "" hands setText a String, so the number is shown as text rather than
        // being read as a resource id.
        holder.tv_index.setText(info.getIndex() + "");
        holder.tv_score.setText(DecimalFormatUtils.RoundToTheNearestDecimalPlace(info.getScore()) + "");

        // 当前用户所在行高亮显示
        if (info.getStuID() != null && info.getStuID().equals(CurrentUser.UserID)) {
            holder.tv_stuID.setTextColor(Color.parseColor("#ff6600"));
            holder.tv_stuName.setTextColor(Color.parseColor("#ff6600"));
            holder.tv_index.setTextColor(Color.parseColor("#ff6600"));
            holder.tv_score.setTextColor(Color.parseColor("#ff6600"));
        } else {
            // Colours are set in both branches because holders are recycled. Without this reset, a
            // row reused after showing the current user would stay orange.
            holder.tv_stuID.setTextColor(Color.parseColor("#282828"));
            holder.tv_stuName.setTextColor(Color.parseColor("#282828"));
            holder.tv_index.setTextColor(Color.parseColor("#282828"));
            holder.tv_score.setTextColor(Color.parseColor("#282828"));
        }

        // Visibility is also set in both branches, so a recycled holder that hid its avatar shows
        // it again when the next student has an image.
        if (android.text.TextUtils.isEmpty(info.getStuImg())) {
            holder.roundImageView.setVisibility(View.GONE);
        } else {
            Glide.with(holder.roundImageView.getContext())
                    .setDefaultRequestOptions(mRequestOptions1)
                    .asBitmap()
                    .load(info.getStuImg())
                    .into(holder.roundImageView);
            holder.roundImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return stuInfos == null ? 0 : stuInfos.size();
    }

    class MyClassViewHolder extends RecyclerView.ViewHolder {
        TextView tv_index;
        TextView tv_stuName;
        TextView tv_stuID;
        TextView tv_score;
        CircleImageView roundImageView;//头像
        public MyClassViewHolder(View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            tv_stuName = itemView.findViewById(R.id.tv_name);
            tv_stuID = itemView.findViewById(R.id.tv_id);
            tv_score = itemView.findViewById(R.id.tv_score);
            roundImageView = itemView.findViewById(R.id.headerIv);

        }
    }

    /**
     * Replaces the list by reference, without copying it, and redraws every row.
     */
    public void refresh(List<PersonStuInfo> stuInfos) {
        this.stuInfos = stuInfos;
        notifyDataSetChanged();
    }

}

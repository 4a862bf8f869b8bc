/*
 * Builds a vertical card of profile menu entries and reports taps to a host callback. Construction
 * fills a list of menu items, inflates the card layout and binds the list to a RecyclerView
 * through an inner adapter. The adapter shows each item with an icon, text and divider, and on tap
 * hands back the row position. That position is mapped to the item's module index and then to one
 * IPersonInfo method. The host sets the callback with setiPersonInfo, and detaching from the
 * window clears it.
 */
package com.zenreren.personalcenter.personalCenter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.VipManager;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfo extends LinearLayout {
    private static final int PERSON_CLASS = 0; //我的班级
    private static final int PERSON_RECOGNITION = 1; //会员记录
    private static final int PERSON_FOOT = 2;  //足迹

    /**
     * Menu items in display order; the adapter reads this list directly, so row positions index
     * into it.
     */
    private List<MenuIcon> icons;
    private IPersonInfo iPersonInfo;

    public void setiPersonInfo(IPersonInfo iPersonInfo) {
        this.iPersonInfo = iPersonInfo;
    }

    public PersonalInfo(Context context) {
        super(context);
        initView(context);
    }

    public PersonalInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        if (icons == null) {
            icons = new ArrayList<>();
        }

        // A user type of 2 only changes the icon; the class entry is added in every case, so it is
        // always at position 0.
        if (CurrentUser.UserType == 2) {
            MenuIcon classIcon = new MenuIcon(R.mipmap.perc_person_class_icon, "我的班级", PERSON_CLASS);
            icons.add(classIcon);
        }else {
            MenuIcon classIcon = new MenuIcon(R.mipmap.perc_icon_msg_classname, "我的班级", PERSON_CLASS);
            icons.add(classIcon);
        }

        MenuIcon recognition = new MenuIcon(R.mipmap.perc_icon_vip_record, "会员记录", PERSON_RECOGNITION);
        //判断是否开启会员功能
        if (VipManager.isVipOpened){
            icons.add(recognition);
        }

        LayoutInflater.from(context).inflate(R.layout.perc_person_info, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PersonInfoAdapter adapter = new PersonInfoAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions go through the module index because optional entries shift them: with
                // the member flag on, position 1 maps to PERSON_RECOGNITION and calls
                // onFaceRecognitionClick.
                int moduleIndex = icons.get(position).getModuleIndex();
                switch (moduleIndex) {
                    case PERSON_CLASS:
                        // The callback may be unset or cleared after detach, so each call is
                        // null-checked and a tap then does nothing.
                        if (iPersonInfo != null) iPersonInfo.onClassClick();
                        break;
                    case PERSON_RECOGNITION:
                        if (iPersonInfo != null) iPersonInfo.onFaceRecognitionClick();
                        break;
                    case PERSON_FOOT:
                        if (iPersonInfo != null) iPersonInfo.onFootPrintClick();
                        break;
                }
            }
        });

        //描边
        TextView title = findViewById(R.id.tv_msg);
        // Drawing the glyphs with both fill and a 0.5 pixel stroke makes the title slightly
        // heavier than its font alone.
        TextPaint paint = title.getPaint();
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Renders the outer icons list; it owns only the item click listener, which initView installs
     * right after creating it.
     */
    class PersonInfoAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private OnItemClickListener itemClickListener;

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View menuView = LayoutInflater.from(PersonalInfo.this.getContext()).inflate(R.layout.perc_person_item, parent, false);
            return new MyViewHolder(menuView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            MenuIcon menuIcon = icons.get(position);
            holder.iv_icon.setImageResource(menuIcon.getImgStr());
            holder.tv_text.setText(menuIcon.getText());
            // Only the last row hides its divider; with two items, position 1 gets INVISIBLE,
            // which keeps its space in the layout.
            holder.view_line.setVisibility(position == icons.size() - 1?INVISIBLE:VISIBLE);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return icons == null ? 0 : icons.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_text;
        private View view_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }


    public interface IPersonInfo {
        void onClassClick();

        void onFaceRecognitionClick();

        void onFootPrintClick();
    }

    /**
     * 列表单项的点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * One menu entry: an image resource id passed to setImageResource, a label, and the module
     * index used to route taps.
     */
    class MenuIcon {
        private int imgStr;
        private String text;
        private int moduleIndex;//这里存储的是点击事件返回的moduleIndex

        public MenuIcon(int imgStr, String text, int moduleIndex) {
            this.imgStr = imgStr;
            this.text = text;
            this.moduleIndex = moduleIndex;
        }

        public int getImgStr() {
            return imgStr;
        }

        public void setImgStr(int imgStr) {
            this.imgStr = imgStr;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getModuleIndex() {
            return moduleIndex;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback stops taps from reaching the host once the view leaves the window;
        // setiPersonInfo must be called again to restore them.
        iPersonInfo = null;
    }
}

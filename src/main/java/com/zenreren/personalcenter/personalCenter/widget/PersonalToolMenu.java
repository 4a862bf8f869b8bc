package com.zenreren.personalcenter.personalCenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.entity.PersonalCenterConfig;

import java.util.ArrayList;
import java.util.List;

public class PersonalToolMenu extends LinearLayout {
    private List<MenuIcon> icons;
    private IPersonMenu iPersonMenu;

    private static final int PERSON_MESSAGE = 0;
    private static final int PERSON_COLLECT = 1;
    private static final int PERSON_FOOTPRINT = 2;
    private static final int PERSON_NOTE = 3;
    /**
     * Controls the badge shown in onBindViewHolder. It is changed through reFreshMessageState.
     */
    private boolean hasNews = false;
    private PersonMenuAdapter adapter;

    public PersonalToolMenu(Context context) {
        super(context);
        initView(context);
    }

    public PersonalToolMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalToolMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * notifyDataSetChanged rebinds every item, so the new hasNews value reaches the badge
     * visibility set in onBindViewHolder.
     */
    public void reFreshMessageState(boolean hasNews) {
        this.hasNews = hasNews;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setiPersonMenu(IPersonMenu iPersonMenu) {
        this.iPersonMenu = iPersonMenu;
    }

    private void initView(Context context) {
        PersonalCenterConfig personalCenterConfig = PersonCenterManager.personalCenterConfig;
        if (icons == null) {
            icons = new ArrayList<>();
        }
        MenuIcon topIcon = new MenuIcon(R.mipmap.perc_person_msg_icon, "消息通知", PERSON_MESSAGE);
        MenuIcon centIcon = new MenuIcon(R.mipmap.perc_person_collect_icon, "我的收藏", PERSON_COLLECT);
        MenuIcon footprintIcon = new MenuIcon(R.mipmap.perc_icon_my_foot, "我的足迹", PERSON_FOOTPRINT);
        MenuIcon bottomIcon = new MenuIcon(R.mipmap.perc_person_note_icon, "我的笔记", PERSON_NOTE);
        // The message item is added only when a config exists and its product type is not 1. With
        // a null config it is also left out. The other three items are always added.
        if (personalCenterConfig != null) {
            if (personalCenterConfig.getPersonalProductType() != 1) {
                icons.add(topIcon);
            }
        }
        icons.add(centIcon);
        icons.add(footprintIcon);
        icons.add(bottomIcon);
        LayoutInflater.from(context).inflate(R.layout.perc_person_menu_tool, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // There are four columns and each item takes one span, so all items share a single row.
        // With three items, the fourth cell stays empty.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new PersonMenuAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e("aaaa", "回调：" + position);
                // Dispatch goes by moduleIndex rather than position. This keeps it consistent
                // whether or not the message item was added.
                final MenuIcon menuIcon = icons.get(position);
                final int moduleIndex = menuIcon.getModuleIndex();
                switch (moduleIndex) {
                    case PERSON_MESSAGE:
                        if (iPersonMenu != null) {
                            iPersonMenu.onMsgClick();
                        }
                        break;
                    case PERSON_COLLECT:
                        if (iPersonMenu != null) {
                            iPersonMenu.onCollectClick();
                        }
                        break;
                    case PERSON_FOOTPRINT:
                        if (iPersonMenu != null) {
                            iPersonMenu.onFootTrace();
                        }
                        break;
                    case PERSON_NOTE:
                        if (iPersonMenu != null) {
                            iPersonMenu.onNoteClick();
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback releases the host on detach. After re-attach, clicks are ignored
        // until setiPersonMenu is called again.
        iPersonMenu = null;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_text;
        /**
         * The badge view (msgTintView).
         */
        private View badgeView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            badgeView = itemView.findViewById(R.id.msgTintView);
        }
    }

    class PersonMenuAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private OnItemClickListener itemClickListener;

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.perc_person_menu, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            MenuIcon menuIcon = icons.get(position);
            holder.iv_icon.setImageResource(menuIcon.getImgStr());
            holder.tv_text.setText(menuIcon.getText());
            // The badge appears only on the message item, so it is absent when initView did not
            // add that item.
            holder.badgeView.setVisibility(hasNews && menuIcon.getModuleIndex() == PERSON_MESSAGE ? View.VISIBLE : View.GONE);
            // Clicks are wired to the icon and the text only, not to itemView, so taps elsewhere
            // in the cell do nothing.
            holder.iv_icon.setOnClickListener(v -> {
                Log.e("aaaa", "发生了点击事件：" + position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            holder.tv_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return null == icons ? 0 : icons.size();
        }
    }

    class MenuIcon {
        private int imgStr;
        private String text;
        private int moduleIndex;

        /**
         * This constructor leaves moduleIndex at 0, which equals PERSON_MESSAGE. An item built
         * this way would dispatch as the message item.
         */
        public MenuIcon(int imgStr, String text) {
            this.imgStr = imgStr;
            this.text = text;
        }

        public MenuIcon(int imgStr, String text, int moduleIndex) {
            this.imgStr = imgStr;
            this.text = text;
            this.moduleIndex = moduleIndex;
        }

        public int getModuleIndex() {
            return moduleIndex;
        }

        public void setModuleIndex(int moduleIndex) {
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
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface IPersonMenu {
        void onMsgClick();//消息

        void onCollectClick();//收藏

        void onFootTrace();//足迹

        void onNoteClick();//我的笔记
    }
}

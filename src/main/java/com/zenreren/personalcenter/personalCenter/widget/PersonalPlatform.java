package com.zenreren.personalcenter.personalCenter.widget;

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

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:平台帮助类菜单
 */
public class PersonalPlatform extends LinearLayout {
    private List<MenuIcon> icons;
    private IPersonPlatform iPersonPlatform;
    /**
     * userType is read from CurrentUser when the view is built, before initView runs, so it
     * decides which items are created. Calling setUserType later changes only how onItemClick
     * dispatches. It does not change the item list.
     */
    private int userType = CurrentUser.UserType;

    /**
     * These values are compared with adapter positions in onItemClick, not with item identities.
     * What each position triggers depends on userType and on the order the icons were added in
     * initView.
     */
    private static final int PERSON_ASK = 0;
    private static final int PERSON_HELP = 1;
    private static final int PERSON_FEEDBACK = 2;
    private static final int PERSON_ABOUT = 3;
    private static final int MESSAGE_INFO = 4;

    public PersonalPlatform(Context context) {
        super(context);
        initView(context);
    }

    public PersonalPlatform(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalPlatform(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setiPersonPlatform(IPersonPlatform iPersonPlatform) {
        this.iPersonPlatform = iPersonPlatform;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Builds the item list once and wires up the list. For userType 2 there are three items (ask,
     * help, about). For any other value there are four, with the message item first.
     */
    private void initView(Context context) {
        if (icons == null) {
            icons = new ArrayList<>();
        }
        if (2 == userType) {
            MenuIcon topIcon = new MenuIcon(R.mipmap.perc_person_ask_icon, "问卷调查");
            MenuIcon centIcon = new MenuIcon(R.mipmap.perc_person_help_icon, "帮助说明");
            MenuIcon bottomIcon = new MenuIcon(R.mipmap.perc_person_about_icon, "关于我们");
            icons.add(topIcon);
            icons.add(centIcon);
            icons.add(bottomIcon);
        } else {
            MenuIcon topIcon = new MenuIcon(R.mipmap.perc_person_ask_icon, "问卷调查");
            MenuIcon centIcon = new MenuIcon(R.mipmap.perc_person_help_icon, "帮助说明");
            MenuIcon bottomIcon = new MenuIcon(R.mipmap.perc_person_about_icon, "关于我们");
            MenuIcon messageIcon = new MenuIcon(R.drawable.perc_vector_proctuct_feedback, "消息通知");
            // The message item is added first, so every other item sits one position lower than in
            // the userType 2 list. The switch in the else branch below depends on this order.
            icons.add(messageIcon);
            icons.add(topIcon);
            icons.add(centIcon);
            icons.add(bottomIcon);
        }
        LayoutInflater.from(context).inflate(R.layout.perc_person_platefrom, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PersonPlateformAdapter adapter = new PersonPlateformAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions for userType 2 are 0 ask, 1 help and 2 about.
                if (2 == userType) {
                    switch (position) {
                        case PERSON_ASK:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onQuestionAskClick();
                            }
                            break;
                        case PERSON_HELP:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onAssistanceClick();
                            }
                            break;
                        case PERSON_FEEDBACK:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onAboutClick();
                            }
                            break;
                        case PERSON_ABOUT:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onAboutClick();
                            }
                            break;
                    }
                } else {
                    // Positions for other users are 0 message, 1 ask, 2 help and 3 about.
                    switch (position) {
                        case PERSON_ASK:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onMessageInfo();
                            }
                            break;
                        case PERSON_HELP:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onQuestionAskClick();
                            }
                            break;
                        case PERSON_FEEDBACK:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onAssistanceClick();
                            }
                            break;
                        case PERSON_ABOUT:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onAboutClick();
                            }
                            break;
                        case MESSAGE_INFO:
                            if (iPersonPlatform != null) {
                                iPersonPlatform.onAboutClick();
                            }
                            break;
                    }
                }
            }
        });
        // FILL_AND_STROKE with a 0.5 stroke thickens the glyphs by about half a pixel. This makes
        // the title look bold without a bold typeface.
        TextView title = findViewById(R.id.tv_platefrom);
        TextPaint paint = title.getPaint();
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback releases the host on detach. After re-attach, clicks are ignored
        // until setiPersonPlatform is called again.
        iPersonPlatform = null;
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


    class PersonPlateformAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private OnItemClickListener itemClickListener;

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.perc_person_item, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            MenuIcon menuIcon = icons.get(position);
            holder.iv_icon.setImageResource(menuIcon.getImgStr());
            holder.tv_text.setText(menuIcon.getText());
            // The divider is hidden under the last row. INVISIBLE rather than GONE keeps that row
            // the same height as the others.
            holder.view_line.setVisibility(position == icons.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // position is captured at bind time. It stays valid because icons is never changed
            // after initView.
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return null == icons ? 0 : icons.size();
        }
    }

    /**
     * imgStr holds a drawable resource id, passed to setImageResource.
     */
    class MenuIcon {
        private int imgStr;
        private String text;

        public MenuIcon(int imgStr, String text) {
            this.imgStr = imgStr;
            this.text = text;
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

    public interface IPersonPlatform {
       void onQuestionAskClick();//问题咨询

        void onAssistanceClick();//提供帮助

        void onAboutClick();//关于我们

        void onProductFeedBack();//发送反馈

        void onMessageInfo();//消息通知
    }
}

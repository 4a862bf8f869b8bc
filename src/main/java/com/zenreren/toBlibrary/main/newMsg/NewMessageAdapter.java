/*
 * Feeds a ViewPager an endless cycle of message pages built from a list of entries. Each page
 * shows the text that fits its entry's type, and a tap opens the matching screen. getCount reports
 * a huge size and instantiateItem wraps the position back into the list, so paging can go on in
 * either direction. Each page view also serves as its own key.
 */
package com.zenreren.toBlibrary.main.newMsg;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenreren.personalcenter.personalCenter.sub.message.entity.MessageBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgControlBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgTaskInfo;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NoticeBean;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.details.NoticeDetailsActivity;
import com.zenreren.toBlibrary.R;
import com.zenreren.toBlibrary.main.ToBMainHelper;

import java.util.List;

public class NewMessageAdapter extends PagerAdapter {
    private List<NewMessageBean> messageBeanList;
    /**
     * Time of the last accepted tap, shared by all pages of this adapter, for a 500 ms guard.
     */
    private long clickSubTime;


    public NewMessageAdapter(List<NewMessageBean> messageBeanList) {
        this.messageBeanList = messageBeanList;
    }


    @Override
    public int getCount() {
        // Reported as the largest int so the pager never reaches an end; the real list size is
        // applied in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The list must not be empty, because modulo by zero throws. With 3 entries, position 7
        // maps to 7 % 3 = 1.
        int pos = position % messageBeanList.size();
        NewMessageBean newMessageBean = messageBeanList.get(pos);
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.tob_layout_new_message_item, container, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Type 0 shows the message content, type 1 a notice title, and any other value the task
        // text.
        if (newMessageBean.getMsgType() == 0) { //消息
            tvContent.setText(newMessageBean.getMessageBean().getInfoContent());
        } else if (newMessageBean.getMsgType() == 1) { //通知
            tvContent.setText(newMessageBean.getNoticeBean().getNoticeTitle());
        } else { //任务
            tvContent.setText(newMessageBean.getMsgTaskInfo().getMessage());
        }
        container.addView(view);
        view.setOnClickListener(v -> {
            if (System.currentTimeMillis() - clickSubTime < 500){
                return;
            }
            clickSubTime = System.currentTimeMillis();
            //消息点击事件
            MsgControlBean bean = new MsgControlBean();
            // Type 1 is set on the control bean for both the message and task paths; the notice
            // path opens its own screen instead.
            bean.setMsgType(1);
            if (newMessageBean.getMsgType() == 0) { //消息
                MessageBean messageBean = newMessageBean.getMessageBean();
                String sysId = messageBean.getSysID();
                String androidLink = messageBean.getAndroidLink();
                bean.setSystemId(sysId);
                bean.setData(androidLink);
                // The cast requires the page's context to be an Activity.
                ToBMainHelper.launchMsgControl(((Activity) v.getContext()), bean);

            } else if (newMessageBean.getMsgType() == 1) { //通知
                NoticeBean noticeBean = newMessageBean.getNoticeBean();
                NoticeDetailsActivity.launch(
                        (Activity) v.getContext(),
                        noticeBean.getNoticeID()
                );

            } else { //任务
                MsgTaskInfo msgTaskInfo = newMessageBean.getMsgTaskInfo();
                String sysId = msgTaskInfo.getSysID();
                // Tasks supply their link through getMobileLink, whereas messages use
                // getAndroidLink.
                String androidLink = msgTaskInfo.getMobileLink();
                bean.setSystemId(sysId);
                bean.setData(androidLink);
                ToBMainHelper.launchMsgControl(((Activity) v.getContext()), bean);

            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem created for this position.
        container.removeView(((View) object));
    }
}

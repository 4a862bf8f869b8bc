/*
 * Supplies the pages of an endlessly looping ViewPager of message summaries. It reports
 * Integer.MAX_VALUE pages and maps each position back into the list with a modulo, so the messages
 * repeat in a cycle. Each page shows one line of text chosen by message type and opens the
 * matching screen when tapped.
 */
package com.zenreren.teacher.main.newMsg;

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
import com.zenreren.teacher.R;
import com.zenreren.teacher.main.TeaMainHelper;

import java.util.List;

public class NewMessageAdapter extends PagerAdapter {

    private List<NewMessageBean> messageBeanList;
    /**
     * Time of the last accepted tap on any page. A tap less than 500 ms after it is dropped,
     * whichever page it hits.
     */
    private long clickSubTime;

    public NewMessageAdapter(List<NewMessageBean> messageBeanList) {
        this.messageBeanList = messageBeanList;
    }

    /**
     * The list must be non-empty, because the position is reduced modulo its size. For example,
     * with 3 messages, page 7 shows index 7 % 3 = 1.
     */
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {

        //求model,得到实际的位置
        position %= messageBeanList.size();

        final NewMessageBean newMessageBean = messageBeanList.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.tea_layout_new_message_item, container, false);
        TextView tv_content = view.findViewById(R.id.tv_content);

        // Type 0 shows a MessageBean's info content, type 1 a notice title, and any other type the
        // task message.
        if (newMessageBean.getMsgType() == 0){
            tv_content.setText(newMessageBean.getMessageBean().getInfoContent());
        }else if (newMessageBean.getMsgType() == 1){
            tv_content.setText(newMessageBean.getNoticeBean().getNoticeTitle());
        }else {
            tv_content.setText(newMessageBean.getMsgTaskInfo().getMessage());
        }
        container.addView(view);

        view.setOnClickListener(v -> {
            if (System.currentTimeMillis() - clickSubTime < 500L) {
                return;
            }
            clickSubTime = System.currentTimeMillis();

            MsgControlBean msgControlBean = new MsgControlBean();
            msgControlBean.setMsgType(1);

            // Type 0 and the fallback type both send a MsgControlBean with msgType 1, a system ID
            // and a link. Only type 1 opens the notice details by ID instead.
            if (newMessageBean.getMsgType() == 0){
                MessageBean messageBean = newMessageBean.getMessageBean();
                String sysId = messageBean.getSysID();
                String data = messageBean.getAndroidLink();
                msgControlBean.setSystemId(sysId);
                msgControlBean.setData(data);
                // The view's context is cast to Activity, so the pager must sit in an Activity
                // context.
                TeaMainHelper.launchMsgControl((Activity) v.getContext(),msgControlBean);
            }else if (newMessageBean.getMsgType() == 1){
                NoticeBean noticeBean = newMessageBean.getNoticeBean();
                NoticeDetailsActivity.launch((Activity) v.getContext(), noticeBean.getNoticeID());
            }else {
                MsgTaskInfo msgTaskInfo = newMessageBean.getMsgTaskInfo();
                String sysId = msgTaskInfo.getSysID();
                String data = msgTaskInfo.getMobileLink();
                msgControlBean.setSystemId(sysId);
                msgControlBean.setData(data);
                TeaMainHelper.launchMsgControl((Activity) v.getContext(),msgControlBean);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        //设置成最大，让无线循环动起来
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

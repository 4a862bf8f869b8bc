package com.zenreren.personalcenter.personalCenter.sub.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgBaseResponse;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgControlBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgTaskInfo;
import com.zenreren.personalcenter.personalCenter.sub.message.helper.MessageHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseFragment;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * 待办：the task messages of the user. Reading the list from the mobile marks them read, so the
 * "待办" badge is cleared after a load. A tap asks the main screen to open the task's target.
 */
public class WaitToDoFragment extends BaseFragment {

    public static WaitToDoFragment getInstance() {
        return new WaitToDoFragment();
    }

    private MessageListAdapter<MsgTaskInfo> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.perc_fragment_message_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((android.widget.TextView) view.findViewById(R.id.tv_empty)).setText("暂无待办");
        RecyclerView recyclerView = view.findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter<>((item, holder) -> {
            holder.tvTitle.setText(item.getSysName());
            holder.tvContent.setText(item.getMessage());
            // A non-null end time replaces the creation time with the 截止时间： prefix and that end
            // time; only null falls back, so an empty string still shows the bare prefix.
            holder.tvTime.setText(item.getTaskEndTime() == null ? item.getCreateTime() : "截止时间：" + item.getTaskEndTime());
            holder.viewUnread.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        });
        adapter.setOnItemClickListener((item, position) -> {
            // Taps within 500 ms of the last accepted one are ignored; there is no link check, so
            // the link is posted as it is, even when null or empty.
            if (System.currentTimeMillis() - clickTime < 500) {
                return;
            }
            clickTime = System.currentTimeMillis();
            MsgControlBean bean = new MsgControlBean();
            // Uses message type 1, the same value the system-message tap posts.
            bean.setMsgType(1);
            bean.setSystemId(item.getSysID());
            bean.setData(item.getMobileLink());
            EventBus.getDefault().post(bean);
        });
        recyclerView.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        showLoadingProgress();
        MessageHelper.getMessageApi()
                .getMsgTaskInfoList(MessageHelper.MSG_TYPE_TASK, CurrentUser.UserID, 1)
                .compose(NetworkTransformer.<MsgBaseResponse<List<MsgTaskInfo>>>commonSchedulers())
                .as(RxLife.<MsgBaseResponse<List<MsgTaskInfo>>>as(this))
                .subscribe(new NormalSubscriber<MsgBaseResponse<List<MsgTaskInfo>>>() {
                    @Override
                    public void onNext(MsgBaseResponse<List<MsgTaskInfo>> response) {
                        super.onNext(response);
                        // Missing data counts as a failed load and leaves the earlier rows and the
                        // counters untouched.
                        if (response.getData() == null) {
                            showFailureLoad(0);
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        adapter.setNewData(response.getData());
                        // Checks the response list directly; setNewData copied it, so its
                        // emptiness matches the adapter's row count.
                        convertView.findViewById(R.id.tv_empty)
                                .setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // The counter is cleared even when the host is not MessageActivity; in
                        // that case no badge refresh is asked for.
                        PersonCenterManager.todoListCount = 0;
                        if (getActivity() instanceof MessageActivity) {
                            ((MessageActivity) getActivity()).updateUnReadCount(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showFailureLoad(1);
                    }
                });
    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        // Starts a new request after the base handling, which shows the loading view again.
        requestData();
    }
}

/*
 * Loads the current user's system messages into a MessageListAdapter, shows them with an unread
 * dot, and lets the user open or delete one. onViewCreated builds the adapter and starts
 * requestData; a successful load zeroes PersonCenterManager.messageCount and refreshes the host
 * MessageActivity's badge. A tap on a message with a non-empty mobile link posts a MsgControlBean
 * on the default EventBus. A confirmed long press sends the delete request and removes the row
 * when the server answers true. The empty text follows the row count after loads and deletions,
 * and reloadRequest repeats the load.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
 * 系统消息：the system messages of the user, marked read by reading them from the mobile. A tap on
 * one with a mobile link asks the main screen to open it; a long press offers to delete it.
 */
public class SystemMsgFragment extends BaseFragment {

    public static SystemMsgFragment getInstance() {
        return new SystemMsgFragment();
    }

    private MessageListAdapter<MsgTaskInfo> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.perc_fragment_message_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无系统消息");
        RecyclerView recyclerView = view.findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter<>((item, holder) -> {
            holder.tvTitle.setText(item.getSysName());
            holder.tvContent.setText(item.getMessage());
            holder.tvTime.setText(item.getCreateTime());
            holder.viewUnread.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        });
        adapter.setOnItemClickListener((item, position) -> {
            // Taps within 500 ms of the last accepted one are dropped, and so are messages without
            // a mobile link; clickTime moves only once a tap passes both checks.
            if (System.currentTimeMillis() - clickTime < 500 || TextUtils.isEmpty(item.getMobileLink())) {
                return;
            }
            clickTime = System.currentTimeMillis();
            MsgControlBean bean = new MsgControlBean();
            // Message type 1, the system id and the mobile link are what the receiver of the
            // EventBus post gets; this fragment does no navigation itself.
            bean.setMsgType(1);
            bean.setSystemId(item.getSysID());
            bean.setData(item.getMobileLink());
            EventBus.getDefault().post(bean);
        });
        // Nothing is deleted until the positive button is pressed; 取消 only closes the dialog.
        adapter.setOnItemLongClickListener((item, position) -> new AlertDialog.Builder(requireContext())
                .setMessage("确定删除该消息吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> deleteMsg(item))
                .show());
        recyclerView.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        showLoadingProgress();
        MessageHelper.getMessageApi()
                .getMsgTaskInfoList(MessageHelper.MSG_TYPE_SYSTEM, CurrentUser.UserID, 1)
                .compose(NetworkTransformer.<MsgBaseResponse<List<MsgTaskInfo>>>commonSchedulers())
                .as(RxLife.<MsgBaseResponse<List<MsgTaskInfo>>>as(this))
                .subscribe(new NormalSubscriber<MsgBaseResponse<List<MsgTaskInfo>>>() {
                    @Override
                    public void onNext(MsgBaseResponse<List<MsgTaskInfo>> response) {
                        super.onNext(response);
                        // A response without data counts as a failed load, so the earlier rows
                        // stay in the adapter and the counters are left as they were.
                        if (response.getData() == null) {
                            showFailureLoad(0);
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        adapter.setNewData(response.getData());
                        updateEmpty();
                        // After a successful load the system-message count is taken as zero,
                        // whatever the rows' isRead flags say; the badge is refreshed only when
                        // the host is MessageActivity.
                        PersonCenterManager.messageCount = 0;
                        if (getActivity() instanceof MessageActivity) {
                            ((MessageActivity) getActivity()).updateUnReadCount(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showFailureLoad(1);
                    }
                });
    }

    private void deleteMsg(MsgTaskInfo item) {
        MessageHelper.getMessageApi()
                .deleteSystemMsg(item.getMsgID(), CurrentUser.UserID)
                .compose(NetworkTransformer.<MsgBaseResponse<Boolean>>commonSchedulers())
                .as(RxLife.<MsgBaseResponse<Boolean>>as(this))
                .subscribe(new NormalSubscriber<MsgBaseResponse<Boolean>>() {
                    @Override
                    public void onNext(MsgBaseResponse<Boolean> response) {
                        super.onNext(response);
                        // The item is looked up again when the reply arrives, because a reload
                        // during the request may have replaced or shifted the rows; if it is gone,
                        // indexOf gives -1 and the failure toast is shown.
                        int position = adapter.getData().indexOf(item);
                        // Only an explicit Boolean.TRUE counts as deleted; false or a null body is
                        // reported as 删除失败.
                        if (Boolean.TRUE.equals(response.getData()) && position != -1) {
                            adapter.remove(position);
                            updateEmpty();
                        } else {
                            toast("删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("删除失败");
                    }
                });
    }

    private void updateEmpty() {
        // Uses convertView rather than a stored view, so it must run only after the view has been
        // created.
        convertView.findViewById(R.id.tv_empty)
                .setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void toast(String text) {
        // getContext is null once the fragment is detached; the message is then dropped instead of
        // causing a crash.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        // After the base class's handling a fresh request is made, which shows the loading view
        // again.
        requestData();
    }
}

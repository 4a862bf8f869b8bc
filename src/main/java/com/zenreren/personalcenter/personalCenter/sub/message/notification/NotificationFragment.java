/*
 * Loads the first page of the user's notices into a MessageListAdapter and keeps
 * PersonCenterManager.noticeCount and the host MessageActivity's badge in step with the rows' read
 * flags. requestData recounts the unread rows after each successful load. A tap on an unread row
 * marks it read locally and lowers the count by one before NoticeDetailsActivity is opened with
 * the notice id. The empty text follows the row count, and reloadRequest repeats the load.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.library.BaseResult;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NoticeBean;
import com.zenreren.personalcenter.personalCenter.sub.message.fragment.MessageListAdapter;
import com.zenreren.personalcenter.personalCenter.sub.message.helper.MessageHelper;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.ItemDataBean;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.details.NoticeDetailsActivity;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseFragment;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * 通知：the notices received by the user. A tap opens the notice's details, which reads it, so an
 * unread notice is then shown read and the "通知" badge drops by one.
 */
public class NotificationFragment extends BaseFragment {

    /**
     * Only page 1 of this size is requested and no further pages are loaded, so the 51st and later
     * notices are not listed.
     */
    private static final int PAGE_SIZE = 50;

    private MessageListAdapter<NoticeBean> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.perc_fragment_message_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无通知");
        RecyclerView recyclerView = view.findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter<>((item, holder) -> {
            holder.tvTitle.setText(item.getNoticeTitle());
            // The content line shows the publisher's name, not the notice text.
            holder.tvContent.setText(item.getPublisherName());
            holder.tvTime.setText(item.getEffectTime());
            holder.viewUnread.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        });
        adapter.setOnItemClickListener((item, position) -> {
            // A second tap within 500 ms, or a tap while the fragment has no activity, does
            // nothing; clickTime moves only when the tap is accepted.
            if (System.currentTimeMillis() - clickTime < 500 || getActivity() == null) {
                return;
            }
            clickTime = System.currentTimeMillis();
            if (item.getIsRead() == 0) {
                // The row is marked read here instead of waiting for a reload, and only when it
                // was unread, so opening the same notice twice lowers the count once.
                item.setIsRead(1);
                adapter.notifyItemChanged(position);
                // Floored at zero, so a count already at 0 stays 0 instead of going to -1.
                PersonCenterManager.noticeCount = Math.max(0, PersonCenterManager.noticeCount - 1);
                if (getActivity() instanceof MessageActivity) {
                    ((MessageActivity) getActivity()).updateUnReadCount(1);
                }
            }
            NoticeDetailsActivity.launch(getActivity(), item.getNoticeID());
        });
        recyclerView.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        showLoadingProgress();
        MessageHelper.getNoticeList(1, PAGE_SIZE)
                .compose(NetworkTransformer.<BaseResult<ItemDataBean>>commonSchedulers())
                .as(RxLife.<BaseResult<ItemDataBean>>as(this))
                .subscribe(new NormalSubscriber<BaseResult<ItemDataBean>>() {
                    @Override
                    public void onNext(BaseResult<ItemDataBean> result) {
                        super.onNext(result);
                        // A status other than 200, or a missing data or item level, counts as a
                        // failed load; a missing notice list is accepted and shows as empty.
                        if (result.getStatusCode() != 200 || result.getData() == null
                                || result.getData().getItem() == null) {
                            showFailureLoad(0);
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        List<NoticeBean> list = result.getData().getItem().getNoticeList();
                        adapter.setNewData(list);
                        int unRead = 0;
                        // Counts over the adapter's copy, which setNewData left empty for a null
                        // list, so no null check is needed; for example, 50 rows with 3 unread set
                        // noticeCount to 3, replacing the figure MessageHelper took from the first
                        // 10.
                        for (NoticeBean noticeBean : adapter.getData()) {
                            if (noticeBean.getIsRead() == 0) {
                                unRead++;
                            }
                        }
                        PersonCenterManager.noticeCount = unRead;
                        if (getActivity() instanceof MessageActivity) {
                            ((MessageActivity) getActivity()).updateUnReadCount(1);
                        }
                        convertView.findViewById(R.id.tv_empty)
                                .setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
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
        requestData();
    }
}

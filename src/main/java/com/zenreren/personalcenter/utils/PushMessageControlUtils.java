package com.zenreren.personalcenter.utils;

import com.zenreren.note.entity.create.NoteBuildParamsBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgControlBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a jump to the message control of the main screens: the system id, the data (the given
 * data, else the note's resource) as a MsgControlBean on the EventBus.
 */
public class PushMessageControlUtils {

    public static void pushNewMessageReceiverControl(String sysID, String data, NoteBuildParamsBean bean) {
        MsgControlBean msgControlBean = new MsgControlBean();
        msgControlBean.setMsgType(1);
        msgControlBean.setSystemId(sysID);
        msgControlBean.setData(data == null || data.isEmpty() ? bean.getResourceID() : data);
        EventBus.getDefault().post(msgControlBean);
    }
}

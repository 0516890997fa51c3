package com.valmelio.businessmudule.entity;

import com.valmelio.resourcelib.entity.JPushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the notification list (`/push/msgList`): the messages and the number of pages.
 */
public class NoticeMessageInfo {
    private List<JPushMessage> data = new ArrayList<>();
    private int totalPage;

    public List<JPushMessage> getData() {
        return data;
    }

    public void setData(List<JPushMessage> data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}

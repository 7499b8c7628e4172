package com.jalnotor.yidastore.mine.bean;

import java.util.List;

/**
 * Reply of a help question: its title and the answer as HTML; the question list holds such
 * questions (id and title).
 */
public class HelpServiceBean {
    private String id;
    private String title;
    private String answer_content;
    private List<HelpServiceBean> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public List<HelpServiceBean> getList() {
        return list;
    }
}

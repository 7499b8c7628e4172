package com.jalnotor.yidastore.mine.bean;

/**
 * Reply of a help question: its title and the answer as HTML.
 */
public class HelpServiceBean {
    private String title;
    private String answer_content;

    public String getTitle() {
        return title;
    }

    public String getAnswer_content() {
        return answer_content;
    }
}

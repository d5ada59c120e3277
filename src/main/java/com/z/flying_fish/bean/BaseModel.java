package com.z.flying_fish.bean;

/**
 * The envelope of every server reply: a result code, a message and the content. code 200 means
 * the call succeeded; any other code carries the reason in msg.
 */
public class BaseModel<T> {
    public int code;
    public String msg;
    public T content;

    public boolean isSucceed() {
        return code == 200;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public String getMessage() {
        return msg;
    }
}

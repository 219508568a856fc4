package com.dalvabex.xiaoshuidi.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A push message stored in the local "pushdb" database (table PUSH): the login token it arrived
 * under, its body as JSON (a PushItem) and whether it has been read (0 = unread, 1 = read).
 * PushDao maps it to the columns _id, TOKEN, CONTENT and IS_READ.
 */
@Entity
public class Push {

    @Id(autoincrement = true)
    private Long id;
    private String token;
    private String content;
    private int is_read;

    public Push(Long id, String token, String content, int is_read) {
        this.id = id;
        this.token = token;
        this.content = content;
        this.is_read = is_read;
    }

    public Push() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}

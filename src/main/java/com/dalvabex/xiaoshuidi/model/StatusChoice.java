package com.dalvabex.xiaoshuidi.model;

/**
 * A status filter choice: the code sent to the server and the name shown.
 */
public class StatusChoice {

    private String code;
    private String name;

    public StatusChoice() {
    }

    public StatusChoice(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

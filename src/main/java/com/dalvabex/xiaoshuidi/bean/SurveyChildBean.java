package com.dalvabex.xiaoshuidi.bean;

/**
 * An option of a survey question: its text, the question code it belongs to (1001, 1002, 1003),
 * whether several options of the question may be checked, and whether it is checked.
 */
public class SurveyChildBean {

    private String name;
    private int type;
    private boolean multiple;
    private boolean checked;

    public SurveyChildBean(String name, int type) {
        this(name, type, false);
    }

    public SurveyChildBean(String name, int type, boolean multiple) {
        this.name = name;
        this.type = type;
        this.multiple = multiple;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "SurveyChildBean{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", multiple=" + multiple +
                ", checked=" + checked +
                '}';
    }
}

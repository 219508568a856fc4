package com.dalvabex.xiaoshuidi.model;

/**
 * An apartment as a picker shows it: id and name. The house list uses the address as the name.
 * Serializable, as the picked apartment goes back in a Bundle.
 */
public class Apartment2 extends BaseModel {

    private int id;
    private String name;

    public Apartment2() {
    }

    public Apartment2(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

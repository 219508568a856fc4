/*
 * Holds six public fields as a plain data record with no accessors or logic, so callers read and
 * assign them directly; ints default to 0 and Strings to null.
 */
package com.dalvabex.xiaoshuidi.model;

public class ChenduStatus {
    public int show_powerbi;
    public String morningread_title;
    public int powerbi_caspain;
    public int is_read;
    public String morningread_created_at;
    public int powerbi_volga;

    @Override
    public String toString() {
        // Prints all six fields, quoting only the two Strings.
        return "ChenduStatus{" +
                "show_powerbi=" + show_powerbi +
                ", morningread_title='" + morningread_title + '\'' +
                ", powerbi_caspain=" + powerbi_caspain +
                ", is_read=" + is_read +
                ", morningread_created_at='" + morningread_created_at + '\'' +
                ", powerbi_volga=" + powerbi_volga +
                '}';
    }
}

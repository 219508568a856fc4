/*
 * Wraps a status flag, a message and a list of strings inside a single data field, and prints only
 * that inner object.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class SucessResponse
{

    public DataEntity data;

    @Override public String toString()
    {
        // Concatenating with "" turns a null data into the text null instead of throwing.
        return ""+data;
    }

    public static class DataEntity
    {
        @Override public String toString()
        {
            return "DataEntity{" +
                    "status=" + status +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    '}';
        }

        public boolean status;
        public String msg;
        public List<String> data;
    }
}

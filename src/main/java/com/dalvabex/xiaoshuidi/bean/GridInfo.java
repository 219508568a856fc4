/*
 * Serializable record of three public String fields, id, name and type, each null until assigned.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.io.Serializable;

public class GridInfo implements Serializable {
    public String id, name, type;
}

package com.dalvabex.xiaoshuidi.bean;

/**
 * The data part of an action an H5 page sends to the app (H5ActionBean). Nothing reads its fields
 * yet, so it declares none.
 */
public class Data {
}

package com.dalvabex.xiaoshuidi.model;

/**
 * The data part of the answer to adding a house. Nothing reads its fields yet, so it declares
 * none.
 */
public class AddReturnData {
}

package com.dalvabex.xiaoshuidi.listener;

/**
 * Fee menu: the fee list and the fee type list were chosen from.
 */
public interface FeeMenuSelectListener {

    void selectFee();

    void selectFeeType();

    void dismiss();
}

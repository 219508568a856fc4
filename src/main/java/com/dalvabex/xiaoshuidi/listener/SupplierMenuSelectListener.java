package com.dalvabex.xiaoshuidi.listener;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

/**
 * Choice in a supplier drop-down menu.
 */
public interface SupplierMenuSelectListener {

    void getSupplier(CodeIdName supplier);

    void dismiss();
}

package com.dalvabex.xiaoshuidi.listener;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

/**
 * Choice in an asset type drop-down menu.
 */
public interface AssetMenuSelectListener {

    void getType(CodeIdName type);

    void dismiss();
}

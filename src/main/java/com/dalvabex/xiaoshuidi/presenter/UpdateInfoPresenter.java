package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

/**
 * 谁执行：
 * 干啥事：修改内容表示层接口
 */

public interface UpdateInfoPresenter extends BasePresenter{
    //默认设置数据
    void initialize(Bundle bundle);
    //提交修改数据
    void onTvTwoClick(Bundle bundle, String updInfo);

}

package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface ProvinceSelectPresenter extends BasePresenter{

    //获取省数据
    void getDatas();
    //省点击监听
    void onItemClick(Bundle bundle, String province);

}

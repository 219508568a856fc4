/*
 * Presenter contract whose only added call loads floor data from a Bundle.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

/**
 * 谁执行：
 * 干啥事：添加房间 表示层接口
 */

public interface RoomPresenter extends BasePresenter{
    void getFloor(Bundle bundle);
}

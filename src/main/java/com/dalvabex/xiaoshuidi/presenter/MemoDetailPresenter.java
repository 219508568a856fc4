package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.Memo;

/**
 * 谁执行：
 * 干啥事：备忘事项 表示层接口
 */

public interface MemoDetailPresenter extends BasePresenter{
    //初始化数据
    void initialize(Memo memo);
    //日期选择
    void datePicker();
    //设置日期
    void setDate(String date);
    //功能按钮功能1(移除)
    void functionOneClick(Memo memo);
    //功能按钮功能2(完成)
    void functionTwoClick(Memo memo);
    //保存
    void saveMemo(Memo memo, String date, String content);
}

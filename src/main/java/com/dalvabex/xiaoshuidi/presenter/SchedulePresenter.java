/*
 * Presenter contract for a schedule screen. It switches between contract, bill and memo pages in a
 * ViewPager and marks event dates on a MyCalendar. It also parses a JSON string into EventCell
 * entries for one day. Loaded lists go back through the notify calls, and the same contract covers
 * user info, URLs, version checks and advertising.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.widget.MyCalendar;

import java.util.List;

/**
 * 谁执行：
 * 干啥事：工作日程表示层接口
 */

public interface SchedulePresenter extends BasePresenter{
    //获取url参数
    Bundle getUrl();
    /**
     * Takes the user info result as a plain Object, as saveUrl and checkVersion do for their
     * results.
     */
    void setUserInfo(Object obj);
    //获取用户信息
    void getUserInfo();
    //保存当前所获得的url值
    void saveUrl(Object obj);
    //获取权限值
    void getUserAuthority();
    //点击合同
    void contractClick(TextView tv_contract, ViewPager vp_container);
    //点击账单
    void billClick(TextView tv_bill, ViewPager vp_container);
    //点击备忘
    void memoClick(TextView tv_memo, ViewPager vp_container);
    //设置数据
    void notifyContractChanged(List<Contract> contracts);
    //设置数据
    void notifyBillChanged(List<Bill> bills);
    //设置提醒
    void notifyMemoChanged(List<Memo> memos);
    //设置日程事件标记
    void notifyCalendarEventChanged(MyCalendar myCalendar, List<String> events);
    //设置日期点击事件
    void dateClickEvent(String date);
    //获取显示的日期
    String getDate(String currentDate);
    //获取当前日期的事件
    void getCalendarEvent(String date);
    //获取今天或某天的日程
    List<EventCell> analyzeCalendarEvent(String json);
    //获取特殊的url
    void getSpecialUrl();
    //获取版本信息
    void checkVersion(Object obj);
    /************************Advertising*****************************/
    //广告点击取消按钮
    void advertiseLeftButtonClick();
    //提醒购买会员
    void purchaseVipClick();
    //清除状态
    void clearStatus();
    //唤起所有的接口
    void notifyDataSetChanged();
    //获取版本信息
    void getVersion();
    //获取广告
    void getAdvertise();
    /**
     * Handles a tap on the back icon.
     */
    void ivBackClick();
}

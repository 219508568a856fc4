package com.dalvabex.xiaoshuidi.bean.event;

//首页数据源的状态有改变的时候需要刷新
public class RefreshHomePageDataEvent {

}

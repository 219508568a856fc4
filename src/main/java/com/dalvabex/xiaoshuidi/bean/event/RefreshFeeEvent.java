package com.dalvabex.xiaoshuidi.bean.event;

//账单的状态有改变时需要刷新
public class RefreshFeeEvent {
}

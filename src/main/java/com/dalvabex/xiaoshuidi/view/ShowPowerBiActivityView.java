package com.dalvabex.xiaoshuidi.view;

/**
 * Power_BiView
 */
public interface ShowPowerBiActivityView extends BaseView {
}

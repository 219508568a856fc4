package com.dalvabex.xiaoshuidi.view;

/**
 * 工作View
 */
public interface IWorkFragView extends BaseView {
}

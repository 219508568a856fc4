/*
 * Declares two String setters and close for an editable dialog.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IEditableDialogView extends BaseView {
    void setEtContent(String content);

    void setContent(String content);

    void close();
}

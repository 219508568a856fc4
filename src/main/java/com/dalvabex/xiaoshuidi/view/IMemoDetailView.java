/*
 * Declares memo detail calls for content and date setters, status calls (one taking a Drawable,
 * two taking nothing), date selection, deletion result and close.
 */
package com.dalvabex.xiaoshuidi.view;

import android.graphics.drawable.Drawable;

public interface IMemoDetailView extends BaseView {
    void setContent(String content);

    void setDate(String date);

    void seStatus(Drawable drawable);
    void todoStatus();
    void processedStatus();
    void selectDate();
    void deleteSuccess();
    void close();
    void dateEditable();
}

package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.model.Memo;

public interface MemoDetailInteractor extends BaseInteractor{
    void deleteMemo(Memo memo);
    void setMemoProcessed(Memo memo);
    void setMemoTodo(Memo memo);
    /**
     * Content and date are passed as Strings together with the memo being saved.
     */
    void setSaveMemo(Memo memo, String date, String content);
}

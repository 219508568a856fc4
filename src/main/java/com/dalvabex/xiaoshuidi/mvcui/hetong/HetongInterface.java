/*
 * Declares edit and save mode switches plus back and forward checks.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

public interface HetongInterface {

    public void editMode();

    public void saveMode();

    public boolean canGoback();

    public boolean canGoforward();



}

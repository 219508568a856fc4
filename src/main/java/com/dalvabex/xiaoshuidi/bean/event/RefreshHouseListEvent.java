/*
 * Event posted to ask the house list to refresh, carrying a delay that defaults to 300 and a
 * centralized flag that defaults to false.
 */
package com.dalvabex.xiaoshuidi.bean.event;

//房源列表的状态有改变的时候需要刷新
public class RefreshHouseListEvent {
    public RefreshHouseListEvent() {
    }
    private long delayTime = 300;

    /**
     * Only the delay is set here, so isCentralized stays false.
     */
    public RefreshHouseListEvent(long delayTime) {
        this.delayTime = delayTime;
    }

    public long getDelayTime() {
        return delayTime;
    }

    /**
     * The delay keeps its default of 300 when this constructor is used.
     */
    public RefreshHouseListEvent(boolean isCentralized) {
        this.isCentralized = isCentralized;
    }

    private boolean isCentralized;

    public boolean isCentralized() {
        return isCentralized;
    }

    public void setCentralized(boolean centralized) {
        isCentralized = centralized;
    }

    private boolean isSaveCurrentData;
}

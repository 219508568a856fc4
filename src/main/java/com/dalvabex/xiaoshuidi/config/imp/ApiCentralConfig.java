/*
 * Holds one shared configuration object whose getBaseUrl returns the central server's address,
 * inheriting the rest from ApiBaseConfig.
 */
package com.dalvabex.xiaoshuidi.config.imp;

/***
 * description: 中央服务器
 */

public class ApiCentralConfig extends ApiBaseConfig {

    private static ApiCentralConfig mConfig;


    /**
     * Builds the instance on the first call and hands back that same object on every later call.
     */
    public static synchronized ApiCentralConfig getInstance() {
        if (mConfig == null) {
            synchronized (ApiCentralConfig.class) {
                if (mConfig == null) {
                    mConfig = new ApiCentralConfig();
                }
            }
        }
        return mConfig;
    }

    @Override
    public String getBaseUrl() {
        return "https://jz.api.rental-service.example/";
    }

}

/*
 * Holds one shared configuration object whose getBaseUrl returns the distributed server's address,
 * inheriting the rest from ApiBaseConfig. It mirrors the central variant except for that address.
 */
package com.dalvabex.xiaoshuidi.config.imp;

/***
 * description: 分散式服务器
 */

public class ApiDecentralConfig extends ApiBaseConfig {

    private static ApiDecentralConfig mConfig;


    /**
     * Lazily builds a single instance, guarded by both the method lock and the class lock, and
     * returns it on each call.
     */
    public static synchronized ApiDecentralConfig getInstance(){
        if(mConfig == null){
            synchronized (ApiDecentralConfig.class){
                if(mConfig == null){
                    mConfig = new ApiDecentralConfig();
                }
            }
        }
        return mConfig;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.rental-service.example/";
    }

}

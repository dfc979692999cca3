/*
 * Runs once per process before any activity starts. Storage, device helpers, utilcode and the
 * router are set up in that order, so components find them ready.
 */
package com.zallerix.bus;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import unnamed.DeviceUtils;

/**
 * The application: sets up the storage, the device helpers, utilcode and the router the code relies on.
 */
public class BusApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        DeviceUtils.init(this);
        Utils.init(this);
        ARouter.init(this);
    }
}

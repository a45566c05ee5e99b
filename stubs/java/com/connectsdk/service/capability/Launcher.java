// Stand-in for Connect SDK: the capability of a TV to list its apps and launch one.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

public interface Launcher {

    void getAppList(AppListListener listener);

    void launchApp(String appId, AppLaunchListener listener);

    interface AppListListener {
        void onSuccess(List<AppInfo> list);

        void onError(ServiceCommandError error);
    }

    interface AppLaunchListener {
        /**
         * ConnectSDK's AppLaunchListener gets a LaunchSession, not the app id.
         */
        void onSuccess(String appId);

        void onError(ServiceCommandError error);
    }
}

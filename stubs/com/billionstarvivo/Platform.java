package com.billionstarvivo;

import com.billionstarvivo.notifier.ExitNotifier;
import com.billionstarvivo.notifier.InitNotifier;
import com.billionstarvivo.notifier.LoginNotifier;
import com.billionstarvivo.notifier.LogoutNotifier;
import com.billionstarvivo.notifier.PayNotifier;
import com.billionstarvivo.notifier.SwitchAccountNotifier;

/**
 * Stand-in for the channel SDK's platform: holds the game's notifiers, which the other stand-ins
 * answer through. It shows no exit dialog of its own.
 */
public class Platform {
    private static final Platform INSTANCE = new Platform();
    public boolean landScape;
    public InitNotifier initNotifier;
    public LoginNotifier loginNotifier;
    public LogoutNotifier logoutNotifier;
    public SwitchAccountNotifier switchAccountNotifier;
    public PayNotifier payNotifier;
    public ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return INSTANCE;
    }

    public void setIsLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public boolean isShowExitDialog() {
        return false;
    }
}

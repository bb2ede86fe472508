package com.billionstarvivo;

import android.app.Application;

/** Stand-in for the channel SDK's application base class: a plain Application. */
public class GameApplication extends Application {
}

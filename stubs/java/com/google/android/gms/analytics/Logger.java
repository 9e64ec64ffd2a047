// Stand-in for Google Analytics v4's Logger (see GoogleAnalytics).
package com.google.android.gms.analytics;

public class Logger {

    public enum LogLevel { VERBOSE, INFO, WARNING, ERROR }

    private LogLevel logLevel = LogLevel.WARNING;

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}

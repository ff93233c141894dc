// Stand-in for the logging library's levels.
package com.log.wklog;

public enum LoggerLevel {
    INFO, WARNING, ERROR
}

/*
 * Three constants, declared in the order DOWNLOADING, PAUSED, RESUME.
 */
package com.chat.base.net.ud;

// The state of a download: running, paused, or asked to resume where it stopped.
public enum DownloadStatus {
    DOWNLOADING, PAUSED, RESUME
}

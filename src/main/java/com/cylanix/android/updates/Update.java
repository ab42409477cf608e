/*
 * Plain data holder for one available update and its download location.
 */
package com.cylanix.android.updates;

public class Update {
    public int versionNumber;
    public String versionName;
    public String changeLog;
    public String location;
}

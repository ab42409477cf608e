/*
 * Field-less marker event; only its type carries meaning to bus subscribers.
 */
package com.cylanix.android.core.contest;

public class UserLeftAllEntriesScreenEvent {

    public UserLeftAllEntriesScreenEvent()
    {

    }
}

/*
 * Command holding a single public, mutable url field and nothing else.
 */
package com.cylanix.android.core.commands;

public class CheckUpdatesCmd
{
    @SuppressWarnings("unused")
    public String url;
}

package com.cylanix.android;

public final class R
{
}

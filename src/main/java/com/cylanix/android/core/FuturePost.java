package com.cylanix.android.core;

/**
 * Handle of one delayed post. Compared by identity.
 */
public class FuturePost {
}

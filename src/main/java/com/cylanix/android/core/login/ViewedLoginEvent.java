/*
 * Empty marker that LoginPresenter posts each time a view attaches.
 */
package com.cylanix.android.core.login;

public class ViewedLoginEvent {
}

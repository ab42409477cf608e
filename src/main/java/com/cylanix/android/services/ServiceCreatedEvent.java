package com.cylanix.android.services;

/**
 * Posted sticky when CylaNixService has created its objects; removed when it is destroyed.
 */
public class ServiceCreatedEvent {
}

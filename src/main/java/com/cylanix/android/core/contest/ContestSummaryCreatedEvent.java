/*
 * Carries no data; ContestPresenter.attach posts it before storing the view.
 */
package com.cylanix.android.core.contest;

public class ContestSummaryCreatedEvent {
}

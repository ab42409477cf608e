/*
 * Progress control driven by ContestDetailsProgressPresenter: shown on bind, hidden on a result or
 * a failure.
 */
package com.cylanix.android.core.contestDetails;

public interface ContestDetailsView {
    void showProgress();

    void hideProgress();
}

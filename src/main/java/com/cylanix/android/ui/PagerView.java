package com.cylanix.android.ui;

/**
 * Interface which facilitates anchor points in the life cycle of a view that is held by the pager in its list of pages.
 */
public interface PagerView {

    void onPageShow();

    /**
     * Counterpart to onPageShow, for pages that pair setup with teardown.
     */
    void onPageHide();
}

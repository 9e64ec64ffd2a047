package com.zalmefen.connect.interfaces;

/**
 * Callback for the next-arrow control; the arrow itself is handled by the caller.
 */
public interface InterfaceNextArrowClickListener {
        /**
         * Called when next arrow is clicked.
         *
         */
        void onNextArrowClicked();
}

package com.zalmefen.getaways.generated.callback;

/**
 * Listener stub implementation declared in one of the Android Data Binding layouts.
 * This stub should be implemented by its parent class which should pass itself to
 * the binding object as the listener implementation.
 * <p>
 * This class is a light weight stub to avoid allocating individual implementation
 * classes for each listener instance in the layout.
 */
public final class OnClickListener implements android.view.View.OnClickListener{
    // A reference to the listener implementation, declared in the parent.
    final Listener mListener;

    // The source views ID in its layout, a bounded value that can be referenced
    // by the implementation.
    final int mSourceId;

    /**
     * This is the interface declared in the parent class to be implemented.
     */
    public interface Listener {
        /**
         * Handles the event bound to the listener and passes the source view
         * that generated the event along with its source ID.
         */
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    /**
     * Constructs a stub implementation for the {@link Listener} implementation
     * in the parent class.
     * @param listener The parent class implementation of the interface to execute.
     * @param sourceId A value identifying the source view in its layout.
     */
    public OnClickListener(final Listener listener, final int sourceId) {
        // Both fields are final, so each stub is fixed to one listener and one source ID. A null
        // listener is accepted here but fails on the first click.
        mListener = listener;
        mSourceId = sourceId;
    }

    /**
     * Every click on any view bound to this stub is forwarded with the same mSourceId. The parent
     * tells sources apart only by that ID, so each stub needs a distinct value.
     */
    @Override
    public void onClick(android.view.View arg0) {
        // The parent class implements the listener to notify what source, and the
        // source view that generated the event.
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }
}

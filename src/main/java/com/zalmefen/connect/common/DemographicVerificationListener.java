/*
 * Two outcomes a guarded screen receives: the form was completed, or dismissed.
 */
package com.zalmefen.connect.common;

/**
 * Told how the demographics form that guards a screen ended; the caller goes on either way.
 */
public interface DemographicVerificationListener {

    void onDemographicVerified();

    void onDemographicVerificationCanceled();
}

// Stand-in for the old Braze SDK's event properties (see com.appboy.Appboy); the app only passes it on.
package com.appboy.models.outgoing;

/**
 * Empty here; Braze's class holds the event's key-value properties.
 */
public class AppboyProperties {
}

package com.zalmefen.getaways.models.deals

/**
 * The web page parameters of a special offer. No screen in the app reads them, so the class has
 * no fields and any JSON content mapped to it is dropped, as with InfoSection.
 */
class WebApiParams

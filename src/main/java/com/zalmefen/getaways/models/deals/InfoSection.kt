/*
 * Declares an empty class with no fields, members or serialization annotations.
 */
package com.zalmefen.getaways.models.deals

class InfoSection

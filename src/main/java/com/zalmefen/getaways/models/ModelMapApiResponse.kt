/*
 * Holds an optional list of routes and a status string, both null by default.
 */
package com.zalmefen.getaways.models

import java.util.ArrayList

data class ModelMapApiResponse(var routes: ArrayList<ModelMapDirectionRout>? = null,
                               var status: String? = null)

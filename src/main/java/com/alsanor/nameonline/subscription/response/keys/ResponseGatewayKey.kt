/*
 * Gson target for a response whose data field holds a list of Data entries.
 */
package com.alsanor.nameonline.subscription.response.keys

data class ResponseGatewayKey(
    val data: List<Data>
)

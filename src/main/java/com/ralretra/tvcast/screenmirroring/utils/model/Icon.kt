package com.ralretra.tvcast.screenmirroring.utils.model

/**
 * Icon of a Samsung TV app.
 */
class Icon

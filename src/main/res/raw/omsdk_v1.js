/* Placeholder: stands in for the Open Measurement SDK script (omsdk_v1.js) of the ad library; it does nothing. */

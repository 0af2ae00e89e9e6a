package com.dravelin.bibledailyverse.app.device.state

import com.dravelin.bibledailyverse.app.device.HdmiAudioPlugState

/** The last HDMI audio plug state received. */
object HdmiAudioPlugHolder {
    var value: HdmiAudioPlugState = HdmiAudioPlugState.UNKNOWN
}

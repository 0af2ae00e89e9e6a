package com.dravelin.bibledailyverse.app.device

/** Whether an HDMI audio sink is plugged in, as the HDMI_AUDIO_PLUG broadcast reports it. */
enum class HdmiAudioPlugState { NOT_DETECTED, UNKNOWN }

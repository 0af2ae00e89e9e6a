/*
 * Decodes one sample made of length-prefixed boxes into text cues. Each top-level box of the cue
 * type gives exactly one cue, built from the settings box and payload box nested inside it. Every
 * other top-level box is skipped by its size. The whole sample becomes one TimedCues handed to the
 * receiver.
 */
package media.webvtt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import checks.Checks;

import common.TextEncodings;

import cues.TextCue;

import mediautil.ByteReader;
import mediautil.Receiver;
import mediautil.Utils;

import subtitle.TextTrackParser;
import subtitle.TimedCues;

public final class Mp4WebvttSubtitleDecoder implements TextTrackParser {

  public final ByteReader buffer;

  public Mp4WebvttSubtitleDecoder() {
    buffer = new ByteReader();
  }

  @Override
  public int getCueBehavior() {
    return 2;
  }

  @Override
  public void parse(byte[] data, int offset, int size, TextTrackParser.ParseOptions flags,
      Receiver<TimedCues> outputOptions) {
    // The limit is offset plus size, so reading stops at the end of this sample even if the array
    // holds more bytes.
    buffer.wrap(offset + size, data);
    buffer.setPosition(offset);

    List<TextCue> cues = new ArrayList<>();
    while (buffer.bytesLeft() > 0) {
      Checks.require(buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
      int boxSize = buffer.readInt();
      int boxType = buffer.readInt();
      // A cue box; its inner boxes carry the cue settings and the cue text.
      if (boxType == 1987343459) {
        TextCue.Builder cue = null;
        CharSequence payloadText = null;
        // A box size counts its own 8-byte header, so the header is taken off before the inner
        // boxes are walked. For example, a 24-byte cue box holding one 16-byte inner box leaves
        // 16, then 8 after the inner header, then 0 after its 8-byte payload.
        boxSize -= 8;
        while (boxSize > 0) {
          Checks.require(boxSize >= 8, "Incomplete vtt cue box header found.");
          int innerBoxSize = buffer.readInt();
          int innerBoxType = buffer.readInt();
          boxSize -= 8;
          int cueAtomPayloadSize = innerBoxSize - 8;
          int apiLevel = Utils.apiLevel;
          // The payload is decoded straight from the backing array at the current position and
          // then skipped, so the next inner header is read next.
          String boxPayload =
              new String(buffer.data, buffer.position, cueAtomPayloadSize, TextEncodings.TEXT_CHARSET);
          buffer.skipBytes(cueAtomPayloadSize);
          boxSize -= cueAtomPayloadSize;
          // If a box type repeats inside one cue, the later box replaces the earlier settings or
          // text.
          if (innerBoxType == 1937011815) {
            WebvttCueReader.CueSettings settings = new WebvttCueReader.CueSettings();
            WebvttCueReader.parseSettings(boxPayload, settings);
            cue = settings.toBuilder();
          } else if (innerBoxType == 1885436268) {
            payloadText =
                WebvttCueReader.parseText(
                    null, boxPayload.trim(), Collections.emptyList());
          }
        }
        if (payloadText == null) {
          payloadText = "";
        }
        // A cue box with no settings box still gives a cue, built from default settings with only
        // the text set.
        if (cue != null) {
          cue.text = payloadText;
          cues.add(cue.build());
        } else {
          Pattern cuePattern = WebvttCueReader.CUE_PATTERN;
          WebvttCueReader.CueSettings settings = new WebvttCueReader.CueSettings();
          settings.text = payloadText;
          cues.add(settings.toBuilder().build());
        }
      } else {
        // A non-cue box is skipped whole: its size minus the 8 header bytes already read.
        buffer.skipBytes(boxSize - 8);
      }
    }
    outputOptions.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
  }
}

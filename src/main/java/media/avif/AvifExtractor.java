/*
 * Recognises a stream by a fixed two-word signature and then passes all reading to a single-sample
 * reader set to the image/avif type. sniff casts its input to BufferedInputSource, so it needs a
 * buffered source. init, read and seek forward straight to that reader.
 */
package media.avif;

import java.io.IOException;

import extractor.BufferedInputSource;
import extractor.ContainerExtractor;
import extractor.InputSource;
import extractor.ResponseProvider;
import extractor.SeekPosition;
import extractor.SingleSampleReader;

import mediautil.ByteReader;

public final class AvifExtractor implements ContainerExtractor {

  public final SingleSampleReader reader;

  public final ByteReader scratch;

  public AvifExtractor() {
    // A four-byte scratch buffer, reset before each word so readUnsignedInt always decodes the
    // freshly read bytes.
    scratch = new ByteReader(4);
    reader = new SingleSampleReader(-1, -1, "image/avif");
  }

  // Skips the first four bytes, then matches the next two four-byte words against the expected values.
  @Override
  public boolean sniff(InputSource input) throws IOException {
    BufferedInputSource source = (BufferedInputSource) input;
    source.skipAhead(4, false);
    var sequence = false;
    scratch.reset(4);
    source.readFully(scratch.data, 0, 4, false);
    // The second word is read and compared only if the first matched, so a mismatch on the first
    // word returns false without reading further.
    if (scratch.readUnsignedInt() == 1718909296) {
      scratch.reset(4);
      source.readFully(scratch.data, 0, 4, false);
      if (scratch.readUnsignedInt() == 1635150182) {
        sequence = true;
      }
    }
    return sequence;
  }

  @Override
  public void init(ResponseProvider output) {
    reader.init(output);
  }

  @Override
  public int read(InputSource input, SeekPosition output) throws IOException {
    return reader.read(input, output);
  }

  @Override
  public void seek(long timeToPosition, long offset) {
    reader.seek(timeToPosition, offset);
  }

  @Override
  public void release() {

  }
}

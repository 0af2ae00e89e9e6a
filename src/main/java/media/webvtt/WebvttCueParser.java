/*
 * Splits style text held in a byte reader into tokens. readNextToken first skips whitespace and
 * comments. It then returns either an identifier made of letters, digits and # - . _ or a single
 * other character, and moves the reader past what it returns. Each byte is treated as one
 * character.
 */
package media.webvtt;

import java.util.regex.Pattern;

import mediautil.ByteReader;

public final class WebvttCueParser {

  /**
   * Captures the quoted name in a [voice="..."] selector; the name may be empty.
   */
  public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

  /**
   * Splits a size into number and unit, so "1.5em" gives "1.5" and "em". A bare number with no
   * unit does not match.
   */
  public static final Pattern DIMENSION_PATTERN =
      Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

  public final ByteReader buffer;
  public final StringBuilder builder;

  public WebvttCueParser() {
    buffer = new ByteReader();
    builder = new StringBuilder();
  }

  public static String readCssIdentifier(ByteReader input, StringBuilder identifierBuilder) {
    // The builder is cleared first, so the same builder can be passed to every call.
    identifierBuilder.setLength(0);
    int position = input.position;
    int limit = input.limit;
    var identifierConsumed = false;
    while (position < limit && !identifierConsumed) {
      char character = (char) input.data[position];
      if ((character >= 'A' && character <= 'Z')
          || (character >= 'a' && character <= 'z')
          || (character >= '0' && character <= '9')
          || character == '#'
          || character == '-'
          || character == '.'
          || character == '_') {
        position++;
        identifierBuilder.append(character);
      } else {
        identifierConsumed = true;
      }
    }
    // Scanning uses a local index and moves the reader only once, at the end. If the first byte is
    // not allowed, nothing is consumed and the result is an empty string.
    input.skipBytes(position - input.position);
    return identifierBuilder.toString();
  }

  public static String readNextToken(ByteReader input, StringBuilder stringBuilder) {
    skipWhitespaceAndComments(input);
    // Null signals the end of input, after any trailing whitespace or comments have been skipped.
    if (input.bytesLeft() == 0) {
      return null;
    }
    String token = readCssIdentifier(input, stringBuilder);
    if (!"".equals(token)) {
      return token;
    }
    // Read symbol
    return "" + (char) input.readUnsignedByte();
  }

  public static void skipWhitespaceAndComments(ByteReader input) {
    var skipping = true;
    while (input.bytesLeft() > 0 && skipping) {
      // Each pass removes one whitespace byte or one whole comment, and the loop stops at the
      // first byte that is neither.
      if (isSupportedWhiteSpace(peekCharAtPosition(input, input.position))) {
        input.skipBytes(1);
      } else if (input.position + 2 <= input.limit
          && peekCharAtPosition(input, input.position) == '/'
          && peekCharAtPosition(input, input.position + 1) == '*') {
        skipComment(input);
      } else {
        skipping = false;
      }
    }
  }

  private static char peekCharAtPosition(ByteReader input, int position) {
    return (char) input.data[position];
  }

  private static boolean isSupportedWhiteSpace(char character) {
    return character == '\t'
        || character == '\n'
        || character == '\f'
        || character == '\r'
        || character == ' ';
  }

  // Skips an opened comment up to and including its closing mark, or to the limit if it has none.
  private static void skipComment(ByteReader input) {
    int thisPosition = input.position + 2;
    int limit = input.limit;
    boolean commentEndFound = false;
    while (thisPosition + 1 < limit && !commentEndFound) {
      boolean thisIsAsterisk = peekCharAtPosition(input, thisPosition) == '*';
      boolean nextIsSlash = peekCharAtPosition(input, thisPosition + 1) == '/';
      if (thisIsAsterisk && nextIsSlash) {
        thisPosition += 2;
        limit = thisPosition;
        commentEndFound = true;
      } else {
        thisPosition++;
      }
    }
    input.skipBytes(limit - input.position);
  }
}
